package com.qualatia.hunterville.scene;

import com.qualatia.hunterville.rule.GameRule;

import java.util.Random;

/**
 * Class to create the soldiers of the trible army. Gives out the type of
 * soldier to create according to certain rules.
 */
public class TribleBuilder {

	/**
	 * last time when a soldier was created.
	 */
	private long lastCreateTime = 0;

	/**
	 * time interval in miliseconds for creating a soldier.
	 */
	private int timeinterval;

	/**
	 * state of creating soldier. three state for one rush: end of the last
	 * group of rush soldiers, creating normal soldiers, rush soldiers
	 * appearing.
	 */
	private int state = 0;
	/**
	 * States advance in this order: NONE, BEGINING, STARTUP, NORMAL, then RUSH, REST, NORMAL
	 * repeated until rushes run out, then END.
	 */
	private static final int STATE_NONE = 0;
	private static final int STATE_BEGINING = 1;
	private static final int STATE_STARTUP = 2;
	private static final int STATE_NORMAL = 3;
	private static final int STATE_RUSH = 4;
	private static final int STATE_REST = 5;
	private static final int STATE_END = 6; 
	
	private long stateEndTime = 0; 

	private int stage = 0;
	private int rushcount = 0;

	/**
	 * number of stages since the current highest army level was first
	 * reached.
	 */
	private final int stageHeight;

	private static final long MIN_TIME_INTERVAL = 100;
	
	Random random;
	
	/**
	 * contructor.
	 * 
	 * @param stage
	 *            serial of this stage. determines the creating rule.
	 */
	public TribleBuilder(int stage) {
		this.stage = stage;
		random = new Random();
		int maxLevel = GameRule.getHighestTribleArmyLevel(stage);
		int i = 0;
		// Finds the first stage whose highest army level reaches this stage's. The loop stops at i
		// = stage at the latest.
		while (true) {
			if (GameRule.getHighestTribleArmyLevel(i) < maxLevel) {
				i++;
			} else {
				break;
			}
		}
		this.stageHeight = stage - i;
	}

	/**
	 * reset the builder of the trible army.
	 * 
	 * @param timeNow
	 *            the time when the reset action happens.
	 */
	private void reset(long timeNow) {
		// Leaving NONE does not read rushcount, so setting it afterwards is harmless.
		nextState(timeNow);
		rushcount = getRushCount(stage);
	}

	private static int getRushCount(int stage) {
		// Stage 0 has no rushes; stage n gets n + 8. For example, stage 2 gets 10.
		if (stage == 0) {
			return 0;
		}
		return stage + 8;
	}

	/**
	 * see which soldier to create in the trible army. other methods will be
	 * called within this method.
	 * 
	 * @param timeNow
	 *            time of calling this method.
	 * @return type of the soilder to create, or -1 if none.
	 */
	public int createSoldier(long timeNow) {
		// Starts lazily on the first call, using that call's timestamp.
		if (state == STATE_NONE) {
			reset(timeNow);
		}
		int result = -1;
		// Advances at most one state per call, even if several intervals have elapsed.
		if (timeNow >= stateEndTime) {
			nextState(timeNow);
		}
		// A timeinterval of 0 (BEGINING) creates nothing. Spawns are also never closer than
		// MIN_TIME_INTERVAL ms.
		if (timeinterval > 0 && timeNow - lastCreateTime >= MIN_TIME_INTERVAL) {
			if (timeNow - lastCreateTime >= timeinterval) {
				lastCreateTime = timeNow;
				result = getSoldierType();
			}
		}
		return result;
	}

	/**
	 * get the type of soilders to create.
	 * 
	 * @return type of the soldier that comes out.
	 */
	private int getSoldierType() {
		int result;
		int maxLevel = GameRule.getHighestTribleArmyLevel(stage);
		// Returns a type in 11..maxLevel+10; 11 is the lowest type.
		if (maxLevel < 1) {
			result = 11;
		} else {
			switch (maxLevel) {
			case 1:
				result = this.getSoldierTypeMaxLevel2(state);
				break;
			case 2:
				result = this.getSoldierTypeMaxLevel3(state);
				break;
			case 3:
				result = this.getSoldierTypeMaxLevel4(state);
				break;
			default:

				// Stages past 28 use a different mix for the same high level.
				if (stage > 28) {
					result = getSoldierMaxLevelReallyHigh(state, maxLevel);
				} else {
					result = getSoldierMaxLevelHigh(state, maxLevel);
				}

			}
		}
		return result;
	}

