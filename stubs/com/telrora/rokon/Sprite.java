/*
 * Stand-in for the Rokon engine's sprite: a drawable object with rotation, a pressed-button look,
 * and the moveTo and fade animations that the engine's frame loop advances.
 */
package com.telrora.rokon;

public class Sprite extends DrawableObject {
	private static final float CLICKED_SHADE = 0.6f;
	private boolean clicked;
	private float moveFromX, moveFromY, moveToX, moveToY;
	private long moveStart = -1, moveTime;
	private float fadeFrom, fadeTo;
	private long fadeStart = -1, fadeTime;

	public Sprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public boolean isAdded() {
		return layer != null;
	}

	public void rotate(float degrees) {
		rotation += degrees;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setRed(float red) {
		this.red = red;
	}

	public void setGreen(float green) {
		this.green = green;
	}

	public void setBlue(float blue) {
		this.blue = blue;
	}

	/** Shades the sprite to show it pressed, until releaseClicked. */
	public void setClicked() {
		if (!clicked) {
			clicked = true;
			setRGB(red * CLICKED_SHADE, green * CLICKED_SHADE, blue * CLICKED_SHADE);
		}
	}

	public void releaseClicked() {
		if (clicked) {
			clicked = false;
			setRGB(red / CLICKED_SHADE, green / CLICKED_SHADE, blue / CLICKED_SHADE);
		}
	}

	public void moveTo(float x, float y, long time) {
		moveFromX = this.x;
		moveFromY = this.y;
		moveToX = x;
		moveToY = y;
		moveTime = time;
		moveStart = 0;
	}

	public void fade(float targetAlpha, long time) {
		fadeFrom = alpha;
		fadeTo = targetAlpha;
		fadeTime = time;
		fadeStart = 0;
	}

	/** Called by the frame loop; an animation starts at the first frame after it was set. */
	void animate(long now) {
		if (moveStart == 0)
			moveStart = now;
		if (moveStart > 0) {
			float done = progress(now, moveStart, moveTime);
			setXY(moveFromX + (moveToX - moveFromX) * done, moveFromY + (moveToY - moveFromY) * done);
			if (done >= 1)
				moveStart = -1;
		}
		if (fadeStart == 0)
			fadeStart = now;
		if (fadeStart > 0) {
			float done = progress(now, fadeStart, fadeTime);
			alpha = fadeFrom + (fadeTo - fadeFrom) * done;
			if (done >= 1)
				fadeStart = -1;
		}
	}

	private static float progress(long now, long start, long time) {
		return time <= 0 ? 1 : Math.min(1, (now - start) / (float) time);
	}
}
