/*
 * Stores player settings and a running score in a private preferences file opened under the name
 * game_profile.xml, separate from the store GamePreference uses. Sound and music default to on,
 * the special-effect and vibration flags default to off, and each setter commits immediately.
 */
package com.qualatia.hunterville.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class GameProfile {
	private static final String SPECIAL_EFFECT = "earthquake";
	private static final String EFFECT_VIBRATOR = "vibrator";
	private static final String MUSIC = "music";
	private static final String SOUND = "sound";
	private static final String AUTO_BACKGROUND = "auto_background";
	/**
	 * Same key string as GamePreference's score, but it lives in a different preferences file, so
	 * the two values are independent.
	 */
	private static final String SCORE = "score"; 
	
	private SharedPreferences mPreference;
	
	public GameProfile(Context context) {
		mPreference = context.getSharedPreferences ( "game_profile.xml", 
	            Context.MODE_PRIVATE );	
	}

	public boolean isSpecialEffectOn() {
		return mPreference.getBoolean(SPECIAL_EFFECT, false);
	}
	
	public void setSpecialEffect(boolean value) {
		putBoolean(SPECIAL_EFFECT, value);
	}
	
	public boolean isVibratorOn() {
		return mPreference.getBoolean(EFFECT_VIBRATOR, false);
	}
	
	public void setVibratorOn(boolean value) {
		putBoolean(EFFECT_VIBRATOR, value);
	}
	
	public boolean isSoundOn() {
		return mPreference.getBoolean(SOUND, true);
	}
	
	public void setSoundOn(boolean value) {
		putBoolean(SOUND, value);
	}
	
	public boolean isMusicOn() {
		return mPreference.getBoolean(MUSIC, true);
	}
	
	public void setMusicOn(boolean value) {
		putBoolean(MUSIC, value);
	}

	public int getScore()
	{
		return mPreference.getInt(SCORE, 0);
	}
	public void setScore(int score)
	{
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putInt(SCORE, score);
		editor.commit();
	}
	/**
	 * Read-add-write with no locking: a stored 120 plus 30 commits 150. A negative addition lowers
	 * the score.
	 */
	public void addScore(int addition)
	{
		int score = mPreference.getInt(SCORE, 0);
		score += addition ;
		setScore(score);
	}
	
	private boolean isAutoBackground() {
		return mPreference.getBoolean(AUTO_BACKGROUND, false);
	}
	
	private void setAutoBackground(boolean value) {
		putBoolean(AUTO_BACKGROUND, value);
	}
	
	/**
	 * Single-key synchronous commit shared by all the boolean setters.
	 */
	private void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