	private int getSoldierTypeMaxLevel2(int state) {
		int result;
		switch (state) {
		case STATE_STARTUP:
			result = 11;
			break;
		// Rush gives type 12 one time in 10; other states give it one time in 6.
		case STATE_RUSH:
			result = random.nextInt(10) == 9 ? 12
					: 11;
			break;
		default:
			result = random.nextInt(6) == 5 ? 12
					: 11;
		}
		return result;
	}

	private int getSoldierTypeMaxLevel3(int state) {
		int result;
		switch (state) {
		case STATE_STARTUP:
			result = random.nextInt(7) == 6 ? 12
					: 11;
			break;
		case STATE_RUSH:
			// Rush gives 13 and 12 one time in 12 each; otherwise one time in 10 each.
			int r = random.nextInt(12);
			result = r == 11 ? 13
					: r == 10 ? 12
							: 11;
			break;
		default:
			r = random.nextInt(10);
			result = r == 9 ? 13
					: r == 8 ? 12
							: 11;
		}
		return result;
	}

	/**
	 * get the type of soilders to create. This a sub function of
	 * getSoilderType.
	 * 
	 * @return type of the soldier that comes out.
	 */
	private int getSoldierTypeMaxLevel4(int state) {
		int result;
		switch (state) {
		case STATE_STARTUP:
			result = random.nextInt(7) == 6 ? 12
					: 11;
			break;
		case STATE_RUSH:
			// Out of 20: 14 once, 13 twice (17, 18), 12 three times (14-16), and 11 fourteen
			// times.
			int r = random.nextInt(20);
			result = r == 19 ? 14
					: r > 16 ? 13
							: r > 13 ? 12
									: 11;
			break;
		default:
			// Out of 14: 14 once, 13 twice, 12 three times, and 11 eight times.
			r = random.nextInt(14);
			result = r == 13 ? 14
					: r > 10 ? 13
							: r > 7 ? 12
									: 11;
		}
		return result;
	}

	/**
	 * get the type of soldier when the highest army level is high. The
	 * combination of soldiers is chosen according to the highest level.
	 * 
	 * @return type of the soldier.
	 */
	private int getSoldierMaxLevelHigh(int state, int maxLevel) {
		int result;
		int level, level_half;
		switch (state) {
		case STATE_STARTUP:
			// maxLevel is at least 4 here, so level_half is at least 1. Rolls in the upper half of
			// the range are re-rolled once. For example, maxLevel 12 gives range 0-3, and rolls of
			// 2-3 are re-rolled.
			level_half = maxLevel / 3;
			level = level_half / 2;
			result = random.nextInt(level_half);
			if (result >= level) {
				result = random.nextInt(level_half);
			}
			break;

		case STATE_RUSH:
			result = random.nextInt(maxLevel);

			int high_min = maxLevel / 2;
			int odds = 0;
			// A roll in the upper half is kept only once odds, the count of high rolls, exceeds
			// its distance above high_min plus one. Higher types therefore need more consecutive
			// high rolls. Any low roll is kept at once.
			while (true) {
				if (result >= high_min) {
					if (result >= high_min) {
						odds++;
					}
					if (odds > (result - high_min + 1)) {
						break;
					}
					result = random.nextInt(maxLevel);
				} else {
					break;
				}
			}
			break;

		default:
			// An upper-half roll is re-rolled once. If it lands in the top quarter, it is replaced
			// by a uniform pick from the upper half.
			level_half = maxLevel / 2;
			int level_m_half = maxLevel * 3 / 4;
			result = random.nextInt(maxLevel);
			if (result >= level_half) {
				result = random.nextInt(maxLevel);
				if (result >= level_half) {
					if (result >= level_m_half) {
						result = random.nextInt(level_half) + level_half;
					}
				}
			}
		}
		// Index 0 becomes type 11.
		return result + 11;
	}

