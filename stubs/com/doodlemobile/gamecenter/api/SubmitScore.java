/*
 * Stand-in for the DoodleMobile game-center SDK's score submission request.
 */
package com.doodlemobile.gamecenter.api;

import android.content.Context;

public class SubmitScore {
	private final int score;

	public SubmitScore(Context context, int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}
}
