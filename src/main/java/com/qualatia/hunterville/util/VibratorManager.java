/*
 * Wraps one shared system vibrator; prepare must run before the other calls.
 */
package com.qualatia.hunterville.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorManager {

    private static Vibrator mVibrator;

    public static void prepare(Context context) {
        mVibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public final static void vibrate() {
        // Fixed short pulse of 20 milliseconds.
        mVibrator.vibrate(20);
    }

    public final static void vibrate(long time) {
        mVibrator.vibrate(time);
    }

    public final static void cancel() {
        mVibrator.cancel();
    }
}
