/*
 * Stand-in for the Rokon engine's particle sprite: a sprite that moves a set of child sprites.
 */
package com.telrora.rokon;

import java.util.ArrayList;

public class ParticleSprite extends Sprite {
	private final ArrayList<Sprite> sprites;

	public ParticleSprite(int count, float x, float y, float width, float height) {
		super(x, y, width, height);
		sprites = new ArrayList<Sprite>(count);
	}

	public void addSprite(Sprite sprite) {
		sprites.add(sprite);
	}

	protected int updateSprite(Sprite sprite, float timeDelay) {
		return 0;
	}
}
