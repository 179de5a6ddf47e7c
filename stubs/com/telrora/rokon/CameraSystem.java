/*
 * Stand-in for the Rokon engine's camera. The project never makes one; the engine passes null.
 */
package com.telrora.rokon;

public class CameraSystem {
	private float x;
	private float y;

	public float getCurrentpositionX() {
		return x;
	}

	public float getCurrentpositionY() {
		return y;
	}
}
