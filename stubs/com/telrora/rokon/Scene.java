/*
 * Stand-in for the Rokon engine's scene: numbered layers of drawable objects, an optional
 * scrolling window, and the hooks that the engine's frame loop, touches and keys call.
 */
package com.telrora.rokon;

import javax.microedition.khronos.opengles.GL10;

public abstract class Scene {
	protected RokonActivity activity;
	protected Window window;
	final Layer[] layers;

	public Scene(int layerCount, int[] layerCapacities) {
		layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++)
			layers[i] = new Layer();
	}

	public void add(int layer, DrawableObject object) {
		layers[layer].add(object);
	}

	public void clearLayer(int layer) {
		layers[layer].clear();
	}

	public Layer getLayer(int layer) {
		return layers[layer];
	}

	public Window getWindow() {
		return window;
	}

	/** Advances the moveTo and fade animations of the sprites in the layers. */
	void animate(long now) {
		for (Layer layer : layers)
			for (DrawableObject object : layer.getObjects())
				if (object instanceof Sprite)
					((Sprite) object).animate(now);
	}

	/** Draws each layer's objects in the order they were added, back layer first. */
	void draw(GL10 gl) {
		for (Layer layer : layers)
			for (DrawableObject object : layer.getObjects())
				if (!(object instanceof GameObject) || ((GameObject) object).isOnScreen())
					object.onDraw(gl, null);
	}

	public void onPreDraw(GL10 gl) {
	}

	public void onTouch(float x, float y, int action, int pointCount, int actionIndex) {
	}

	public abstract void onSetScene();

	public abstract void onGameLoop();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onReady();

	public abstract void onKeyDown(int keyCode);

	public abstract void onKeyUp(int keyCode);
}
