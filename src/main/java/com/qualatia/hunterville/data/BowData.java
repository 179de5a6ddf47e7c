/*
 * Bow stats by level: damage is 300 + 50·level, cool time is 500 − 50·level, and velocity is fixed
 * at 600.
 */
package com.qualatia.hunterville.data;

public class BowData {
    public static final int getDamage(int level) {
        return 300 + level * 50;
    }
    
    public static final int getCoolTime(int level) {
        return 500 - level * 50;
    }
    
    public static final float getVelocity(int level) {
        return 600;
    }
}
