package com.qualatia.hunterville;

/**
 * A battle part that GameScene runs once a frame with the frame's time in milliseconds.
 */
public interface GameRunnable {
	void onRun(long now);
}
