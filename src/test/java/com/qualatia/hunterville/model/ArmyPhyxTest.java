/*
 * Checks ArmyPhyx on two soldiers with 1000 hit points each: a union one at x 0 and a tribe one at
 * x 300. It covers finding targets by side, area damage limited to one side, single hits per arrow
 * until that arrow is reset, and id reuse after removal. The test calls update after adding or
 * removing and before it asks about targets.
 */
package com.qualatia.hunterville.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArmyPhyxTest {
	private ArmyPhyx phyx;
	private Soldier union;
	private Soldier tribe;

	private static Soldier soldier(int type, float x) {
		Soldier s = new Soldier(x, 0, 100, 50);
		s.feature = SoldierFeature.getInstance(type, 1);
		s.setHp(1000);
		return s;
	}

	@Before
	public void twoSoldiersApart() {
		phyx = new ArmyPhyx();
		union = soldier(1, 0);
		tribe = soldier(11, 300);
		phyx.add(union);
		phyx.add(tribe);
		phyx.update();
		// Arrow 0 is reset here so every test starts with an arrow that has hit no one.
		phyx.ResetArrow(0);
	}

	@Test
	public void targetsAreFoundBySide() {
		// With true, the range 50–60 finds the union soldier; with false only tribe soldiers
		// count, so 150–250 misses the one at 300 and 150–320 finds it.
		assertTrue(phyx.hasTarget(50, 60, true));
		assertFalse(phyx.hasTarget(50, 60, false));
		assertFalse(phyx.hasTarget(150, 250, false));
		assertTrue(phyx.hasTarget(150, 320, false));
		assertFalse(phyx.hasTarget(150, 250));
	}

	@Test
	public void areaDamageHitsOnlyTheGivenSideInRange() {
		// The false form hits only the tribe soldier, 1000 − 30 = 970; the three-argument form
		// hits both, so union drops to 970 and tribe to 940.
		phyx.doDamageToArea(-50, 450, 30, false);
		assertEquals(1000, union.getHp());
		assertEquals(970, tribe.getHp());
		phyx.doDamageToArea(-50, 450, 30);
		assertEquals(970, union.getHp());
		assertEquals(940, tribe.getHp());
	}

	@Test
	public void anArrowHurtsASoldierOnceUntilReset() {
		phyx.doDamageToArea(250, 320, 40, 0);
		phyx.doDamageToArea(260, 330, 40, 0);
		phyx.doDamageToArea(350, 360, 40, 0);
		phyx.doDamageToArea(350, 360, 40, 0);
		// Four overlapping hits from arrow 0 cost only one 40: 1000 − 40 = 960. After
		// ResetArrow(0) the same arrow can hit again, giving 920.
		assertEquals(960, tribe.getHp());
		phyx.ResetArrow(0);
		phyx.doDamageToArea(350, 360, 40, 0);
		assertEquals(920, tribe.getHp());
	}

	@Test
	public void removedSoldiersAreNoTargetAndTheirIdIsReused() {
		int id = tribe.getId();
		phyx.remove(tribe);
		// Removing the same soldier twice must leave the other records alone, and the next soldier
		// added gets the freed id.
		phyx.remove(tribe);
		phyx.update();
		assertFalse(phyx.hasTarget(150, 450, false));
		Soldier next = soldier(12, 600);
		phyx.add(next);
		assertEquals(id, next.getId());
		phyx.update();
		assertTrue(phyx.hasTarget(550, 650, false));
	}
}
