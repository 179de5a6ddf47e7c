/*
 * Draws the continue-button texture and, once setText has been called, a line of text rendered
 * into its own texture on top of it. The constructor sizes the sprite to the button texture and
 * prepares a font scaled by the game scale. setText builds the text texture and fixes its vertical
 * position. onDrawNormal draws the button first, then the text with the sprite's own colour,
 * rotation and border settings, shifted by the camera when the sprite is camera-relative.
 */
package com.qualatia.hunterville.sprites;

import android.graphics.Typeface;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class ContinueButtonSprite extends Sprite {
	private float textX;
	private float textY;
	private Font textFont;
	private Texture textTexture;

	public ContinueButtonSprite(float x, float y, Typeface typeface) {
		super(x, y, Textures.game_main_bt_continue.getWidth(), Textures.game_main_bt_continue.getHeight());
		// The text's left edge is 96 scaled units from the button's left, so it follows the
		// button as it slides in.
		textX = GameActivity.widthScale * 96;
		Font font = new Font(typeface);
		// Opaque text colour given as ARGB components, with the font size scaled like the rest of
		// the layout.
		font.paint.setARGB(0xff, 253, 235, 194);
		font.setFontSize(26 * GameActivity.gameScale);
		this.textFont = font;
		this.texture = Textures.game_main_bt_continue;
	}

	public void setText(String levelText) {
		this.textTexture = textFont.createTexture(levelText);
		// Centres the text in the height left after a 12-unit top margin and a 28-unit bottom
		// band, both scaled; e.g. height 100, heightScale 1, text height 20 gives delta
		// (100-12-28-20)/2 = 20 and textY = y + 32.
		float delta = (height - GameActivity.heightScale * 12
				- 28 * GameActivity.heightScale - textTexture.getHeight()) / 2;
		// textY is absolute, taken from y at this call, unlike textX, which is added to x at draw
		// time.
		textY = y + GameActivity.heightScale * 12 + delta;
	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
        super.onDrawNormal(gl, camera);
        
        // Until setText has been called, only the button itself is drawn.
        if (textTexture != null) { 
			// Camera-relative drawing subtracts the camera position from both coordinates; only x
			// adds the sprite position because textY already contains it.
			if (camera != null && mIsCameraRelative) {
				GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
						Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, x + textX - camera.getCurrentpositionX(),
						textY - camera.getCurrentpositionY(), textTexture.getWidth(),
						textTexture.getHeight(), rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth, textTexture != null,
						textTexture, 0, colourBuffer);				
			} else {
				GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
						Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, x + textX,
						textY, textTexture.getWidth(),
						textTexture.getHeight(), rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth, textTexture != null,
						textTexture, 0, colourBuffer);
			}
        }
	}
}
