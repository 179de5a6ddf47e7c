/*
 * Looks up float paddings for soldier body and foot areas from hard-coded tables, keyed by a
 * soldier type, a level and, for body padding, a status. Each body-padding request dispatches on
 * type to one private table per type and side. That table picks a column by matching status
 * against the Soldier status constants, then a row by the rank that a rank helper derives from
 * level. Foot padding keeps its tables inline and consults rank only for types 1 to 6. All members
 * are static and nothing is stored between calls, so calls may come in any order and the same
 * arguments always give the same value.
 */
package com.qualatia.hunterville.data;

import com.qualatia.hunterville.model.Soldier;

/**
 * Paddings of the soldier body and foot areas, looked up by soldier type,
 * rank (derived from the level) and status.
 */
public class BodyAreaData {

	/**
	 * Rank codes produced by both rank helpers and matched in every table; the tables rely on the
	 * helpers returning only these three values.
	 */
	private static final int RANK_ONE = 1;
	private static final int RANK_TWO = 2;
	private static final int RANK_THREE = 3;

	/**
	 * Dispatches on soldierType: types 1 to 8 use the Union tables and 11 to 20 use the Trible
	 * tables. Any other type, such as 0, 9 or 10, returns -1, so callers must treat -1 as "no
	 * padding known". For example, type 1 with level 10 and status 32 gives rank three and a
	 * padding of 19.
	 */
	public static final float getBodyPaddingLeft(final int soldierType,
			final int level, final int status) {

		// -1 is returned only when soldierType matches no case below.
		float x = -1f;
		// Each case forwards level and status unchanged, so all rank and status handling lives in
		// the per-type table; there is no default label, which is what leaves -1 in place for
		// unlisted types.
		switch (soldierType) {

		case 1:
			x = getUnion1BodyPaddingLeft(level, status);
			break;
		case 2:
			x = getUnion2BodyPaddingLeft(level, status);
			break;
		case 3:
			x = getUnion3BodyPaddingLeft(level, status);
			break;
		case 4:
			x = getUnion4BodyPaddingLeft(level, status);
			break;
		case 5:
			x = getUnion5BodyPaddingLeft(level, status);
			break;
		case 6:
			x = getUnion6BodyPaddingLeft(level, status);
			break;
		case 7:
			x = getUnion7BodyPaddingLeft(level, status);
			break;
		case 8:
			x = getUnion8BodyPaddingLeft(level, status);
			break;
		// Types 11 to 20 map to Trible tables 1 to 10 by subtracting 10, so type 15 reads
		// getTrible5BodyPaddingLeft.
		case 11:
			x = getTrible1BodyPaddingLeft(level, status);
			break;
		case 12:
			x = getTrible2BodyPaddingLeft(level, status);
			break;
		case 13:
			x = getTrible3BodyPaddingLeft(level, status);
			break;
		case 14:
			x = getTrible4BodyPaddingLeft(level, status);
			break;
		case 15:
			x = getTrible5BodyPaddingLeft(level, status);
			break;
		case 16:
			x = getTrible6BodyPaddingLeft(level, status);
			break;
		case 17:
			x = getTrible7BodyPaddingLeft(level, status);
			break;
		case 18:
			x = getTrible8BodyPaddingLeft(level, status);
			break;
		case 19:
			x = getTrible9BodyPaddingLeft(level, status);
			break;
		case 20:
			x = getTrible10BodyPaddingLeft(level, status);
			break;
		}

		// A -1 can also come back for a listed type, because the Trible5 table leaves -1 for
		// statuses it does not handle, so the value alone does not tell an unknown type from that
		// case.
		return x;
	}

