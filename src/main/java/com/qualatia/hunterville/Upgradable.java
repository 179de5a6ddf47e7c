package com.qualatia.hunterville;

import com.qualatia.hunterville.preference.GamePreference;

/**
 * A battle part that takes its levels from the saved upgrades when a battle starts.
 */
public interface Upgradable {
	void onUpgrade(GamePreference preference);
}
