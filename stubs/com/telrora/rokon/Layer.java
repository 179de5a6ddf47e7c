/*
 * Stand-in for the Rokon engine's layer: the objects drawn together, in the order they were
 * added, shifted by the scene's window times a factor unless the layer ignores the window.
 */
package com.telrora.rokon;

import java.util.ArrayList;
import java.util.List;

public class Layer {
	private final ArrayList<DrawableObject> objects = new ArrayList<DrawableObject>();
	private float windowFactor = 1;
	private boolean windowIgnored;

	public void useWindow(float factor) {
		windowFactor = factor;
		windowIgnored = false;
	}

	public void useWindow() {
		useWindow(1);
	}

	public void ignoreWindow() {
		windowIgnored = true;
	}

	/** A copy of the objects now in the layer, as the host reads what the screen shows. */
	public List<DrawableObject> getObjects() {
		return new ArrayList<DrawableObject>(objects);
	}

	void add(DrawableObject object) {
		objects.add(object);
		object.layer = this;
		object.onAdd(this);
	}

	void remove(DrawableObject object) {
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i) == object) {
				objects.remove(i);
				break;
			}
		}
		object.layer = null;
	}

	void clear() {
		for (DrawableObject object : objects)
			object.layer = null;
		objects.clear();
	}
}