	/**
	 * Mirrors getBodyPaddingLeft type for type, calling the Right table of the same number, and
	 * returns -1 for types outside 1 to 8 and 11 to 20. For example, type 2 with level 3 and
	 * STATUS_FIGHTING gives rank one and 45.
	 */
	public static final float getBodyPaddingRight(final int soldierType,
			final int level, final int status) {
		float x = -1f;
		switch (soldierType) {

		case 1:
			x = getUnion1BodyPaddingRight(level, status);
			break;
		case 2:
			x = getUnion2BodyPaddingRight(level, status);
			break;
		case 3:
			x = getUnion3BodyPaddingRight(level, status);
			break;
		case 4:
			x = getUnion4BodyPaddingRight(level, status);
			break;
		case 5:
			x = getUnion5BodyPaddingRight(level, status);
			break;
		case 6:
			x = getUnion6BodyPaddingRight(level, status);
			break;
		case 7:
			x = getUnion7BodyPaddingRight(level, status);
			break;
		case 8:
			x = getUnion8BodyPaddingRight(level, status);
			break;
		// Types 11 to 20 again map to Trible tables 1 to 10; for type 20 the level has no effect
		// because that table reads only status.
		case 11:
			x = getTrible1BodyPaddingRight(level, status);
			break;
		case 12:
			x = getTrible2BodyPaddingRight(level, status);
			break;
		case 13:
			x = getTrible3BodyPaddingRight(level, status);
			break;
		case 14:
			x = getTrible4BodyPaddingRight(level, status);
			break;
		case 15:
			x = getTrible5BodyPaddingRight(level, status);
			break;
		case 16:
			x = getTrible6BodyPaddingRight(level, status);
			break;
		case 17:
			x = getTrible7BodyPaddingRight(level, status);
			break;
		case 18:
			x = getTrible8BodyPaddingRight(level, status);
			break;
		case 19:
			x = getTrible9BodyPaddingRight(level, status);
			break;
		case 20:
			x = getTrible10BodyPaddingRight(level, status);
			break;
		}
		return x;
	}

