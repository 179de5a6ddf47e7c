/*
 * Computes soldier rewards, prices, hit points, cool times, attack damage, ranges and speeds from
 * a numeric type and an upgrade level. Most stats start from the rank getTypeRank derives from the
 * type, so types below 11 and from 11 on share one rank scale. A Fibonacci-like recursion or a
 * power of two gives the base, a per-level percentage raises it, and per-type switches then
 * rescale or replace it. All methods are static and stateless, and each switch keeps a preset
 * value for types it does not list.
 */
package com.qualatia.hunterville.rule;

import com.qualatia.hunterville.constants.GameConstants;

public class SoldierRule {
	
	public final static int getSoldierReward(int type, int level)
	{
		
		int price = 7;
		int rank = getTypeRank(type);
		
		// Ranks 0-5 pay 7 << rank (rank 5 gives 224) and higher ranks double from 280, so rank 6
		// gives 560. Each level adds a tenth of that base, rounded down first: base 28 at level 3
		// gives 28 + 2 * 3 = 34.
		if(rank < 6)
			price *= (1<<rank);
		else
			price = (7*40) * (1<<(rank -5));
		
		price += price/10 * level;
		return price;
	}
	
	public final static int getSoldierManaPrice(int type)
	{
		int price = 0;
		switch(type)
		{
		case 1:
			price = 10;
			break;
		case 2:
			price = 30;
			break;
		case 3:
			price = 100;
			break;
		case 4:
			price = 250;
			break;
		case 5:
			price = 750;
			break;
		case 6:
			price = 1500;
			break;
		case 7:
			price = 3000;
			break;
		case 8:
			price = 6000;
			break;
		}
		return price;
	}
	
	public final static int getSoldierUpgradePrice(int type, int level)
	{
		// Returned for types without a case. Type 1 scales by level alone, so its level 0 costs 0,
		// while the others scale by level + 1.
		int price = 999999;
		
		switch(type)
		{
		case 1:
			price = (level) * 200;
			break;
		case 2:
			price = (level+1) * 400;
			break;
		case 3:
			price = (level+1) * 800;
			break;
		case 4:
			price = (level+1) * 1000;
			break;
		case 5:
			price = (level+1) * 1500;
			break;
		case 6:
			price = (level + 1) * 2000;
			break;
		case 7:
			price = (level + 1) * 3000;
			break;
		case 8:
			price = (level + 1) * 4000;
			break;
		}
		return price;
	}
	
	public final static int getSoldierHP(int type, int level)
	{
		int rank = getTypeRank(type);
		int value = 0;
		float weight = 1.5F;
		
		// Base HP grows like Fibonacci from 160 and 210 (rank 2 gives 370); each level adds 15
		// percent of it, so rank 1 at level 4 gives 210 + 126 = 336.
		value = fibonacciHP(rank+1);
		
		if(GameConstants.isUnion(type))
		{
			value += (int)(weight*level * value/10);
		}
		else
		{
			value += (int)(weight*level * value/10);	
		}
		
		
		// Types 1 and 4 then grow again by 12 percent per level, type 5 is set to 9999999 and type
		// 13 is cut to 92 percent.
		if(type == 1)
		{
			weight = 1.2F;
			value = (int) (value + value*level * weight/10);
		}
		else if(type == 5)
		{
			value = 9999999;
		}
		else if(type == 4)
		{
			weight = 1.2F;
			value = (int) (value + value*level * weight/10);
		}
		else if(type == 13)
		{
			value = (int) (value * 0.92F);
		}
		
		return value;
	}
	
	private static int fibonacciHP(int i){  
        if(i >2)  
            return fibonacciHP(i-1)+fibonacciHP(i-2);  
        if(i==2)  
            return 210;  
        return 160;  
    }
	
	public final static int getSoldierCoolTime(int type, int level)
	{
		
		int rank = getTypeRank(type);
		
		int value = 0;
		
		value = 1 << (rank);
		
		// The base is 2 to the rank, except ranks 5 to 7, which take 24, 36 and 72.
		switch(rank)
		{
		case 5:
			value = 24;
			break;
		case 6:
			value = 36;
			break;
		case 7:
			value = 72;
		}
		
		value = value * 1000;
		// Each level removes 5 percent of the scaled base, so rank 2 (4000) at level 2 gives 4000
		// - 200 * 2 = 3600.
		value = value - value/20 * level;
		return value;
	}
	
	public final static int getAttackDamage(int type, int level)
	{
		int rank = getTypeRank(type);
		
		float weight = 1.6F;
		
		// Base damage follows a Fibonacci-like series from 3 and 5 (rank 3 gives 13) and gains 16
		// percent per level before the per-type adjustment.
		int value = fibonacciAttack(rank +1);

		if(GameConstants.isUnion(type))
		{
			value = (int) (value + value * (weight*level/10));
		}
		else
		{
			value = (int) (value + value * (weight*level/10));
		}
		value = adjustAttackDamaage(type, level, value);
		
		return  value;
		
	}
	
	private static int fibonacciAttack(int i){  
        if(i >2)  
            return fibonacciAttack(i-1)+fibonacciAttack(i-2);  
        if(i ==2)  
            return 5;      
        return 3;  
    }  
	
