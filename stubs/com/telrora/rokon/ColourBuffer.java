/*
 * Stand-in for the Rokon engine's per-vertex colour buffer.
 */
package com.telrora.rokon;

public class ColourBuffer {
	private final float[] colours;

	public ColourBuffer(float[] colours) {
		this.colours = colours;
	}
}