	private int getSoldierMaxLevelReallyHigh(int state, int maxLevel) {
		int result, level;
		switch (state) {
		case STATE_STARTUP:
			// Startup draws uniformly from the lower two thirds of the levels.
			result = random.nextInt(maxLevel * 2 / 3);
			level = result + 11;
			break;

		case STATE_RUSH:
			result = random.nextInt(maxLevel);

			int high_min = maxLevel / 2;
			int odds = 0;
			while (true) {
				if (result >= high_min) {
					if (result >= high_min) {
						odds++;
					}
					if (odds > (result - high_min + 1)) {
						break;
					}
					result = random.nextInt(maxLevel);
				} else {
					break;
				}
			}

			level = result + 11;
			break;

		default:
			// total = 3(maxLevel - 2) + 4. The last value gives the top type, the next two give
			// the one below it, and the rest are uniform over the lower types. For example,
			// maxLevel 6 gives 1/16 type 16, 2/16 type 15, and 13/16 spread over 11-14.
			int total = (maxLevel - 2) * 3 + 3 + 1;
			result = random.nextInt(total);
			level = result == total - 1 ? 11
					+ maxLevel - 1
					: result != total - 2
							&& result != total - 3 ? random.nextInt(maxLevel - 2)
							+ 11
							: 11
									+ maxLevel - 2;
		}
		return level;
	}

	/**
	 * another way to get the type of soilder. now it's not used.
	 */
	private int getSoldierTypeMaxLevelHigh(int state, int maxLevel) {
		int result;

		switch (state) {
		case STATE_STARTUP:
			int lowerMax = maxLevel / 3;
			result = random.nextInt(lowerMax);
			break;

		case STATE_RUSH:
			int extra = maxLevel / 4;
			if (extra == 0) {
				extra = 1;
			}
			int lowerlevelCount = maxLevel - extra;
			int tempTotal = lowerlevelCount * 3 + extra;
			int tempRandom = random.nextInt(tempTotal);
			if (tempRandom >= lowerlevelCount * 3) {
				result = random.nextInt(extra) + lowerlevelCount;
			} else {
				result = random.nextInt(lowerlevelCount);
			}
			break;
		default:
			result = random.nextInt(maxLevel);

		}
		return result + 11;
	}

	/**
	 * goes to the next state of building the trible army.
	 * 
	 * @param timeNow
	 *            the time when the state changes.
	 */
	private void nextState(long timeNow) {
		long nextStateInterval = 0;
		switch (state) {
		case STATE_NONE:
			state = STATE_BEGINING;
			break;
		case STATE_BEGINING:
			state = STATE_STARTUP;
			break;
		case STATE_STARTUP:
			state = STATE_NORMAL;
			break;
		case STATE_NORMAL:
			if (rushcount > 0) {
				state = STATE_RUSH;
				rushcount--;
			} else {
				state = STATE_END;
			}
			break;
		case STATE_RUSH:
			state = STATE_REST;
			break;
		case STATE_REST:
			state = STATE_NORMAL;
			break;
		case STATE_END:
			state = STATE_END;
			break;
		}

		switch (state) {

		case STATE_STARTUP:
			// Durations and spawn gaps shrink as the stage rises. For example, stage 10 gives a
			// startup of 40000 - 2 * 5000 = 30000 ms and a gap of 11000 ms.
			nextStateInterval = 40000 - stage / 5 * 5000;
			timeinterval = 12000 - stage / 10 * 1000;
			break;
		case STATE_NORMAL:
			nextStateInterval = 70000 - stage / 4 * 8000;
			timeinterval = 12000 - stage / 3 * 1000;
			break;
		case STATE_RUSH:
			nextStateInterval = 30000;
			timeinterval = 4000 - stage / 4 * 400;
			break;
		case STATE_REST:
			nextStateInterval = 10000 - stage / 10 * 2000;
			timeinterval = 20000 - stage / 5 * 3000;
			break;
		case STATE_BEGINING:
			nextStateInterval = 10000 - stage / 3 * 1000;
			timeinterval = 0;
			break;
		default:
			// END effectively never expires, and re-entering it keeps extending it. Its gap never
			// drops below 4000 ms.
			nextStateInterval = 1000000;
			timeinterval = 12000 - stage / 3 * 500;
			if (timeinterval < 4000) {
				timeinterval = 4000;
			}

		}
		// A negative duration falls back to 10000 ms. For example, NORMAL at stage 40 gives 70000
		// - 80000 = -10000, which becomes 10000.
		if (nextStateInterval < 0) {
			nextStateInterval = 10000;
		}
		// A zero or negative gap becomes 4000 ms, except during BEGINING, which must stay at 0 so
		// no soldiers are created.
		if (timeinterval == 0 && state != STATE_BEGINING) {
			timeinterval = 4000;
		}
		if (timeinterval < 0) {
			timeinterval = 4000;
		}
		stateEndTime = timeNow + nextStateInterval;
	}
}