	private final static int adjustAttackDamaage(int type, int level, int value)
	{
		int mRate;
		// Each case multiplies before dividing, so integer rounding happens once: type 4 with 13
		// gives 13 * 5 / 4 = 16. Type 3 is scaled by 9/4 below level 5, 10/4 for levels 5-9 and
		// 2/4 at level 10; type 6 is halved below level 10 and raised by half at 10. Unlisted
		// types keep the value.
		switch(type)
		{
		case 1:
			break;
		case 2:
			value = value * 2;
			break;
		case 3:
			if(level == 10)
				mRate = 2;
			else if(level >= 5)
				mRate = 10;
			else
				mRate = 9;
			value = value *mRate/4;
			break;
		case 4:
			mRate = 5;
			value = (int) (value * mRate/4);
			break;
		case 5:
			break;
		case 6:
			if(level == 10)
				mRate = 3;
			else
				mRate = 1;
			value = value * mRate/2;
			break;
			
		case 7:
			value = value /2; 
			break;
		case 8:
			mRate = 3;
			value = (int) (value * mRate /2);
			break;
		case 11:
			break;
		case 12:
			break;
		case 13:
			mRate = 3;
			if(level == 5)
				value = value * mRate/2;
			break;
		case 14:
			mRate = 5;
			if(level >=2)
				value = (int) (value * mRate /4);
			break;
		case 15:
			mRate = 8;
			value = value * mRate/4;
			break;
		case 16:
			mRate = 7;
			value = value * mRate/4;
			break;
		case 17:
			mRate = 6;
			value = value * mRate /4;
			break;
		case 18:
			mRate = 8;
			value = value * mRate /4;
			break;
		}
		
		return value;
	}
	
	public final static int getAttackRange(int type, int level)
	{
		int value = 0;
		// Only types 2, 3 and 8 get a range here; every other type gets 0.
		switch(type)
		{
		case 2:
			if(level < 5)
				value = 20;
			else if(level < 10)
				value = 40;
			else
				value = 60;
			break;
			
		case 3:
			if(level < 5)
				value = 30;
			else if(level <10)
				value = 30;
			else
				value = 30;
			break;
		
		case 8:
			if(level < 5)
				value = 50;
			else if(level <10)
				value = 50;
			else
				value = 50;
			break;
		}
		return value;
	}
	
	public final static int getAttackRange(int type, int level, float tilt)
	{
		int value = 0;
		// Results can be negative, as for types 1 and 5, and types without a case get 0.
		switch(type)
		{
		case 1:
			if(level < 5)
				value = -80;
			else if(level < 10)
				value = -70;
			else 
				value = -60;	
			break;
		case 2:
			if(level < 5)
				value = 10;
			else if(level < 10)
				value = 20;
			else 
				value = 30;	
			break;
			
		case 3:
			if(level < 5)
				value = 30;
			else if(level <10)
				value = 40;
			else
				value = 50;
			break;
		case 4:
			if(level < 5)
				value = 0;
			else if(level <10)
				value = 0;
			else
				value = 0;
			break;
		case 5:
			if(level < 5)
				value = -50;
			else if(level <10)
				value = -23;
			else
				value = -25;
			break;
		
		case 6:
			if(level < 5)
				value = 0;
			else if(level <10)
				value = 5;
			else
				value = 13;
			break;
		case 7:
			if(level < 5)
				value = 120;
			else if(level <10)
				value = 97;
			else
				value = 63;
			break;
		case 8:
			value = 200;
			break;
		case 11:
			if(level < 5)
				value = 23;
			else if(level <10)
				value = 23;
			else
				value = 23;
			break;
		case 12:
			if(level < 5)
				value = 56;
			else if(level <10)
				value = 34;
			else
				value = 44;
			break;
		case 13:
			if(level < 5)
				value = 36;
			else if(level <10)
				value = 93;
			else 
				value = 106;
			break;
		}
		return value;
	}
	
	public final static int getReboundRange(int type, int level)
	{
		return 20;
		
	}
	
	public final static float getMovingSpeed(int type, int level)
	{
		float value= 116.100006f;
		
		// Speed is the type's base plus the level, times 4.3: a base of 25 at level 3 gives (25 +
		// 3) * 4.3 = 120.4. Types in neither group keep the preset value.
		if(GameConstants.isUnion(type))
		{
			value = ( getUnionSoldierSpeed(type) + level) * 4.3f;
		}
		else if(GameConstants.isTrible(type))
		{
			value = (getTribeSoldierSpeed(type) + level) * 4.3f;
		}
		
		
		return value;
	}
	
	private final static float getUnionSoldierSpeed(int type)
	{
		// Types without a case get 20, not this initial 27.
		float value = 27f;
		switch(type)
		{
		case 1:
			value = 27f;
			break;
		case 2:
			value = 25f;
			break;
			
		case 3:
			value = 29f;
			break;
			
		case 4:
			value = 27f;
			break;
		case 5:
			value = 34f;
			break;
		case 6:
			value = 30f;
			break;
		case 7:
			value = 30f;
			break;
		case 8:
			value = 27f;
			break;	
		default:
			value = 20f;
			break;
		}
		
		return value;
	}

	private final static float getTribeSoldierSpeed(int type)
	{
		// Types without a case get 20, not this initial 29.
		float value = 29f;
		switch(type)
		{
		case 11:
			value = 25f;
			break;
			
		case 12:
			value = 28f;
			break;
			
		case 13:
			value = 27f;
			break;
		case 14:
		case 17:
		case 19:
			value = 29f;
			break;
		case 15:
			value = 28f;
			break;
		case 16:
			value = 30f;
			break;
		case 18:
			value = 31f;
			break;
		case 20:
			value = 25f;
			break;
		default:
			value = 20f;
			break;
		}
		
		return value;
	}
	
	/***
	 * 
	 * @param type
	 * @return  type - 11 for types from 11 on, otherwise type - 1
	 */
	
	private final static int getTypeRank(int type)
	{
		int value = 0;
		if(type >= 11)
		{
			value = type - 11;
		}
		else
		{
			value = type -1;
		}
		
		
		return value;
	}
}
