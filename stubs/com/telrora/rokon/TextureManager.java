/*
 * Stand-in for the Rokon engine's texture manager: the textures to upload to GL. Nothing is
 * uploaded here: there is no renderer.
 */
package com.telrora.rokon;

import java.util.ArrayList;

public class TextureManager {
	private static final ArrayList<Texture> active = new ArrayList<Texture>();

	public static void addToActive(Texture texture) {
		active.add(texture);
	}
}
