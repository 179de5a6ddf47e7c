/*
 * Caches, for each soldier type, its level from the preference store and the SoldierFeature for
 * that type and level, in one lazily created shared instance. Types 1 to 8 use slots 0 to 7, and
 * types 11 to 20 use slots 8 to 17. The constructor fills all 18 slots through refreshData, and
 * upgrade rewrites one slot and then stores the new level back.
 */
package com.qualatia.hunterville.scene;

import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.model.SoldierFeature;
import com.qualatia.hunterville.preference.GamePreference;

public class SoldierFeatureManager {
	private static SoldierFeatureManager _INSTANCE;

	private GamePreference mPreference;

	private int[] soldierType2Level;
	private SoldierFeature[] typeLevel2Feature;

	/**
	 * Only the first call's preference is kept; later arguments are ignored.
	 */
	public static SoldierFeatureManager getInstance(GamePreference preference) {
		if (_INSTANCE == null) {
			_INSTANCE = new SoldierFeatureManager(preference);
		}
		return _INSTANCE;
	}

	private SoldierFeatureManager(GamePreference preference) {
		mPreference = preference;
		// 18(8+10) soldiers
		int max = 18; 
		soldierType2Level = new int[max];
		typeLevel2Feature = new SoldierFeature[max];
		refreshData();
	}

	public void refreshData() {
		int coolTimeLevel = mPreference.getLevel(GameConstants.TYPE_UNIT_COOLTIME);
		// At cool-time level 5 the rate is 5 * 0.4 / 5 = 0.4, so a coolTime of 10 becomes 6.
		float coolTimeRate = coolTimeLevel * 0.4f / 5;
		// general soldiers
		int t;
		int level;
		for (t = 1; t < 9; t++) {
			level = mPreference.getLevel(t); 
			soldierType2Level[t - 1] = level;
			typeLevel2Feature[t - 1] = SoldierFeature.getInstance(t, level);
			// Only general soldiers get the cut, here and in upgrade().
			typeLevel2Feature[t - 1].coolTime -=  typeLevel2Feature[t - 1].coolTime*coolTimeRate;
		}
		// special soldiers
		int offset = 3;
		for (t = 11; t < 21; t++) {
			level = mPreference.getLevel(t);
			soldierType2Level[t - offset] = level;
			typeLevel2Feature[t - offset] = SoldierFeature.getInstance(t, level);
		}
	}

	public int getLevelByType(int type) {
		if (type >= 11) {
			return soldierType2Level[type - 11 + 8];
		}
		return soldierType2Level[type - 1];
	}

	public SoldierFeature getSoldierFeatureByType(int type) {
		if (type >= 11) {
			return typeLevel2Feature[type - 11 + 8];
		}
		return typeLevel2Feature[type - 1];
	}

	public void upgrade(int type, int newlevel) {
		if (type >= 11) {
			int offset = type - 11 + 8;
			soldierType2Level[offset] = newlevel;
			typeLevel2Feature[offset] = SoldierFeature.getInstance(type,
					newlevel);
		} else {
			int offset = type - 1;
			soldierType2Level[offset] = newlevel;
			typeLevel2Feature[offset] = SoldierFeature.getInstance(type,
					newlevel);
			// Recomputes the same cut from the current cool-time level, so an upgraded general
			// soldier matches what refreshData would give.
			typeLevel2Feature[offset].coolTime -= typeLevel2Feature[offset].coolTime * (mPreference.getLevel(GameConstants.TYPE_UNIT_COOLTIME) * 0.4f / 5);
		}
		// The preference is written after the cache, so getLevelByType already returns newlevel.
		mPreference.setLevel(type, newlevel);
	}

}
