/*
 * Stand-in for the Rokon engine's repeating texture: an image that is tiled across the width it is
 * drawn at instead of being stretched.
 */
package com.telrora.rokon;

public class RepeatTexture extends Texture {
	public RepeatTexture(String path, float wratio, float hratio) {
		super(path, wratio, hratio);
	}
}
