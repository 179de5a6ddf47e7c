/*
 * Mana by level: cool time is 600 minus 50 per level, and capacity is fixed at 900.
 */
package com.qualatia.hunterville.data;

public class ManaData {

    public static final int getManaCoolTime(int manaLevel) {
        return 600 - manaLevel * 50;
    }
    
    public static final int getManaCapacity(int manaLevel) {
        return 900;
    }
}
