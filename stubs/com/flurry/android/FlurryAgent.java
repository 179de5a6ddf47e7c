/*
 * Stand-in for Flurry analytics (an outside analytics service): it only logs the session calls.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended");
	}
}
