package com.qualatia.hunterville;

/**
 * Something that ShakeManager jitters by the given offsets; (0, 0) puts it back.
 */
public interface Shakable {
	void onShake(float x, float y);
}
