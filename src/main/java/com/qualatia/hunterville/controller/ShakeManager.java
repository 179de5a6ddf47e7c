/*
 * Runs a short, decaying random shake on a Shakable target. startShake stamps the start with
 * SystemClock.uptimeMillis and sets strength 10. While the effect is on, each onRun sends one
 * random offset, until its time argument is more than EARTHQUAKE_INTERVAL past the stamp; that
 * argument must use the same clock. stopShake then clears the flag and sends a zero offset so the
 * target settles.
 */
package com.qualatia.hunterville.controller;

import android.os.SystemClock;

import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Shakable;

import java.util.Random;

public class ShakeManager implements GameRunnable {
    private static final int EARTHQUAKE_INTERVAL = 60;
    
    private Shakable shakeable;
    
    private boolean isEffectOn;
    
    private Random random;
    
    private boolean isShaking;
    private long shakeStartTime;
    private float shakeStrength;
    
    public ShakeManager(Shakable shakeable) {
        this.shakeable = shakeable;
        isShaking = false;
        random = new Random();
    }

    @Override
    public void onRun(long time) {
        if (isEffectOn && shakeable != null && isShaking) {
            if (time - shakeStartTime > EARTHQUAKE_INTERVAL) {
                stopShake();
            } else {
                // Each axis falls within ±strength/2, and strength shrinks by 0.8 per call, so the
                // limits run 5, 4, 3.2.
                float x = (0.5f - random.nextFloat()) * shakeStrength;
                float y = (0.5f - random.nextFloat()) * shakeStrength;
                shakeStrength *= 0.8f;
                shakeable.onShake(x, y);
            }
        }
    }
    
    public void setEffectOn(boolean isOn) {
        isEffectOn = isOn;
    }
    
    public void startShake() {
        isShaking = true;
        shakeStartTime = SystemClock.uptimeMillis();
        shakeStrength = 10;
    }
    
    private void stopShake() {
        isShaking = false;
        if (shakeable != null)
            shakeable.onShake(0, 0);
    }
}
