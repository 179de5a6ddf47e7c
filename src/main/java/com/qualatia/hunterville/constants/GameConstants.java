/*
 * Defines the integer type codes for the game's upgradeable items and maps each code to a display
 * name, an upgrade description and a maximum level. The codes fall in three bands: union soldiers
 * 1 to 8, trible soldiers 11 to 20 and upgrade elements 31 to 39. The is* predicates test these
 * bands, and the lookup methods branch on them, returning null or 0 for codes outside every band.
 * One shared Typeface loaded from an asset font is cached here, and the soldier body and foot
 * padding lookups are forwarded to BodyAreaData.
 */
package com.qualatia.hunterville.constants;

import android.content.Context;
import android.graphics.Typeface;

import com.qualatia.hunterville.data.BodyAreaData;

public class GameConstants
{
    /**
     * Union soldier codes run from 1 to 8, each one more than the last; isUnion tests exactly this
     * range.
     */
    public static final int UNION_ARMY_LEVEL_1 = 1;
    public static final int UNION_ARMY_LEVEL_2 = UNION_ARMY_LEVEL_1 + 1;
    public static final int UNION_ARMY_LEVEL_3 = UNION_ARMY_LEVEL_2 + 1;
    public static final int UNION_ARMY_LEVEL_4 = UNION_ARMY_LEVEL_3 + 1;
    public static final int UNION_ARMY_LEVEL_5 = UNION_ARMY_LEVEL_4 + 1;
    public static final int UNION_ARMY_LEVEL_6 = UNION_ARMY_LEVEL_5 + 1;
    public static final int UNION_ARMY_LEVEL_7 = UNION_ARMY_LEVEL_6 + 1;
    public static final int UNION_ARMY_LEVEL_8 = UNION_ARMY_LEVEL_7 + 1;
    
    /**
     * Trible codes start at 11 and run to 20, which leaves 9 and 10 unused between the two bands.
     */
    public static final int TRIBLE_ARMY_LEVEL_1 = 11;
    public static final int TRIBLE_ARMY_LEVEL_2 = TRIBLE_ARMY_LEVEL_1 + 1;
    public static final int TRIBLE_ARMY_LEVEL_3 = TRIBLE_ARMY_LEVEL_2 + 1;
    public static final int TRIBLE_ARMY_LEVEL_4 = TRIBLE_ARMY_LEVEL_3 + 1;
    public static final int TRIBLE_ARMY_LEVEL_5 = TRIBLE_ARMY_LEVEL_4 + 1;
    public static final int TRIBLE_ARMY_LEVEL_6 = TRIBLE_ARMY_LEVEL_5 + 1;
    public static final int TRIBLE_ARMY_LEVEL_7 = TRIBLE_ARMY_LEVEL_6 + 1;
    public static final int TRIBLE_ARMY_LEVEL_8 = TRIBLE_ARMY_LEVEL_7 + 1;
    public static final int TRIBLE_ARMY_LEVEL_9 = TRIBLE_ARMY_LEVEL_8 + 1;
    public static final int TRIBLE_ARMY_LEVEL_10 = TRIBLE_ARMY_LEVEL_9 + 1;
    
    /**
     * Element codes 31 to 39 are contiguous, and isElement tests the range only by its two ends,
     * so a new element code must stay inside it or that check must change.
     */
    public static final int TYPE_TOWER_HORDE = 31;
    public static final int TYPE_MANA_COOLTIME = 32;
    public static final int TYPE_MANA_CAPACITY = 33;
    public static final int TYPE_GOLD_PRODUCTIVE = 34;
    public static final int TYPE_UNIT_COOLTIME = 35;
    public static final int TYPE_TOWER_UNION = 36;
    public static final int TYPE_BOW_DAMAGE = 37;
    public static final int TYPE_BOW_VELOCITY = 38;
    public static final int TYPE_BOW_RANGE = 39;
    
    /**
     * Each equals how many codes its band defines: 10 trible and 8 union.
     */
    public static final int MAX_TRIBLE_ARMY_TYPE = 10;
    public static final int MAX_UNION_ARMY_TYPE = 8;
    
    public static final int MAX_TRIBLE_ARMY_LEVEL = 10;
    public static final int MAX_UNION_ARMY_LEVEL = 10;
    
    public static final int MAX_BOW_RANGE_LEVEL = 5;
    public static final int MAX_BOW_VELOCITY_LEVEL = 5;
    public static final int MAX_BOW_DAMAGE_LEVEL = 5;
    public static final int MAX_UNIT_COOLTIME_LEVEL = 5;
    public static final int MAX_GOLD_LEVEL = 5;
    public static final int MAX_MANA_CAPACITY_LEVEL = 8;
    public static final int MAX_MANA_COOLTIME_LEVEL = 8;
    public static final int MAX_TOWER_HP_LEVEL = 5;
    
    /**
     * Returned as the max level for codes that fall in no band.
     */
    public static final int DEFAULT_ELEMENT_LEVEL = 0;
    
