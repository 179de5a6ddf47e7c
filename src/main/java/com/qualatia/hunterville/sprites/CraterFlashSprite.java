/*
 * Keeps a list of short flash effects, each a textured rectangle that starts narrow, widens about
 * its centre until it reaches the texture's tile width, then fades out and is dropped. flash adds
 * an entry, onRun advances every entry by one step, and onDrawNormal draws them. onRun and
 * onDrawNormal both lock on this object while they walk the list. The container's own position is
 * not used when the flashes are drawn.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.telrora.rokon.Window;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.scene.GameScene;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class CraterFlashSprite extends DrawableObject implements GameRunnable {
	private Window window;
	private ArrayList<DrawableObject> flashes;
	
	public CraterFlashSprite(GameScene scene) {
		super(0, 0, Textures.effect_flash.getTileWidth(), Textures.effect_flash.getTileHeight());
		// The scene's window is kept for the visibility test in onDrawNormal.
		window = scene.getWindow();
		flashes = new ArrayList<DrawableObject>();
	}
	
	public void flash(float x, float y) {
		Texture t = Textures.effect_flash;
		// A new flash is 30 scaled units wide, centred horizontally on x and vertically on y, at
		// the full tile height.
		DrawableObject flash = new DrawableObject(x - 15 * GameActivity.widthScale, y - t.getTileHeight() / 2, 30 * GameActivity.widthScale, t.getTileHeight());
		flash.setTexture(t);
		flash.setAlpha(0.8f);
		flashes.add(flash);
	}

	public void onRun(long runTime) {
		// Flash animation
		synchronized(this) {
			for (int i = 0; i < flashes.size(); i++) {
				DrawableObject obj = flashes.get(i);
				// Growth phase: each step adds 40% of the current width and moves left by half of
				// that, so the centre stays put; e.g. width 30 gives d = 6, new width 42, x moved
				// left by 6.
				if (obj.getWidth() < obj.getTexture().getTileWidth()) {
					float d = obj.getWidth() * 0.2f;
					obj.setWidth(obj.getWidth() + d * 2);
					obj.setX(obj.getX() - d);
				} else {
					// Fade phase: alpha loses 20% per step, so a flash starting at 0.8 falls below
					// 0.09 on the tenth fade step (0.8 × 0.8^10 ≈ 0.086).
					obj.setAlpha(obj.getAlpha() - obj.getAlpha() * 0.2f);
					if (obj.getAlpha() < 0.09f) {
						// The index is stepped back so the element that shifts into slot i is not
						// skipped.
						flashes.remove(i--);						
					}
				}
			}
		}
	}
	
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		if (flashes != null) {
		synchronized(this) {
			for (int i = 0; i < flashes.size(); i++) {
			    DrawableObject flash = flashes.get(i);
			    
		        if ((flash.x + flash.getWidth() > window.x || flash.x < window.x)
		        		&& flash.y + flash.getHeight() > window.y) {
			        Texture t = flash.getTexture();
			        // Drawn white with the flash's own alpha, without rotation, at the flash's
			        // coordinates with no camera offset.
			        GLHelper.drawNormal(
			        		fill,
			                1, 1, 1, flash.getAlpha(),
			                blendFunction,
			                buffer,
			                GL10.GL_TRIANGLE_STRIP,
			                flash.x,
			                flash.y,
			                flash.getWidth(),
			                flash.getHeight(),
			                0,
			                false,
			                0,
			                0,
			                border,
			                Rokon.lineLoopBoxBuffer,
			                borderRed,
			                borderGreen,
			                borderBlue,
			                borderAlpha,
			                lineWidth,
			                t != null,
			                t,
			                flash.getTextureTile(),
			                colourBuffer);
		        }
			}
		}
		}
	}
							
}
