/*
 * Stand-in for the Rokon engine's text texture: a one-tile texture from a drawn bitmap.
 */
package com.telrora.rokon;

import android.graphics.Bitmap;

public class TextTexture extends Texture {
	private final Bitmap bitmap;

	public TextTexture(Bitmap bitmap) {
		super(bitmap);
		this.bitmap = bitmap;
	}
}
