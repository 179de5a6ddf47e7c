/*
 * Stand-in for the DoodleMobile game-center SDK's settings (a game server and sign-in, not part of
 * this project): it keeps the application context that the other stand-in classes use.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;

public class DoodleMobileSettings {
	private static DoodleMobileSettings instance;
	private final Context context;

	private DoodleMobileSettings(Context context) {
		this.context = context.getApplicationContext();
	}

	public static DoodleMobileSettings getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext())
			instance = new DoodleMobileSettings(context);
		return instance;
	}

	public static Context getContext() {
		return instance.context;
	}
}
