/*
 * Holds one soldier's combat, movement and cost stats for a given type and level, filled once by
 * getInstance from the GameRule and SoldierRule tables. Speeds and ranges are multiplied by the
 * GameActivity scale factors, so they are in screen units rather than raw rule values.
 */
package com.qualatia.hunterville.model;

import com.badlogic.gdx.math.Vector2;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.rule.SoldierRule;

public class SoldierFeature {
	public int type = 0;
	public int attackDamage = 0;
	public float attackRange = 0f;
	public int level = 0;
	public int reward = 0;
	public int coolTime = 0;
	public int maxHp = 0;
	public float reboundRange = 0F;
	public Vector2 velocity = new Vector2();
	public boolean isUnion = false;
	public int price = 0;
	
	public void dispose()
	{
		type = 0;
		attackDamage = 0;
		attackRange = 0f;
		reward = 0;
		// After dispose, velocity is null, so init or any velocity access on this instance throws
		// NullPointerException.
		velocity = null;
	}
	
	private void init(int type, int level)
	{
		this.type = type;
		this.level = level;
		this.isUnion = GameConstants.isUnion(type);

		reward = GameRule.getSoldierReward(type, level);
		coolTime = GameRule.getSoldierCoolTime(type, level);

		velocity.x = GameRule.getMovingSpeed(type, level) * GameActivity.widthScale;
		
		//垂直速度另乘 0.74
		velocity.y = GameRule.getMovingSpeed(type, level) * GameActivity.heightScale * 0.74F;

		attackDamage = SoldierRule.getAttackDamage(type, level);

		attackRange = SoldierRule.getAttackRange(type, level) * GameActivity.gameScale;
		reboundRange = SoldierRule.getReboundRange(type, level) * GameActivity.gameScale;
		maxHp = SoldierRule.getSoldierHP(this.type, this.level);

		price = SoldierRule.getSoldierManaPrice(type);
		
	}
	
	/**
	 * Only way to run the private init; a plain new SoldierFeature keeps every stat at zero.
	 */
	public static SoldierFeature getInstance(int type, int level)
	{
		SoldierFeature feature = new SoldierFeature();
		feature.init(type, level);
		return feature;
	}
	
}