    /**
     * Element codes are matched first, and anything else falls to the soldier check. For example,
     * type 12 skips the switch, is a soldier but not union, and yields MAX_TRIBLE_ARMY_LEVEL 10,
     * while type 25 yields 0. For every code this gives the same result as getGameElementMaxLevel.
     */
    public static final int getMaxLevelByType(int type)
    {
        switch (type)
        {
        case TYPE_BOW_DAMAGE:
            return MAX_BOW_DAMAGE_LEVEL;
        case TYPE_BOW_RANGE:
            return MAX_BOW_RANGE_LEVEL;
        case TYPE_BOW_VELOCITY:
            return MAX_BOW_VELOCITY_LEVEL;
        case TYPE_GOLD_PRODUCTIVE:
            return MAX_GOLD_LEVEL;
        case TYPE_MANA_CAPACITY:
            return MAX_MANA_CAPACITY_LEVEL;
        case TYPE_MANA_COOLTIME:
            return MAX_MANA_COOLTIME_LEVEL;
        case TYPE_TOWER_HORDE:
        	return MAX_TOWER_HP_LEVEL;
        case TYPE_TOWER_UNION:
            return MAX_TOWER_HP_LEVEL;
        case TYPE_UNIT_COOLTIME:
            return MAX_UNIT_COOLTIME_LEVEL;
        }
        
        if (isSoldier(type))
        {
        	if (isUnion(type))
        	{
        		return MAX_UNION_ARMY_LEVEL;
        	}
        	else
        	{
        		return MAX_TRIBLE_ARMY_LEVEL;
        	}
        }
        else
        {
        	return DEFAULT_ELEMENT_LEVEL;
        }
    }
    
    public static boolean isUnion(int type)
    {
    	return  ((type >= GameConstants.UNION_ARMY_LEVEL_1) 
            && (type <= GameConstants.UNION_ARMY_LEVEL_8));
    }
    
    public static boolean isTrible(int type)
    {
    	return ((type >= GameConstants.TRIBLE_ARMY_LEVEL_1) 
            && (type <= GameConstants.TRIBLE_ARMY_LEVEL_8));
    }
    
    public static boolean isSoldier(int type)
    {
    	// True for 1 to 8 and for 11 to 20.
    	return isUnion(type)
            || ((type >= GameConstants.TRIBLE_ARMY_LEVEL_1)
            && (type <= GameConstants.TRIBLE_ARMY_LEVEL_10));
    }
    
    public static boolean isElement(int type)
    {
    	return ((type >= GameConstants.TYPE_TOWER_HORDE)
            && (type <= GameConstants.TYPE_BOW_RANGE));
    }
    
    /**
     * Soldier names exist only for codes 1 to 8, so trible codes return null, as do
     * TYPE_TOWER_HORDE and codes outside every band.
     */
    public static String getGameElementName(int type)
    {
    	if (isSoldier(type))
    	{
    		return getSoldierNameByType(type);
    	}
    	else
    	{
    		if (isElement(type))
    		{
    			return getElementNameByType(type);
    		}
    		else
    		{
    			return null;
    		}
    	}
    }
    
    /**
     * Shared across all calls once created, so only the first context given to getDefaultTypeface
     * is used to read the asset.
     */
    private static Typeface gTypeface;
    public static final Typeface getDefaultTypeface(Context context)
    {
        if (null == gTypeface)
        {
            gTypeface = Typeface.createFromAsset(context.getAssets(), "CheyenneHandBold.ttf");
        }
        return gTypeface;
    }
    
    public static final void loadTypeface(Context context)
    {
        // Unlike getDefaultTypeface, this always reloads the font and replaces the cached
        // instance.
        gTypeface = Typeface.createFromAsset(context.getAssets(), "CheyenneHandBold.ttf");
    }
    
    private static String getSoldierNameByType(int type)
    {
    	String text = null;
    	switch (type)
        {
            case 1:
                text = "Jason";
                break;
            case 2:
                text = "Bond";
                break;
            case 3:
                text = "T700";
                break;
            case 4:
                text = "Jack";
                break;
            case 5:
                text = "Ryan";
                break;
            case 6:
                text = "Edward";
                break;
            case 7:
                text = "Kick-ass";
                break;
            case 8:
                text = "Superguy";
                break;
    	}
    	
    	return text;
    }
    
    private static String getElementNameByType(int type)
    {
    	String text = null;
		switch (type)
    	{
    	    case TYPE_BOW_DAMAGE:
                text = "Damage";
                break;
            case TYPE_BOW_RANGE:
            	text = "Range";
                break;
            case TYPE_BOW_VELOCITY:
            	text = "Speed";
                break;
            case TYPE_GOLD_PRODUCTIVE:
            	text = "Gold";
                break;
            case TYPE_MANA_CAPACITY:
            	// Embedded line breaks split the longer labels over two lines.
            	text = "Max\nMana";
                break;
            case TYPE_MANA_COOLTIME:
            	text = "Mana\nGrowth";
                break;
            case TYPE_TOWER_UNION:
            	text = "Tower\nDefence";
                break;
            case TYPE_UNIT_COOLTIME:
            	text = "Cool\nTime";
                break;
    	}
    	
    	return text;
    }
    
