package com.qualatia.hunterville;

/**
 * A rectangle kept as its top-left corner and size.
 */
public class RelativeRectF {
	public float x;
	public float y;
	public float width;
	public float height;

	public boolean contains(float px, float py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}
