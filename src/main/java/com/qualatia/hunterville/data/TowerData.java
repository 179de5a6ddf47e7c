/*
 * Tower hit points are 10000 plus 1000 per level, so level 3 gives 13000.
 */
package com.qualatia.hunterville.data;

public class TowerData {
    public static final int getHP(int level) {
        return level * 1000 + 10000;
    }
}
