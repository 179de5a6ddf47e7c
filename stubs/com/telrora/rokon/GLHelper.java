/*
 * Stand-in for the Rokon engine's GL helper. There is no renderer: every call draws nothing.
 */
package com.telrora.rokon;

/**
 * Keeps no state and reads no argument, so the values DrawableObject passes to drawNormal go
 * nowhere.
 */
public class GLHelper {
	public static void bindTexture(Texture texture) {
	}

	public static void drawNormal(boolean fill, float red, float green, float blue, float alpha,
			Object blendFunction, BufferObject buffer, int mode, float x, float y, float width, float height,
			float rotation, boolean rotateAboutPoint, float pivotX, float pivotY, boolean border,
			BufferObject borderBuffer, float borderRed, float borderGreen, float borderBlue, float borderAlpha,
			float lineWidth, boolean hasTexture, Texture texture, int tile, ColourBuffer colourBuffer) {
	}

	public static void enableVertexArray() {
	}

	public static void disableTexCoordArray() {
	}

	public static void disableTextures() {
	}

	public static void disableColourArray() {
	}

	public static void bindBuffer(int buffer, boolean element) {
	}

	public static void color4f(float red, float green, float blue, float alpha) {
	}
}
