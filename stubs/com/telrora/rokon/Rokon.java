/*
 * Stand-in for the Rokon engine's shared buffers.
 */
package com.telrora.rokon;

public class Rokon {
	public static BufferObject triangleStripBoxBuffer = new BufferObject(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 });
	public static BufferObject lineLoopBoxBuffer = new BufferObject(new float[] { 0, 0, 1, 0, 1, 1, 0, 1 });
}
