/*
 * Draws a text texture with an optional background behind it. By default both are centred on the
 * same box. After setPaddingLeft, the text is shifted right and the background is anchored at x
 * and raised by paddingTop.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;

import javax.microedition.khronos.opengles.GL10;

public class PureTextSprite extends Sprite{

	protected float paddingLeft;
	protected float paddingTop;
	protected boolean isCenter;
	protected float backgroundWidth;
	protected float backgroundHeight;
	protected Texture background;
	
	public PureTextSprite(float x, float y, float characterWidth,
			float height) {
		super(x, y, characterWidth, height);
		paddingLeft = 0;
		// Centred mode is the default until setPaddingLeft switches it off.
		isCenter = true;
	}

	public void setBackground(Texture t) {
		background = t;
	}
	
	/**
	 * Each side is raised to at least the sprite's size at the time of the call, so the background
	 * never comes out smaller than the text box.
	 */
	public void setBackgroundSize(float w, float h) {
		backgroundWidth = w>width ? w:width;
		backgroundHeight = h>height ? h:height;
	}
	
	/**
	 * @return width of background
	 */
	public float getBackgroundWidth() {
		return backgroundWidth;
	}
	
	/**
	 * @return height of background
	 */
	public float getBackgroundHeight() {
		return backgroundHeight;
	}
	
	/**
	 * Sets both offsets at once and turns off centring for both the text and the background.
	 */
	public void setPaddingLeft(float dl, float dt) {
		paddingLeft = dl;
		paddingTop = dt;
		isCenter = false;
	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem cs) {
		// The background is drawn first so that the text draws on top of it.
		if( background != null) {
			float backgroundX;
			float backgroundY;
			if(isCenter) {
				// Centred on the sprite's box. For example, width 20 and backgroundWidth 40 give
				// backgroundX = x - 10.
				backgroundX = x - (backgroundWidth - width)/2;
				backgroundY = y - (backgroundHeight - height)/2;
			} else {
				backgroundX = x;
				backgroundY = y - paddingTop;
			}
		
			if (cs != null && mIsCameraRelative) {
				GLHelper.drawNormal(fill, red, green, blue, alpha,
						blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
						backgroundX - cs.getCurrentpositionX(), 
						backgroundY - cs.getCurrentpositionY(), 
						backgroundWidth, backgroundHeight,
						rotation, rotateAboutPoint, 
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						background != null, background, 0, colourBuffer);
			} else {
				GLHelper.drawNormal(fill, red, green, blue, alpha,
						blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
						backgroundX, backgroundY, backgroundWidth, backgroundHeight,
						rotation, rotateAboutPoint, 
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						background != null, background, 0, colourBuffer);
			}		
		}
		
		if(isCenter) {
			// Centred text is drawn by the base Sprite draw, at the sprite's own position.
			super.onDrawNormal(gl, cs);
		} else {

			if (cs != null && mIsCameraRelative) {
				// Padded text is drawn at x + paddingLeft with tile 0. paddingTop moves only the
				// background, not the text.
				GLHelper.drawNormal(fill, red, green, blue, alpha,
						blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
						x+paddingLeft- cs.getCurrentpositionX(), y - cs.getCurrentpositionY(), width,
						height,
						rotation, rotateAboutPoint, 
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						texture != null, texture, 0, colourBuffer);
	
			} else {
	
				GLHelper.drawNormal(fill, red, green, blue, alpha,
						blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, x+paddingLeft, y,
						width, height, rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						texture != null, texture, 0, colourBuffer);
			}
		}
	}
	
}
