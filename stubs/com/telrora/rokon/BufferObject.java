/*
 * Stand-in for the Rokon engine's vertex buffer: the unit box that drawNormal draws with.
 */
package com.telrora.rokon;

public class BufferObject {
	private final float[] vertices;

	BufferObject(float[] vertices) {
		this.vertices = vertices;
	}
}
