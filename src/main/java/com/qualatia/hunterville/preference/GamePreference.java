/*
 * Persists game progress in SharedPreferences: a first-use flag, score, stage, current gold and
 * per-type upgrade levels for soldiers and game elements. Public level methods take an int type
 * from GameConstants and route it through isSoldier or isElement; for elements, a switch picks the
 * matching LevelManager accessor. LevelManager wraps the same SharedPreferences instance, so both
 * layers share one key space. Every setter commits synchronously, and reset wipes the store before
 * rewriting defaults.
 */
package com.qualatia.hunterville.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.util.LogUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GamePreference {
	private static final String FIRST_USE = "first_time";
	private static final String SCORE = "score"; 
	private static final String STAGE = "stage";
	private static final String CURRENT_GOLD = "cur_gold";
	/**
	 * Shared with levelManager; both constructors hand the same instance to it.
	 */
	private SharedPreferences mPreference;
	private LevelManager levelManager;
	
	public GamePreference(Context context, String name) {
		mPreference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		levelManager = new LevelManager(mPreference);
	}

	/**
	 * Uses the app's default preferences file instead of a named one.
	 */
	public GamePreference(Context context) {	
		mPreference = PreferenceManager.getDefaultSharedPreferences(context);
		levelManager = new LevelManager(mPreference);
	}
	/**
	 * Logs every stored key and value, including the soldier and element level keys written by
	 * LevelManager.
	 */
	public void print()
	{
		LogUtil.log("print all preferences ");
		
		Map<String,?> keys = mPreference.getAll();
		Set set = keys.entrySet();
		Iterator iter = set.iterator();
		
		while(iter.hasNext())
		{
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
			LogUtil.log(entry.getKey() + ":" + entry.getValue()); 
		}
		
	}

	/**
	 * Defaults to true when the key was never written, so a fresh install counts as first use.
	 */
	public boolean isFirstUse() {
		return mPreference.getBoolean(FIRST_USE, true);
	}
	
	public void setFirstUse(boolean value) {
		mPreference.edit().putBoolean(FIRST_USE, value).commit();
	}
	
	public int getScore() {
		return mPreference.getInt(SCORE, 0);
	}
	
	public void setScore(int score){
		putInt(SCORE, score);
	}
	
	public int getStage(){
		return mPreference.getInt(STAGE, 0);		
	}
	
	public void setStage(int value){
		putInt(STAGE, value);
	}
	
	public int getCurrentGold(){
		return mPreference.getInt(CURRENT_GOLD, 0);		
	}
	
	public void setCurrentGold(int value){
		putInt(CURRENT_GOLD, value);
	}
		
	
	/**
	 * Clears and commits first so no stale keys survive. levelManager.reset then writes its own
	 * defaults through a separate editor and commit, and it must run after the clear or those
	 * defaults would be wiped too. The same editor is reused afterwards for the top-level defaults
	 * and committed a second time.
	 */
	public void reset(){
		SharedPreferences.Editor editor = mPreference.edit();
		editor.clear();
		editor.commit();
		levelManager.reset();	
		editor.putBoolean(FIRST_USE, true);
		editor.putInt(CURRENT_GOLD, 0);
		editor.putInt(SCORE, 0);
		editor.putInt(STAGE, 0);
		editor.commit();	
			
	}
	
	/**
	 * Reads the stored level for a non-soldier element type; a type matching none of the cases
	 * falls through and yields 0.
	 */
	private static int getElementLevel(LevelManager levelManager, int elementType) {
		int level = 0;

		switch (elementType) {
		case GameConstants.TYPE_BOW_DAMAGE:
			level = levelManager.getBowDamageLevel();
			break;
		case GameConstants.TYPE_BOW_RANGE:
			level = levelManager.getBowRangeLevel();
			break;
		case GameConstants.TYPE_BOW_VELOCITY:
			level = levelManager.getBowVelocityLevel();
			break;
		case GameConstants.TYPE_GOLD_PRODUCTIVE:
			level = levelManager.getGoldLevel();
			break;
		case GameConstants.TYPE_MANA_CAPACITY:
			level = levelManager.getManaCapacity();
			break;
		case GameConstants.TYPE_MANA_COOLTIME:
			level = levelManager.getManaCoolTime();
			break;
		case GameConstants.TYPE_UNIT_COOLTIME:
			level = levelManager.getUnitCoolTime();
			break;
		case GameConstants.TYPE_TOWER_HORDE:
			level = levelManager.getTribleTowerHpLevel();
			break;
		case GameConstants.TYPE_TOWER_UNION:
			level = levelManager.getUnionTowerHpLevel();
			break;
		}
		return level;

	}
	
	/**
	 * Soldier types are checked before element types; a type that is neither returns 0.
	 */
	public int getLevel(int type)
	{
		if(GameConstants.isSoldier(type))
			return levelManager.getSoldierLevel(type);
		else if(GameConstants.isElement(type))
			return getElementLevel(levelManager,type);
		return 0;
	}
	/**
	 * Raises an element by exactly one level only while it is below
	 * GameConstants.getGameElementMaxLevel(type). For example, with a max of 5, a stored 4 becomes
	 * 5, while a stored 5 is left unwritten. Unknown types are ignored.
	 */
	private static void upgradeElement(LevelManager levelManager, int type)
	{
		switch(type)
		{
		case GameConstants.TYPE_BOW_DAMAGE:
			int ad = levelManager.getBowDamageLevel();
			if(ad < GameConstants.getGameElementMaxLevel(type))
				levelManager.setBowDamageLevel(ad+1);
			break;
		case GameConstants.TYPE_BOW_RANGE:
			int ar = levelManager.getBowRangeLevel();
			if(ar < GameConstants.getGameElementMaxLevel(type))
				levelManager.setBowRangeLevel(ar+1);
			break;
		case GameConstants.TYPE_BOW_VELOCITY:
			int av = levelManager.getBowVelocityLevel();
			if(av < GameConstants.getGameElementMaxLevel(type))
				levelManager.setBowVelocityLevel(av+1);
			break;
		case GameConstants.TYPE_GOLD_PRODUCTIVE:
			int eg = levelManager.getGoldLevel();
			if(eg < GameConstants.getGameElementMaxLevel(type))
				levelManager.setGoldLevel(eg+1);
			break;
		case GameConstants.TYPE_MANA_CAPACITY:
			int mc = levelManager.getManaCapacity();
			if(mc < GameConstants.getGameElementMaxLevel(type))
				levelManager.setManaCapacity(mc+1);
			break;
		case GameConstants.TYPE_MANA_COOLTIME:
			int mct = levelManager.getManaCoolTime();
			if(mct < GameConstants.getGameElementMaxLevel(type))
				levelManager.setManaCoolTime(mct+1);
			break;
		case GameConstants.TYPE_UNIT_COOLTIME:
			int uct = levelManager.getUnitCoolTime();
			if(uct < GameConstants.getGameElementMaxLevel(type))
				levelManager.setUnitCoolTime(uct+1);
			break;
		case GameConstants.TYPE_TOWER_HORDE:
			int triTowerHp = levelManager.getTribleTowerHpLevel();
			if(triTowerHp < GameConstants.getGameElementMaxLevel(type))
				levelManager.setTribleTowerHpLevel(triTowerHp +1);
			break;
		case GameConstants.TYPE_TOWER_UNION:
			int unionTowerHp = levelManager.getUnionTowerHpLevel();
			if(unionTowerHp < GameConstants.getGameElementMaxLevel(type))
				levelManager.setUnionTowerHpLevel(unionTowerHp + 1);
			break;
		}
	}
	
	/**
	 * A soldier is raised only if it is a union type below MAX_UNION_ARMY_LEVEL or a trible type
	 * below MAX_TRIBLE_ARMY_LEVEL. At the cap, or if it is neither, nothing is written.
	 */
	public void upgrade(int type)
	{
		if(GameConstants.isSoldier(type))
		{
			int level = levelManager.getSoldierLevel(type);
			//兵種單獨升級 (最高10)
			if((GameConstants.isUnion(type) && level < GameConstants.MAX_UNION_ARMY_LEVEL) 
					|| (GameConstants.isTrible(type) && level < GameConstants.MAX_TRIBLE_ARMY_LEVEL) ) 
			
				levelManager.setSoldierLevel(type, level+1);
		}
		
		else if(GameConstants.isElement(type))
		{
			//非兵種升級
			upgradeElement(levelManager,type);
			
		}
	}
	/**
	 * Writes the level as given, with none of the max checks upgrade applies. The element branch
	 * is tested first here, whereas getLevel tests the soldier branch first.
	 */
	public void setLevel(int type, int level) 
	{
		if(GameConstants.isElement(type))
			setElementLevel(levelManager,type,level);
		else if(GameConstants.isSoldier(type))
			levelManager.setSoldierLevel(type, level);
	}
	/**
	 * Mirrors upgradeElement's switch but stores the value directly; unmatched types write
	 * nothing.
	 */
	private static void setElementLevel(LevelManager levelManager, int type, int level)
	{
		switch(type)
		{
		case GameConstants.TYPE_BOW_DAMAGE:
			levelManager.setBowDamageLevel(level);
			break;
		case GameConstants.TYPE_BOW_RANGE:
			levelManager.setBowRangeLevel(level);
			break;
		case GameConstants.TYPE_BOW_VELOCITY:
			levelManager.setBowVelocityLevel(level);
			break;
		case GameConstants.TYPE_GOLD_PRODUCTIVE:
			levelManager.setGoldLevel(level);
			break;
		case GameConstants.TYPE_MANA_CAPACITY:
			levelManager.setManaCapacity(level);
			break;
		case GameConstants.TYPE_MANA_COOLTIME:
			levelManager.setManaCoolTime(level);
			break;
		case GameConstants.TYPE_UNIT_COOLTIME:
			levelManager.setUnitCoolTime(level);
			break;
		case GameConstants.TYPE_TOWER_HORDE:
			levelManager.setTribleTowerHpLevel(level);
			break;
		case GameConstants.TYPE_TOWER_UNION:
			levelManager.setUnionTowerHpLevel(level);
			break;			
		}
	}

	/**
	 * Maps each upgradeable stat to its own preference key over the outer class's
	 * SharedPreferences. All reads fall back to a default when a key is absent.
	 */
	private static class LevelManager{
		
		/**
		 * Soldier keys are this prefix plus the numeric type, e.g. type 3 becomes "soldier_3".
		 */
		public static final String SOLDIER_PREFIX = "soldier_";
		private static final String BOW_DAMAGE = "arrow_damage_level";
		private static final String BOW_RANGE = "arrow_range";
		private static final String BOW_VELOCITY = "arrow_velocity_level";
		private static final String UNION_TOWER_HP = "union_tower_hp_level";
		private static final String TRIBLE_TOWER_HP = "trible_tower_hp_level";
		private static final String GOLD_LEVEL = "gold_level";
		private static final String MANA_CAPACITY = "mana_capacity_level";
		private static final String MANA_COOLTIME = "mana_cooltime_level";
		private static final String UNIT_COOLTIME = "unit_cooltime";
		
		private SharedPreferences mPreference;
		
		public LevelManager(SharedPreferences preference){
			mPreference = preference;
		}
		
		/**
		 * Types 1 and 11 start at level 1, while 2–8 and 12–20 start at 0. Every element level
		 * starts at 0, and all of it lands in one commit.
		 */
		public void reset() {
			SharedPreferences.Editor editor = mPreference.edit();
			//一般兵種的 level 為1
			editor.putInt(SOLDIER_PREFIX + 1, 1);
			for (int soldierType = 2; soldierType <= 8; soldierType++) {
				editor.putInt(SOLDIER_PREFIX + soldierType, 0);
			}
			
			editor.putInt(SOLDIER_PREFIX + 11, 1);
			for (int soldierType = 12; soldierType <= 20; soldierType++) {
				editor.putInt(SOLDIER_PREFIX + soldierType, 0);
			}
			
			editor.putInt(BOW_DAMAGE, 0);
			editor.putInt(BOW_RANGE, 0);
			editor.putInt(BOW_VELOCITY, 0);
			editor.putInt(UNION_TOWER_HP, 0);
			editor.putInt(TRIBLE_TOWER_HP, 0);
			editor.putInt(GOLD_LEVEL, 0);
			editor.putInt(MANA_CAPACITY, 0);
			editor.putInt(MANA_COOLTIME, 0);
			editor.putInt(UNIT_COOLTIME, 0);
			editor.commit();
		}
		
		/**
		 * These defaults match reset, so a missing key reads the same as a freshly reset one.
		 */
		public int getSoldierLevel(int soldierType) {
			//一般兵種level 初始為1，其他兵種為0
			final String key = SOLDIER_PREFIX + soldierType;
			if( soldierType == 1 || soldierType == 11)
			{
				return mPreference.getInt(key, 1);
			}
			
			return mPreference.getInt(key, 0);
		}

		public void setSoldierLevel(int soldierType, int level) {
			final String key = SOLDIER_PREFIX + soldierType;
			putInt(key, level);
		}
		
		public int getUnionTowerHpLevel() {
			return mPreference.getInt(UNION_TOWER_HP, 0);
		}
		
		public void setUnionTowerHpLevel(int level) {
			putInt(UNION_TOWER_HP, level);
		}
		
		public int getTribleTowerHpLevel() {
			
			return mPreference.getInt(TRIBLE_TOWER_HP, 0);
		}
		
		public void setTribleTowerHpLevel(int level) {
			putInt(TRIBLE_TOWER_HP, level);
		}
		
		public int getBowDamageLevel() {
			return mPreference.getInt(BOW_DAMAGE, 0);
		}
		
		public void setBowDamageLevel(int damage) {
			putInt(BOW_DAMAGE, damage);
		}
		
		public int getBowVelocityLevel() {
			return mPreference.getInt(BOW_VELOCITY, 0);
		}
		
		public void setBowVelocityLevel(int level) {
			putInt(BOW_VELOCITY, level);
		}
		
		public int getBowRangeLevel() {
			return mPreference.getInt(BOW_RANGE, 0);
		}
		
		public void setBowRangeLevel(int level) {
			putInt(BOW_RANGE, level);
		}
		
		/**
		 * The clamp applies only on read: a stored value above MAX_GOLD_LEVEL stays in preferences
		 * but is reported as the max. upgradeElement reads through this getter, so it stops at the
		 * cap.
		 */
		public int getGoldLevel() {
			
			int level =  mPreference.getInt(GOLD_LEVEL, 0);
			if(level <= GameConstants.MAX_GOLD_LEVEL)
				return level;
			else
		        return GameConstants.MAX_GOLD_LEVEL;         //最大級數 5
		}
		
		public void setGoldLevel(int level) {
			putInt(GOLD_LEVEL, level);
		}
		
		public int getManaCoolTime() {
			return mPreference.getInt(MANA_COOLTIME, 0);
		}
		
		public void setManaCoolTime(int coolTime) {
			putInt(MANA_COOLTIME, coolTime);
		}
		
		public int getManaCapacity() {
			return mPreference.getInt(MANA_CAPACITY, 0);
		}
		
		public void setManaCapacity(int capacity) {
			putInt(MANA_CAPACITY, capacity);
		}
		public int getUnitCoolTime()
		{
			return mPreference.getInt(UNIT_COOLTIME, 0);
		}
		public void setUnitCoolTime(int coolTime)
		{
			putInt(UNIT_COOLTIME, coolTime);
		}
		
		/**
		 * Each call opens its own editor and commits at once, blocking on the write.
		 */
		private void putInt(String key, int value) {
			SharedPreferences.Editor editor = mPreference.edit();
			editor.putInt(key, value);
			editor.commit();
		}
	}
	

	/**
	 * Same one-key synchronous commit as LevelManager.putInt, used by the top-level score, stage
	 * and gold setters.
	 */
	private void putInt(String key, int value) {
		SharedPreferences.Editor editor = mPreference.edit();
		editor.putInt(key, value);
		editor.commit();
	}
}
