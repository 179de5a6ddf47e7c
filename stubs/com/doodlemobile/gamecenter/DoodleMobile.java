/*
 * Stand-in for the DoodleMobile game-center SDK's session calls: it only logs them.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.Log;

public class DoodleMobile {
	private static final String TAG = "DoodleMobile";

	public static void onStartSession(Context context, String appId) {
		Log.i(TAG, "session started for " + appId);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended");
	}
}
