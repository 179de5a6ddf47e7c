/*
 * Stand-in for the Rokon engine's game object: a drawable object with an id slot that the game
 * uses as its own index.
 */
package com.telrora.rokon;

public class GameObject extends DrawableObject {
	private int id;
	private boolean visible;
	private int drawType;

	public GameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isOnScreen() {
		return true;
	}

	public void show() {
		visible = true;
	}

	public void forceDrawType(int type) {
		drawType = type;
	}
}
