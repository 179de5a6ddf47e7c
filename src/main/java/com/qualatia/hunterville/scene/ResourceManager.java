/*
 * Holds three integer counters (mana, mana capacity and gold), which start at zero or at the
 * values given to the three-argument constructor. Each set method overwrites a counter, and each
 * add or take method shifts it by the signed amount given.
 */
package com.qualatia.hunterville.scene;

/**
 * Class for items which are needed to buy other things.
 * 
 */
public class ResourceManager {

	int mana;
	int manaCapacity;
	int gold;

	public ResourceManager() {
		this.mana = 0;
		this.manaCapacity = 0;
		this.gold = 0;
	}

	public ResourceManager(int mana, int manaCapacity, int gold) {
		super();
		this.mana = mana;
		this.manaCapacity = manaCapacity;
		this.gold = gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void addGold(int gold) {
		this.gold += gold;
	}

	public void takeGold(int gold) {
		this.gold -= gold;
	}

	public int getGold() {
		return gold;
	}

	public void setMana(int mana) {
		this.mana = mana;
	}

	public void addMana(int mana) {
		this.mana += mana;
	}

	/**
	 * Nothing here compares mana with manaCapacity or stops a counter from dropping below zero.
	 */
	public void takeMana(int mana) {
		this.mana -= mana;
	}

	public int getMana() {
		return mana;
	}

	public void addManaCapacity(int manaCapacity) {
		this.manaCapacity += manaCapacity;
	}

	public void setManaCapacity(int manaCapacity) {
		this.manaCapacity = manaCapacity;
	}

	public int getManaCapacity() {
		return manaCapacity;
	}
}
