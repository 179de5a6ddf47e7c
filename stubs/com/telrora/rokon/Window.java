/*
 * Stand-in for the Rokon engine's window: the visible part of a scene wider than the screen.
 */
package com.telrora.rokon;

public class Window {
	public float x;
	public float y;
	private final float width;

	public Window(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
	}

	public float getX() {
		return x;
	}

	public float getWidth() {
		return width;
	}
}
