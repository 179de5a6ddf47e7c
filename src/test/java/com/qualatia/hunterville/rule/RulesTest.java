/*
 * Pins values from GameRule and SoldierRule for given levels, stages and types: bow damage, mana
 * capacity, tribe army level, upgrade costs, stage scores, soldier rewards, hit points and mana
 * price.
 */
package com.qualatia.hunterville.rule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RulesTest {
	@Test
	public void bowAndManaValues() {
		assertEquals(26, GameRule.getBowDamage(0));
		assertEquals(47, GameRule.getBowDamage(5));
		assertEquals(1600, GameRule.getManaCapacity(4));
		assertEquals(1200, GameRule.getManaCapacity(5));
		assertEquals(200, GameRule.getManaCapacityNextLevel(100));
		assertEquals(600, GameRule.getManaCapacityNextLevel(300));
		assertEquals(900, GameRule.getManaCapacityNextLevel(400));
	}

	@Test
	public void tribeArmyLevelFollowsTheStage() {
		// The tribe army level rises with the stage and stays at 10 both at stage 27 and at the
		// far later stage 90.
		assertEquals(0, GameRule.getHighestTribleArmyLevel(0));
		assertEquals(1, GameRule.getHighestTribleArmyLevel(2));
		assertEquals(2, GameRule.getHighestTribleArmyLevel(3));
		assertEquals(9, GameRule.getHighestTribleArmyLevel(26));
		assertEquals(10, GameRule.getHighestTribleArmyLevel(27));
		assertEquals(10, GameRule.getHighestTribleArmyLevel(90));
	}

	@Test
	public void upgradeCostsByTypeAndLevel() {
		assertEquals(1600, GameRule.getUpgradeRequirement(36, 3));
		assertEquals(1200, GameRule.getUpgradeRequirement(33, 2));
		assertEquals(30000, GameRule.getUpgradeRequirement(32, 6));
		assertEquals(2400, GameRule.getUpgradeRequirement(38, 3));
		assertEquals(0, GameRule.getUpgradeRequirement(1, 0));
		// Type 1 at level 0 costs 0, while type 50 answers −1, which is kept apart from a free
		// upgrade.
		assertEquals(-1, GameRule.getUpgradeRequirement(50, 1));
	}

	@Test
	public void stageScoresAddTheTwoBefore() {
		// Each score is the sum of the two before it: 10, 16, then 26, 42, and stage 4 gives 26 +
		// 42 = 68.
		assertEquals(10, GameRule.getStageToScore(0));
		assertEquals(16, GameRule.getStageToScore(1));
		assertEquals(68, GameRule.getStageToScore(4));
	}

	@Test
	public void soldierRewardsAndHitPoints() {
		assertEquals(224, SoldierRule.getSoldierReward(6, 0));
		assertEquals(560, SoldierRule.getSoldierReward(17, 0));
		assertEquals(34, SoldierRule.getSoldierReward(3, 3));
		assertEquals(257, SoldierRule.getSoldierHP(1, 2));
		assertEquals(9999999, SoldierRule.getSoldierHP(5, 1));
		assertEquals(0, SoldierRule.getSoldierManaPrice(9));
	}
}
