/*
 * A plain sprite placed by position and size that adds nothing to the base Sprite.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.Sprite;

public class BloodSprite extends Sprite {
	
	public BloodSprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
}