    /**
     * Types 19 and 20 are soldiers though not isTrible, so like 11 to 18 they get
     * MAX_TRIBLE_ARMY_LEVEL here, as in getMaxLevelByType.
     */
    public static int getGameElementMaxLevel(int type)
    {
    	// Union is checked first because isSoldier also accepts union codes, so union codes keep
    	// their own cap.
    	if (isUnion(type))
    	{
    		return MAX_UNION_ARMY_LEVEL;
    	}
    	else
    	{
    		if (isSoldier(type))
    		{
    			return MAX_TRIBLE_ARMY_LEVEL;
    		}
    		else
    		{
    			if (isElement(type))
    			{
    				return getElementMaxLevel(type);
    			}
    			else
    			{
    				// Codes outside every band get 0.
    				return 0;
    			}
    		}
    	}
    }
    
    /**
     * Both towers share MAX_TOWER_HP_LEVEL, as in getMaxLevelByType.
     */
    private static int getElementMaxLevel(int type)
    {
    	// This stays 0 for any element code without a case, though all nine element codes have
    	// one.
    	int ret = 0;
    	
		switch (type)
    	{
    	    case TYPE_BOW_DAMAGE:
                ret = GameConstants.MAX_BOW_DAMAGE_LEVEL;
                break;
            case TYPE_BOW_RANGE:
            	ret = GameConstants.MAX_BOW_RANGE_LEVEL;
                break;
            case TYPE_BOW_VELOCITY:
            	ret = GameConstants.MAX_BOW_VELOCITY_LEVEL;
                break;
            case TYPE_GOLD_PRODUCTIVE:
            	ret = GameConstants.MAX_GOLD_LEVEL;
                break;
            case TYPE_MANA_CAPACITY:
            	ret = GameConstants.MAX_MANA_CAPACITY_LEVEL;
                break;
            case TYPE_MANA_COOLTIME:
            	ret = GameConstants.MAX_MANA_COOLTIME_LEVEL;
                break;
            case TYPE_TOWER_HORDE:
            case TYPE_TOWER_UNION:
            	ret = GameConstants.MAX_TOWER_HP_LEVEL;
                break;
            case TYPE_UNIT_COOLTIME:
            	ret = GameConstants.MAX_UNIT_COOLTIME_LEVEL;
                break;
    	}
    	
    	return ret;
    }
    
    public static String getUpgradeDescription(int type)
    {
    	String text = null;
    	// Every soldier code, union or trible, shares this one description.
    	if (isSoldier(type))
    	{
    		text = "Advance Attack\nAnd Hp Points";
    	}
    	else
    	{
    		if (isElement(type))
    		{
    			text = getElementUpgradeDescription(type);
    		}
    	}
    	
    	return text;
    }
    

    /**
     * Returns null for TYPE_TOWER_HORDE, which has its own case, and for any code that is not an
     * element.
     */
    private static String getElementUpgradeDescription(int type)
    {
    	String des = null;
    	switch (type)
        {
            case TYPE_BOW_DAMAGE:
                des = "Advance Attack\nOf Fire Arrow";
                break;
            case TYPE_BOW_RANGE:
            	des = "Enlarge Attack\nRange Of Fire Arrow";
                break;
            case TYPE_BOW_VELOCITY:
            	des = "Raise The Speed\nOf Fire Arrow";
                break;
            case TYPE_GOLD_PRODUCTIVE:
            	des = "Increase The\nCoin Bonus\nWhen Level Cleared";
                break;
            case TYPE_MANA_CAPACITY:
            	des = "Expand The\nContents Of Mana";
                break;
            case TYPE_MANA_COOLTIME:
            	des = "Shorten The\nCool Time Of Mana";
                break;
            case TYPE_TOWER_HORDE:
            	des = null;
                break;
            case TYPE_TOWER_UNION:
            	des = "Strengthen\nTower Defense";
                break;
            case TYPE_UNIT_COOLTIME:
            	des = "Shorten The\nCool Time of Units";
                break;
        }
    	
    	return des;
    }
    
    /**
     * These four methods pass their arguments unchanged to BodyAreaData, keyed by soldier type and
     * level, plus a status for the body paddings.
     */
    public static final float getSoldierBodyPaddingLeft(int type, int level, int status)
    {
    	return BodyAreaData.getBodyPaddingLeft(type, level, status);
    }
    
    public static final float getSoldierBodyPaddingRight(int type, int level, int status)
    {
    	return BodyAreaData.getBodyPaddingRight(type, level, status);
    }
    
    public static final float getFootPaddingBottom(int type, int level)
    {
    	return BodyAreaData.getFootPaddingBottom(type, level);
    }
    
    public static final float getFootPaddingLeft(int type, int level)
    {
    	return BodyAreaData.getFootPaddingLeft(type, level);
    }
    
    /**
     * True only for tile values 4 and 5.
     */
    public static final boolean isSupermanLaserTextureTile(int tile)
    {
        if ((tile == 4) 
                || (tile == 5))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