	/**
	 * Foot padding depends on rank only for types 1 to 6. Types 7 and 8 have one fixed value, and
	 * every other type gets 1. For example, type 4 with level 5 gives rank two and 36.
	 */
	public static final float getFootPaddingLeft(final int soldierType,
			final int level) {

		// The starting 16 is overwritten on every path, since the outer switch has a default that
		// assigns 1.
		float foot_x = 16f;

		// Rank is derived once for every type, even 7, 8 and the default types that never read it;
		// the Union rank rule is used here for all types.
		final int soldierRank = getUnionSoldierRank(level);
		switch (soldierType) {
		case 1:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 13f;
				break;
			case RANK_THREE:
				foot_x = 15f;
				break;
			default:
				foot_x = 14f;
				break;
			}
			break;
		// Type 2 at rank one gives 26, double its rank-two 13, so moving from level 4 to level 5
		// halves the padding.
		case 2:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 13f;
				break;
			case RANK_THREE:
				foot_x = 16f;
				break;
			default:
				foot_x = 26f;
				break;
			}
			break;
		case 3:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 13f;
				break;
			case RANK_THREE:
				foot_x = 14f;
				break;
			default:
				foot_x = 30f;
				break;
			}
			break;
		// Type 4 peaks at 59 for level 10, against 37 and 36 at the lower ranks.
		case 4:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 36f;
				break;
			case RANK_THREE:
				foot_x = 59f;
				break;
			default:
				foot_x = 37f;
				break;
			}
			break;
		case 5:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 16f;
				break;
			case RANK_THREE:
				foot_x = 16f;
				break;
			default:
				foot_x = 20f;
				break;
			}
			break;
		case 6:
			switch (soldierRank) {
			case RANK_TWO:
				foot_x = 16f;
				break;
			case RANK_THREE:
				foot_x = 16f;
				break;
			default:
				foot_x = 15f;
				break;
			}
			break;
		// Types 7 and 8 ignore rank, so level 1 and level 10 give the same 29 or 69.
		case 7:
			foot_x = 29f;
			break;
		case 8:
			foot_x = 69f;
			break;
		// Trible types 11 to 20 land here along with unknown types and get 1; unlike body padding,
		// foot padding has no -1 marker.
		default:
			foot_x = 1f;
			break;
		}
		return foot_x;
	}

	/**
	 * Same shape as getFootPaddingLeft: rank from getUnionSoldierRank, per-rank values for types 1
	 * to 6, fixed values for types 7 and 8, and 1 for every other type. For example, type 2 with
	 * level 10 gives rank three and 8, while type 2 with level 4 gives rank one and 12.
	 */
	public static final float getFootPaddingBottom(final int soldierType,
			final int level) {

		// Overwritten on every path like foot_x, since the default label always assigns.
		float foot_b = 8f;
		final int soldierRank = getUnionSoldierRank(level);

		switch (soldierType) {
		case 1:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 5f;
				break;
			case RANK_THREE:
				foot_b = 7f;
				break;
			default:
				foot_b = 10f;
				break;
			}
			break;
		case 2:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 7f;
				break;
			case RANK_THREE:
				foot_b = 8f;
				break;
			default:
				foot_b = 12f;
				break;
			}
			break;
		case 3:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 7f;
				break;
			case RANK_THREE:
				foot_b = 6f;
				break;
			default:
				foot_b = 10f;
				break;
			}
			break;
		// For type 4, ranks one and three both give 10, so only levels 5 to 9 change the result,
		// to 11.
		case 4:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 11f;
				break;
			case RANK_THREE:
				foot_b = 10f;
				break;
			default:
				foot_b = 10f;
				break;
			}
			break;
		// Type 5 gives 9 only at rank two, which covers levels 5 to 9 and those above 10, and 8
		// otherwise.
		case 5:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 9f;
				break;
			case RANK_THREE:
				foot_b = 8f;
				break;
			default:
				foot_b = 8f;
				break;
			}
			break;
		case 6:
			switch (soldierRank) {
			case RANK_TWO:
				foot_b = 8f;
				break;
			case RANK_THREE:
				foot_b = 8f;
				break;
			default:
				foot_b = 9f;
				break;
			}
			break;
		case 7:
			foot_b = 13f;
			break;
		case 8:
			foot_b = 21f;
			break;
		default:
			foot_b = 1f;
			break;
		}
		return foot_b;
	}

	/**
	 * Maps level to a rank: exactly 10 gives rank three, any other value of 5 or more gives rank
	 * two, and everything below 5 (zero and negatives included) gives rank one. For example, 4
	 * gives rank one, 7 gives rank two and 10 gives rank three. The result is always one of the
	 * three RANK constants, so the rank switches below never fall through without assigning.
	 */
	private static final int getUnionSoldierRank(final int level) {
		// The test for 10 must come before the test for 5 or more; in the other order level 10
		// would also pass level >= 5 and get rank two. Levels above 10, such as 11, fall back to
		// rank two.
		int rank = RANK_ONE;
		if (level == 10) {
			rank = RANK_THREE;
		} else if (level >= 5) {
			rank = RANK_TWO;
		}

		return rank;
	}

	/**
	 * Uses the same thresholds as getUnionSoldierRank, so both give the same rank for any level,
	 * for example 12 gives rank two in both. The Trible tables call this helper while the Union
	 * tables and foot padding call the other, so changing one rule splits the two families.
	 */
	private static final int getTribleSoldierRank(final int level) {
		int rank = RANK_ONE;
		if (level == 10) {
			rank = RANK_THREE;
		} else if (level >= 5) {
			rank = RANK_TWO;
		}

		return rank;
	}

	/**
	 * Each table has one column per handled status (here 32 and 16). Every other status value
	 * uses the default column. All three ranks are covered in each column, so this method never
	 * returns its initial -1.
	 */
	private static final float getUnion1BodyPaddingLeft(final int level,
			final int status) {
		float x = -1;

		// The default label is listed first, but Java matches case labels first no matter where
		// they appear, so default still catches only the statuses not listed.
		switch (status) {
		default:
			// Level 3 with a status outside the listed constants takes this column at rank one and
			// gives 17.
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 17;
				break;
			case RANK_TWO:
				x = 18;
				break;
			case RANK_THREE:
				x = 18;
				break;
			}
			break;
		// Ranks one and two share 16 here; only level 10 moves it to 19.
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 16;
				break;
			case RANK_TWO:
				x = 16;
				break;
			case RANK_THREE:
				x = 19;
				break;
			}
			break;
		// Rank three drops to 14 in this column, below both lower ranks, so the padding does not
		// grow steadily with level.
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 18;
				break;
			case RANK_TWO:
				x = 19;
				break;
			case RANK_THREE:
				x = 14;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Rank one gives 28 in all three columns, so status changes the result only from level 5
	 * upward.
	 */
	private static final float getUnion2BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 28;
				break;
			case RANK_TWO:
				x = 15;
				break;
			case RANK_THREE:
				x = 19;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 28;
				break;
			case RANK_TWO:
				x = 16;
				break;
			case RANK_THREE:
				x = 16;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 28;
				break;
			case RANK_TWO:
				x = 26;
				break;
			case RANK_THREE:
				x = 27;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Rank one stays near 33 in every column (33, 32, 33), while STATUS_FIGHTING at rank two gives
	 * 32 against 17 in the other columns.
	 */
	private static final float getUnion3BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 33;
				break;
			case RANK_TWO:
				x = 17;
				break;
			case RANK_THREE:
				x = 16;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 32;
				break;
			case RANK_TWO:
				x = 17;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 33;
				break;
			case RANK_TWO:
				x = 32;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * STATUS_FIGHTING is listed before STATUS_INJURING here; case order has no effect on which
	 * case matches. Rank two reads 59 both in the default column and for STATUS_INJURING.
	 */
	private static final float getUnion4BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 30;
				break;
			case RANK_TWO:
				x = 59;
				break;
			case RANK_THREE:
				x = 36;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 31;
				break;
			case RANK_TWO:
				x = 48;
				break;
			case RANK_THREE:
				x = 35;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 41;
				break;
			case RANK_TWO:
				x = 59;
				break;
			case RANK_THREE:
				x = 42;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * There is no case for 32 here, so status 32 takes the default column, unlike most other
	 * tables.
	 */
	private static final float getUnion5BodyPaddingLeft(final int level,
			final int status) {

		// For example, level 7 with STATUS_FIGHTING gives rank two and 20, while level 7 with
		// STATUS_INJURING falls to the default column and gives 16.
		float x = -1f;
		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 12;
				break;
			case RANK_TWO:
				x = 16;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 40;
				break;
			case RANK_TWO:
				x = 20;
				break;
			case RANK_THREE:
				x = 17;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Status 2 is handled only by Union types 6, 7 and 8. Here it returns 40 for every rank.
	 */
	private static final float getUnion6BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		// Level 2 with STATUS_INJURING gives rank one and 12; the same level with an unlisted
		// status gives 11.
		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 11;
				break;
			case RANK_TWO:
				x = 14;
				break;
			case RANK_THREE:
				x = 14;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 16;
				break;
			case RANK_TWO:
				x = 13;
				break;
			case RANK_THREE:
				x = 13;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 12;
				break;
			case RANK_TWO:
				x = 14;
				break;
			case RANK_THREE:
				x = 14;
				break;
			}
			break;
		case Soldier.STATUS_READY:
			x = 40;
			break;
		}
		return x;
	}

	/**
	 * Only status 16 depends on rank. The default column, 32 and 2 have fixed values for every
	 * level.
	 */
	private static final float getUnion7BodyPaddingLeft(final int level,
			final int status) {
		// For example, level 10 with STATUS_FIGHTING gives 27, and any level with STATUS_INJURING
		// gives 16.
		float x = -1f;
		switch (status) {
		default:
			x = 9;
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 9;
				break;
			case RANK_TWO:
				x = 11;
				break;
			case RANK_THREE:
				x = 27;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			x = 16;
			break;
		case Soldier.STATUS_READY:
			x = 23;
			break;
		}
		return x;
	}

	/**
	 * The level is not read, so this padding depends only on status.
	 */
	private static final float getUnion8BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			x = 20;
			break;
		case Soldier.STATUS_FIGHTING:
			x = 34;
			break;
		case Soldier.STATUS_INJURING:
			x = 42;
			break;
		case Soldier.STATUS_READY:
			x = 45;
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank. The default column and status 32 have fixed values.
	 */
	private static final float getTrible1BodyPaddingLeft(final int level,
			final int status) {
		// For example, level 6 with STATUS_FIGHTING gives rank two and 51, far above the 6 or 7
		// that the other columns give at any level.
		float x = -1f;

		switch (status) {
		default:
			x = 6f;
			break;
		case Soldier.STATUS_INJURING:
			x = 7f;
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 63f;
				break;
			case RANK_TWO:
				x = 51f;
				break;
			case RANK_THREE:
				x = 52f;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Rank two with STATUS_INJURING gives 3, the smallest value in this table.
	 */
	private static final float getTrible2BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 6f;
				break;
			case RANK_TWO:
				x = 7f;
				break;
			case RANK_THREE:
				x = 6f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 8f;
				break;
			case RANK_TWO:
				x = 3f;
				break;
			case RANK_THREE:
				x = 7f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 64f;
				break;
			case RANK_TWO:
				x = 39f;
				break;
			case RANK_THREE:
				x = 52f;
				break;
			}
			break;

		}
		return x;
	}

	/**
	 * STATUS_FIGHTING grows with rank here: 68 below level 5, 96 for levels 5 to 9 and above 10,
	 * and 114 at exactly 10.
	 */
	private static final float getTrible3BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 19f;
				break;
			case RANK_TWO:
				x = 5;
				break;
			case RANK_THREE:
				x = 14;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 17f;
				break;
			case RANK_TWO:
				x = 7f;
				break;
			case RANK_THREE:
				x = 7f;
				break;
			}

			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 68f;
				break;
			case RANK_TWO:
				x = 96f;
				break;
			case RANK_THREE:
				x = 114f;
				break;
			}

			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank.
	 */
	private static final float getTrible4BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			x = 7;
			break;
		case Soldier.STATUS_INJURING:
			x = 6;
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 31f;
				break;
			case RANK_TWO:
				x = 26f;
				break;
			case RANK_THREE:
				x = 25f;
				break;
			}
			break;

		}
		return x;
	}

	/**
	 * The default branch assigns nothing, so any status other than 32 or 16 returns -1 from here.
	 */
	private static final float getTrible5BodyPaddingLeft(final int level,
			final int status) {
		// For example, level 10 with STATUS_INJURING gives 53, and level 4 with STATUS_FIGHTING
		// gives 19.
		float x = -1f;
		switch (status) {
		default:

			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 22f;
				break;
			case RANK_TWO:
				x = 30f;
				break;
			case RANK_THREE:
				x = 53f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 19f;
				break;
			case RANK_TWO:
				x = 39f;
				break;
			case RANK_THREE:
				x = 50f;
				break;
			}
			break;
		}
		return x;
	}

	private static final float getTrible6BodyPaddingLeft(final int level,
			final int status) {
		// Level 1 gives 18 in both the default and STATUS_INJURING columns; those two columns
		// differ only at higher ranks.
		float x = -1f;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 18f;
				break;
			case RANK_TWO:
				x = 14;
				break;
			case RANK_THREE:
				x = 13;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 18f;
				break;
			case RANK_TWO:
				x = 11f;
				break;
			case RANK_THREE:
				x = 9f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 47;
				break;
			case RANK_TWO:
				x = 63f;
				break;
			case RANK_THREE:
				x = 64f;
				break;
			}
			break;
		}
		return x;
	}

	private static final float getTrible7BodyPaddingLeft(final int level,
			final int status) {
		// Each inner switch tests only RANK_ONE and sends ranks two and three to its default
		// label, so every column has just two values. For example, level 4 with STATUS_INJURING
		// gives 34 and level 5 gives 39.
		float x = -1;
		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 37;
				break;
			default:
				x = 35;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 34;
				break;
			default:
				x = 39;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 71f;
				break;
			default:
				x = 68f;
				break;
			}
			break;
		}
		return x;
	}

	private static final float getTrible8BodyPaddingLeft(final int level,
			final int status) {
		// For example, level 10 with STATUS_FIGHTING gives rank three and 106.
		float x = -1;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 59f;
				break;
			case RANK_TWO:
				x = 49f;
				break;
			case RANK_THREE:
				x = 54f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 55f;
				break;
			case RANK_TWO:
				x = 45f;
				break;
			case RANK_THREE:
				x = 57f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 79f;
				break;
			case RANK_TWO:
				x = 83f;
				break;
			case RANK_THREE:
				x = 106f;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank, and ranks two and three share 56 there.
	 */
	private static final float getTrible9BodyPaddingLeft(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			x = 27;
			break;
		case Soldier.STATUS_INJURING:
			x = 22;
			break;
		case Soldier.STATUS_FIGHTING:
			// Level 3 gives 39 and level 10 gives 56 through the inner default.
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 39;
				break;
			default:
				x = 56;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * The level is not read; the value depends on status alone.
	 */
	private static final float getTrible10BodyPaddingLeft(final int level,
			final int status) {
		float x = -1;

		switch (status) {
		default:
			x = 88;
			break;
		case Soldier.STATUS_INJURING:
			x = 92;
			break;
		case Soldier.STATUS_FIGHTING:
			// This 150 is the largest left padding in the file.
			x = 150;
			break;
		}
		return x;
	}

	/**
	 * Right padding uses the same rank rule and status columns as the left-padding table for the
	 * same soldier type.
	 */
	private static final float getUnion1BodyPaddingRight(final int level,
			final int status) {
		// For example, level 10 with STATUS_FIGHTING gives 52 here but 14 on the left side, so
		// each side has its own values rather than mirrored ones.
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 21;
				break;
			case RANK_TWO:
				x = 31;
				break;
			case RANK_THREE:
				x = 34;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 38;
				break;
			case RANK_TWO:
				x = 37;
				break;
			case RANK_THREE:
				x = 52;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 22;
				break;
			case RANK_TWO:
				x = 32;
				break;
			case RANK_THREE:
				x = 37;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Ranks two and three share 20 in the default column, while STATUS_INJURING separates them as
	 * 18 and 19.
	 */
	private static final float getUnion2BodyPaddingRight(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 37;
				break;
			case RANK_TWO:
				x = 20;
				break;
			case RANK_THREE:
				x = 20;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 45;
				break;
			case RANK_TWO:
				x = 47;
				break;
			case RANK_THREE:
				x = 56;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 39;
				break;
			case RANK_TWO:
				x = 18;
				break;
			case RANK_THREE:
				x = 19;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * The default column and STATUS_INJURING both give 42 at rank three; level 10 with
	 * STATUS_FIGHTING gives 65.
	 */
	private static final float getUnion3BodyPaddingRight(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:

			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 35;
				break;
			case RANK_TWO:
				x = 31;
				break;
			case RANK_THREE:
				x = 42;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 77f;
				break;
			case RANK_TWO:
				x = 64f;
				break;
			case RANK_THREE:
				x = 65f;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 39;
				break;
			case RANK_TWO:
				x = 33;
				break;
			case RANK_THREE:
				x = 42;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Rank one gives 9 both in the default column and for STATUS_INJURING.
	 */
	private static final float getUnion4BodyPaddingRight(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 9;
				break;
			case RANK_TWO:
				x = 17;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 33;
				break;
			case RANK_TWO:
				x = 51;
				break;
			case RANK_THREE:
				x = 27;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 9;
				break;
			case RANK_TWO:
				x = 13;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * As on the left, only STATUS_FIGHTING has its own column, so STATUS_INJURING and STATUS_READY
	 * take the default. For example, level 4 with STATUS_FIGHTING gives 38.
	 */
	private static final float getUnion5BodyPaddingRight(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 11;
				break;
			case RANK_TWO:
				x = 13;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;

		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 38;
				break;
			case RANK_TWO:
				x = 29;
				break;
			case RANK_THREE:
				x = 26;
				break;
			}

			break;
		}
		return x;
	}

	/**
	 * In the default column and for status 32, ranks two and three share one value. Only status 16
	 * gives all three ranks their own value, and status 2 is fixed at 90.
	 */
	private static final float getUnion6BodyPaddingRight(final int level,
			final int status) {
		// For example, level 8 with STATUS_FIGHTING gives rank two and 85, and level 8 with
		// STATUS_INJURING gives 84.
		float x = -1f;

		switch (status) {
		default:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 56;
				break;
			default:
				x = 81;
				break;
			}
			break;

		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 61f;
				break;
			case RANK_TWO:
				x = 85f;
				break;
			case RANK_THREE:
				x = 92;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 55;
				break;
			default:
				x = 84;
				break;
			}
			break;

		case Soldier.STATUS_READY:
			x = 90f;
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank. Statuses 32 and 2 and the default column are fixed.
	 */
	private static final float getUnion7BodyPaddingRight(final int level,
			final int status) {
		// For example, level 6 with STATUS_FIGHTING gives rank two and 124.
		float x = -1f;

		switch (status) {
		default:
			x = 23;
			break;
		case Soldier.STATUS_INJURING:
			x = 27;
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getUnionSoldierRank(level)) {
			case RANK_ONE:
				x = 90f;
				break;
			case RANK_TWO:
				x = 124f;
				break;
			case RANK_THREE:
				x = 129f;
				break;
			}

			break;
		case Soldier.STATUS_READY:
			x = 73f;
			break;
		}
		return x;
	}

	/**
	 * The level is not read here either.
	 */
	private static final float getUnion8BodyPaddingRight(final int level,
			final int status) {
		float x = -1f;

		switch (status) {
		default:
			x = 11;
			break;
		case Soldier.STATUS_INJURING:
			x = 35;
			break;

		case Soldier.STATUS_FIGHTING:
			x = 43f;
			break;

		case Soldier.STATUS_READY:
			x = 33f;
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank.
	 */
	private static final float getTrible1BodyPaddingRight(final int level,
			final int status) {
		// Level 10 with STATUS_FIGHTING gives 22; any other status gives 15 or 17 whatever the
		// level.
		float x = -1f;

		switch (status) {
		default:
			x = 15f;
			break;
		case Soldier.STATUS_INJURING:
			x = 17f;
			break;

		case Soldier.STATUS_FIGHTING:

			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 23f;
				break;
			case RANK_TWO:
				x = 21f;
				break;
			case RANK_THREE:
				x = 22f;
				break;
			}
			break;

		}
		return x;
	}

	private static final float getTrible2BodyPaddingRight(final int level,
			final int status) {
		// Rank two gives 6 in the default column, while ranks one and three both give 8.
		float x = -1;
		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 8f;
				break;
			case RANK_TWO:
				x = 6f;
				break;
			case RANK_THREE:
				x = 8f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 23f;
				break;
			case RANK_TWO:
				x = 31f;
				break;
			case RANK_THREE:
				x = 29f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 14f;
				break;
			case RANK_TWO:
				x = 14f;
				break;
			case RANK_THREE:
				x = 12f;
				break;
			}
			break;
		}
		return x;
	}

	private static final float getTrible3BodyPaddingRight(final int level,
			final int status) {
		// For example, level 10 with STATUS_FIGHTING gives 27 and level 9 gives 14.
		float x = -1f;
		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 23;
				break;
			case RANK_TWO:
				x = 8;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;

		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 21;
				break;
			case RANK_TWO:
				x = 14;
				break;
			case RANK_THREE:
				x = 13;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 12f;
				break;
			case RANK_TWO:
				x = 14f;
				break;
			case RANK_THREE:
				x = 27f;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank. Status 32 and the default column are fixed.
	 */
	private static final float getTrible4BodyPaddingRight(final int level,
			final int status) {
		// Level 1 with STATUS_FIGHTING gives 30, far above the 9 and 11 of the higher ranks.
		float x = -1;

		switch (status) {
		default:
			x = 8f;
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 30f;
				break;
			case RANK_TWO:
				x = 9f;
				break;
			case RANK_THREE:
				x = 11f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			x = 10f;
			break;
		}
		return x;
	}

	/**
	 * As on the left side, the default branch assigns nothing, so statuses other than 16 and 32
	 * return -1.
	 */
	private static final float getTrible5BodyPaddingRight(final int level,
			final int status) {
		// For example, level 5 with STATUS_INJURING gives rank two and 5.
		float x = -1;

		switch (status) {
		default:

			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 17f;
				break;
			case RANK_TWO:
				x = 15f;
				break;
			case RANK_THREE:
				x = 24f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:

			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 14f;
				break;
			case RANK_TWO:
				x = 5f;
				break;
			case RANK_THREE:
				x = 7f;
				break;
			}
			break;
		}
		return x;
	}

	private static final float getTrible6BodyPaddingRight(final int level,
			final int status) {
		// Rank one gives 32 in the default column but only 14 for STATUS_INJURING.
		float x = -1;

		switch (status) {

		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 32;
				break;
			case RANK_TWO:
				x = 15;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 34f;
				break;
			case RANK_TWO:
				x = 29f;
				break;
			case RANK_THREE:
				x = 16f;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 14f;
				break;
			case RANK_TWO:
				x = 14;
				break;
			case RANK_THREE:
				x = 15;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * The default column splits only rank one from the rest. Status 16 uses a default label in
	 * place of RANK_THREE, which gives the same result because the rank is always one of three
	 * values. Status 32 is fixed.
	 */
	private static final float getTrible7BodyPaddingRight(final int level,
			final int status) {

		// Level 10 with STATUS_FIGHTING reaches the inner default label and gives 49.
		float x = -1;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 28f;
				break;
			default:
				x = 20f;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 41;
				break;
			case RANK_TWO:
				x = 46;
				break;
			default:
				x = 49;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			x = 23f;
			break;
		}
		return x;
	}

	private static final float getTrible8BodyPaddingRight(final int level,
			final int status) {

		// Ranks one and two share 43 in the default column, and level 10 gives 42.
		float x = -1;

		switch (status) {
		default:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 43;
				break;
			case RANK_TWO:
				x = 43;
				break;
			case RANK_THREE:
				x = 42;
				break;
			}
			break;
		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 34f;
				break;
			case RANK_TWO:
				x = 40f;
				break;
			case RANK_THREE:
				x = 42f;
				break;
			}

			break;
		case Soldier.STATUS_INJURING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 54f;
				break;
			case RANK_TWO:
				x = 47f;
				break;
			case RANK_THREE:
				x = 50f;
				break;
			}
			break;
		}
		return x;
	}

	/**
	 * Only status 16 varies by rank, with its default label standing for rank three.
	 */
	private static final float getTrible9BodyPaddingRight(final int level,
			final int status) {

		// Level 10 with STATUS_FIGHTING gives 21 through the inner default, while level 12 gives
		// 23 because it maps to rank two.
		float x = -1;

		switch (status) {
		default:
			x = 24f;
			break;

		case Soldier.STATUS_FIGHTING:
			switch (getTribleSoldierRank(level)) {
			case RANK_ONE:
				x = 52f;
				break;
			case RANK_TWO:
				x = 23f;
				break;
			default:
				x = 21f;
				break;
			}
			break;
		case Soldier.STATUS_INJURING:
			x = 20f;
			break;
		}
		return x;
	}

	/**
	 * The level is not read; the value depends on status alone.
	 */
	private static final float getTrible10BodyPaddingRight(final int level,
			final int status) {

		float x = -1;

		switch (status) {
		default:
			x = 52f;
			break;
		case Soldier.STATUS_FIGHTING:
			// This 145 is the largest right padding in the file.
			x = 145f;
			break;
		case Soldier.STATUS_INJURING:
			x = 73f;
			break;
		}
		return x;
	}

}
