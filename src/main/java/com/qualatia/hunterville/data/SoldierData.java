/*
 * Holds static 16-slot tables for soldier types, max levels and sample soldiers; getMaxLevel gives
 * 10 for every type and getSample returns null.
 */
package com.qualatia.hunterville.data;

import com.qualatia.hunterville.model.Soldier;

public class SoldierData {
    private static final int[] SOLDIER_TYPE = new int[16];

    private static final int[] SOLDIER_MAX_LEVEL = new int[16];

    private static final Soldier[] SOLDIER_SAMPLE = new Soldier[16];

    private void init() {
    }

    private static final int getMaxLevel(int soldierType) {
        return 10;
    }

    private static final Soldier getSample(int type, int i) {
        return null;
    }

}
