/*
 * Stand-in for the DoodleMobile game-center SDK's saved state: whether the game center has been
 * opened yet, and the scores submitted from this device.
 */
package com.doodlemobile.gamecenter.model;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.DoodleMobileSettings;

public class GameCenterPrefences {
	private static final String FIRST_OPEN = "first_open";
	private static final String SCORES = "scores";

	private static SharedPreferences preferences() {
		return DoodleMobileSettings.getContext().getSharedPreferences("doodlemobile_gamecenter", 0);
	}

	public static boolean getIsFirstOpen() {
		return preferences().getBoolean(FIRST_OPEN, true);
	}

	public static void setIsFirstOpen(boolean firstOpen) {
		preferences().edit().putBoolean(FIRST_OPEN, firstOpen).commit();
	}

	/** The submitted scores, oldest first, separated by commas. */
	public static String getScores() {
		return preferences().getString(SCORES, "");
	}

	public static void addScore(int score) {
		String scores = getScores();
		preferences().edit().putString(SCORES, scores.isEmpty() ? "" + score : scores + "," + score).commit();
	}
}
