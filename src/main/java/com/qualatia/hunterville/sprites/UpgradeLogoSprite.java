/*
 * Draws an upgrade logo for an element type. The logo is greyed out while the level is 0 or below,
 * and an optional name sprite and a level label sprite are drawn over it. setLevelInfo and
 * updateLevelInfo both build an "Lv:n/max" texture with the given font, wrap it in a
 * PureTextSprite with the option_lv background rotated -45 degrees, and replace the stored label.
 * updateLevelInfo also swaps the logo texture for that level and sets the font's paint to black.
 */
package com.qualatia.hunterville.sprites;

import android.graphics.Color;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.constants.GameConstants;

import javax.microedition.khronos.opengles.GL10;

public class UpgradeLogoSprite extends Sprite {

	private int level;
	private final int type;

	private PureTextSprite nameSprite;
	private PureTextSprite lvInfoSprite;
	private final Font font;

	/**
	 * The level starts at 0, so the logo draws grey, and no label exists until one of the level
	 * methods is called.
	 */
	public UpgradeLogoSprite(float x, float y, float width, float height,
			int type, Font font) {
		super(x, y, width, height);

		this.font = font;
		this.type = type;
		this.level = 0;
	}

	public void setNameSprite(PureTextSprite name) {
		this.nameSprite = name;
	}

	public int getType() {
		return this.type;
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * Leaves the logo texture and font colour as they are. The label is centred horizontally on
	 * the logo's left x at the time of the call.
	 */
	public void setLevelInfo(int level) {
		this.level = level;

		String levelInfo = createLevelString(this.type, this.level);
		Texture t_lv = font.createTexture(levelInfo);
		Texture lv = Textures.option_lv;

		PureTextSprite levelSprite = new PureTextSprite(this.getX()
				- t_lv.getWidth() / 2, this.getY(), t_lv.getWidth(),
				t_lv.getHeight());
		levelSprite.setTexture(t_lv);
		levelSprite.setBackground(lv);
		levelSprite.setBackgroundSize(lv.getWidth(), lv.getHeight());
		levelSprite.rotate(-45.0f);

		this.lvInfoSprite = levelSprite;
	}

	/**
	 * For example, level 2 with a maximum of 5 gives "Lv:2/5".
	 */
	private String createLevelString(int type, int level) {
		int maxLevel = GameConstants.getGameElementMaxLevel(type);
		return new StringBuilder().append("Lv:").append(level).append("/")
				.append(maxLevel).toString();
	}

	public void updateLevelInfo(int level) {
		this.texture = Textures.getLogo(this.type, level);
		this.level = level;

		String levelInfo = createLevelString(this.type, this.level);
		// The paint is changed on the shared Font object and stays black for later textures it
		// creates.
		font.paint.setColor(Color.BLACK);
		Texture t_lv = font.createTexture(levelInfo);
		Texture lv = Textures.option_lv;

		PureTextSprite levelSprite = new PureTextSprite(this.getX()
				- t_lv.getWidth() / 2, this.getY(), t_lv.getWidth(),
				t_lv.getHeight());
		levelSprite.setTexture(t_lv);
		levelSprite.setBackground(lv);
		levelSprite.setBackgroundSize(lv.getWidth(), lv.getHeight());
		levelSprite.rotate(-45.0f);

		this.lvInfoSprite = levelSprite;

	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {

		float drawX;
		float drawY;
		
		if (camera != null && mIsCameraRelative) {
			drawX = getX() - camera.getCurrentpositionX();
			drawY = getY() - camera.getCurrentpositionY();
		} else {
			drawX = getX();
			drawY = getY();
		}
		
		// not yet upgraded: draw the logo greyed out
		if (level <= 0) {
			GLHelper.drawNormal(fill, 0.28f, 0.28f, 0.28f, alpha,
					blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, drawX, drawY, width, height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, texture != null,
					texture, textureTile, colourBuffer);
		} else {
			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP, drawX, drawY, width, height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, texture != null,
					texture, textureTile, colourBuffer);
		}

		// The name and label are drawn after the logo, so they appear on top, using the same
		// camera.
		if (this.nameSprite != null) {
			this.nameSprite.onDrawNormal(gl, camera);
		}
		if (this.lvInfoSprite != null) {
			this.lvInfoSprite.onDrawNormal(gl, camera);
		}
	}
}
