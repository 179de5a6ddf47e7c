/*
 * Checks GamePreference on the application's stored values. It covers what reset leaves behind and
 * how far upgrade can raise a type's level before it stops.
 */
package com.qualatia.hunterville.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.qualatia.hunterville.constants.GameConstants;

@RunWith(RobolectricTestRunner.class)
public class GamePreferenceTest {

	@Test
	public void resetClearsProgressAndGivesStartingLevels() {
		GamePreference preference = new GamePreference(RuntimeEnvironment.getApplication());
		preference.setStage(7);
		preference.setCurrentGold(900);
		preference.setLevel(2, 6);
		preference.setLevel(37, 3);

		// After reset, types 1 and 11 start at level 1 while types 2 and 37 drop to 0, along with
		// stage and gold.
		preference.reset();

		assertTrue(preference.isFirstUse());
		assertEquals(0, preference.getStage());
		assertEquals(0, preference.getCurrentGold());
		assertEquals(1, preference.getLevel(1));
		assertEquals(0, preference.getLevel(2));
		assertEquals(1, preference.getLevel(11));
		assertEquals(0, preference.getLevel(37));
	}

	@Test
	public void upgradeStopsAtEachTypesMaximum() {
		GamePreference preference = new GamePreference(RuntimeEnvironment.getApplication());
		preference.reset();
		int max = GameConstants.getGameElementMaxLevel(37);
		// Twelve rounds go past type 2's cap of 10, so its level shows that upgrade stops at the
		// cap rather than counting on.
		for (int i = 0; i < 12; i++) {
			preference.upgrade(37);
			preference.upgrade(2);
			preference.upgrade(31);
		}
		assertEquals(max, preference.getLevel(37));
		assertEquals(GameConstants.getMaxLevelByType(31), preference.getLevel(31));
		assertEquals(10, preference.getLevel(2));
	}
}
