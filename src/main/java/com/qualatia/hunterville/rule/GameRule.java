/*
 * Turns upgrade levels and stage numbers into game values such as bow stats, tower hit points,
 * mana capacity, upgrade prices and stage scores, each by a closed formula or lookup. Every method
 * is static and reads only its arguments, so no state is shared and calls need no order.
 * getUpgradeRequirement routes a price by asking GameConstants whether the type is a soldier or an
 * element, and all soldier figures are forwarded unchanged to SoldierRule.
 */
package com.qualatia.hunterville.rule;

import com.qualatia.hunterville.constants.GameConstants;

public class GameRule {
	
	public final static int getBowDamage(int level){
		// Level 0 returns this fixed value and skips the formula below, so level 1 gives (int)(34
		// * 0.28) = 9 and level 5 gives (int)(34 * 1.4) = 47.
		int damage = 26;
		if(level == 0)
			return damage;
		float m = 1.4F;
		damage = (int) (34 * (level*m/5));
		return damage;
	}
	
	public final static int getBowCoolTime(int level){
		return 720 - 120 * level;
	}
	
	public final static int getBowVelocity(int level){
		return 120 + 9*level;
	}
	
	public final static int getBowRange(int level){
		return 80 + 20*level;
	}
	
	public final static int getWildFireDamage(int level){
		return 2*level;
	}
	
	public final static int getBombDamage(int level){
		return 2000*level;
	}
	
	public final static int getTowerHP(int level){
		return 6000 * (1 +level);
	}
	
	public final static int getTowerReward(int level)
	{
		return 400 + 450*level;
	}
	
	public final static int getManaCapacity(int level)
	{
		int capacity = 100;
		// Up to level 4 the capacity doubles per level (level 3 gives 100 << 3 = 800); from level
		// 5 it is (level - 2) * 400, so level 5 gives 1200.
		if(level > 4)
		{
			capacity = (level - 2) * 400;
		}
		else
			capacity <<= level;
		return capacity;
	}
	
	public final static int getManaCoolTime(int level){
		
		return 500 - level*60;
		
	}
	
	public final static int getManaCapacityNextLevel(int originCap)
	{
		// Dividing 1.5 times the capacity by 10 until it is at most 100 keeps its leading digits;
		// below 50 the capacity gains originCap/100 hundreds, otherwise one hundred more. For 800:
		// 1200, 120, 12, giving 1600; for 400: 600, 60, giving 900.
		int newCap = originCap + originCap/2;
		while(newCap > 100) {
			 newCap /= 10;
		}
		
		if(newCap < 50)
			return originCap +(originCap/100) * 100;
		else
			return originCap +(originCap/100+1) * 100;
	}
	
	
	public static int getHighestTribleArmyLevel(int stage)
	{
		// Stages below 1 give 0, stages 1 and 2 give 1, and from stage 3 the level climbs in
		// bands, from 2 for stages 3-4 up to 10 from stage 27.
		if(stage < 1)
			return 0;
		
		
		
		if(stage >= 3)
		{
			if(stage < 5)
				return 2;
			else if(stage < 7)
				return 3;
			else if(stage < 9)
				return 4;
			else if(stage < 11)
				return 5;
			else if(stage < 14)
				return 6;
			else if(stage < 17)
				return 7;
			else if(stage < 22)
				return 8;
			else if(stage < 27)
				return 9;
			else
				return 10;
		}
		
		return 1;
	}
	
	public final static int getUpgradeRequirement(int type, int level)
	{
		// Stays -1 when the type is neither a soldier nor an element.
		int price = -1;
		
		if(GameConstants.isSoldier(type))
			price = getSoldierUpgradePrice(type, level);
		else if(GameConstants.isElement(type))
			price = getElementUpgradePrice(type, level);

		return price;
	}
	
	private final static int getElementUpgradePrice(int type, int level)
	{
		int price = 9999999;
		switch(type)
		{
		case GameConstants.TYPE_TOWER_HORDE:
		case GameConstants.TYPE_TOWER_UNION:
			price = 200 * (1 << level);
			break;
		case GameConstants.TYPE_MANA_COOLTIME:
			price = getManaUpgradeValue(level);
			break;
		case GameConstants.TYPE_MANA_CAPACITY:
			price = getManaUpgradeValue(level);
			break;
		case GameConstants.TYPE_GOLD_PRODUCTIVE:
			price= getManaUpgradeValue(level);
			break;
		case GameConstants.TYPE_UNIT_COOLTIME:
			price = 500 * (1 << level);
			break;
		case GameConstants.TYPE_BOW_DAMAGE:
			price = 300 * (1<<level);
			break;
		case GameConstants.TYPE_BOW_VELOCITY:
			int count = 1;
			// Count is 1 at level 0 and 3 * 2^(level-1) above it, except level 4, which uses 3 *
			// (2^3 - 1) = 21; so level 3 costs 2400 and level 4 costs 4200.
			if(level > 0 && level != 4)
				count = 3*(1<<(level-1));
			else if(level == 4){
				count = 3*((1<<(level-1))-1);
			}
			price = 200*count;
			break;
		case GameConstants.TYPE_BOW_RANGE:
			price = 200* (1<<level);
			break;
		}
		return price;
	}
	
	private final static int getManaUpgradeValue(int level)
	{
		int price = -1;
		switch(level)
		{
		case 0:
			price = 300;
			break;
		case 1:
			price = 500;
			break;
		case 2:
			price = 1200;
			break;
		case 3:
			price = 2500;
			break;
		case 4:
			price = 4000;
			break;
		case 5:
			price = 15000;
			break;
		case 6:
			price = 30000;
			break;
		// Reached only for levels outside 0-6; from level 7 the price is 15000 per level above 5,
		// so level 7 costs 30000.
		default:
			if(level < 6)
				price = 300 * (1<<level);
			else
				price = (level - 5) * 15000;
			break;
		}
		return price;				
	}
	
	
	/**
	 * 
	 * Soldier 
	 * please use these functions for soldier attribute.
	 * 
	 */
	
	public final static int getSoldierReward(int type, int level)
	{
		return SoldierRule.getSoldierReward(type, level);
	}
	
	public final static int getSoldierUpgradePrice(int type, int level)
	{
		return SoldierRule.getSoldierUpgradePrice(type, level);
	}
	
	public final static int getSoldierHP(int type, int level){
		return SoldierRule.getSoldierHP(type, level);
	}
	
	public final static int getSoldierCoolTime(int type, int level){
		return SoldierRule.getSoldierCoolTime(type, level);
	}
	
	public final static float getMovingSpeed(int type, int level){
		return SoldierRule.getMovingSpeed(type, level);
	}
	
	public final static int getSoldierProductiveMana(int type)
	{
		return SoldierRule.getSoldierManaPrice(type);
	}
	
	
	public final static int getStageToScore(int stage)
	{
		return fibonacciScore(stage);
	}
	
	/**
	 * Each stage scores the sum of the two before it, from 16 at stage 1 and 10 at stage 0 or
	 * below, so stage 2 gives 26 and stage 3 gives 42.
	 */
	private static int fibonacciScore(int i){  
        if(i >1)  
            return fibonacciScore(i-1)+fibonacciScore(i-2);  
        if(i==1)     
            return 16;  
        return 10;  
    }  
	
	
	
}
