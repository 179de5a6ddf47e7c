/*
 * A tower-like unit whose hit points come from its level, which can be shaken about its starting
 * position and which pulses in colour and alpha after being injured. setLevel has to run before
 * use, because it sets hp, the two damage thresholds and the feature record. onRun checks the
 * injury state at most once every 800 ms, steps the pulse on every call, and plays the breakdown
 * sound whenever towerCondition differs from the value it last saw.
 */
package com.qualatia.hunterville.sprites;

import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Shakable;
import com.qualatia.hunterville.Upgradable;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.model.Soldier;
import com.qualatia.hunterville.model.SoldierFeature;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.scene.GameScene;

public class Hall extends Soldier implements Shakable, Upgradable, GameRunnable {	
    protected static final int STATUS_SOLID = 1;
    protected static final int STATUS_STABLE = 2;
    protected static final int STATUS_DAMAGED = 3;
    protected static final int ONE_ANIMATION_TIME = 800;
    
	protected GameScene scene;
    
    protected int level;
    protected int towerCondition;
    protected int stage_1;
    protected int stage_2;
    protected int fadeDirection;
    
	private float originX;
	private float originY;
	private int lastTowerCondition;

	public Hall(float x, float y, float width, float height, GameScene s) {
		super(x, y, width, height);
		originX = x;
		originY = y;
		scene = s;
		fadeDirection = 0;
	}
	
	public void setLevel(int level) {
		this.level = level;
		hp = GameRule.getTowerHP(level);
		// Thresholds at two thirds and one third of hp, using integer division; e.g. hp 300 gives
		// 200 and 100.
		stage_1 = hp * 2 / 3;
		stage_2 = hp / 3;
		towerCondition = STATUS_SOLID;
		lastTowerCondition = STATUS_SOLID;
		// The feature record takes its max hp from the value just set, so hp has to be assigned
		// first.
		setupFeature();
	}
	
	protected void setupFeature() {
		feature = new SoldierFeature();
		feature.maxHp = hp;
		status = STATUS_STAND;
	}
	
	@Override
	public void onShake(float delta_x, float delta_y) {
		// Offsets are applied to the original position rather than added up, so repeated shakes
		// never drift the hall.
		x = originX + delta_x;
		y = originY + delta_y;
	}

	@Override
	public void onUpgrade(GamePreference prefer) {
		
	}
	
	@Override
	public void onRun(long runTime) {
        // The injury check and the colour reset run at most once per 800 ms of game time.
        if (runTime - lastAnimationTime > ONE_ANIMATION_TIME) {
        	lastAnimationTime = runTime;
        	// Injure level.
        	if (hasInjured()) {
        		fadeDirection = -1;
        	} else {
        		fadeDirection = 0;
        		setAlpha(1);
        		setRGB(1, 1, 1);
        	}
        	// While injured, clearInjure is called when alpha is at or above 0.8 at the moment of
        	// the check.
        	if (fadeDirection != 0) {
        		if (alpha >= 0.8f) {
        			clearInjure();
        		} else if (alpha < 0.01f) {
        			fadeDirection = 1;
        		}
        	}
        }
   		// The pulse changes alpha and colour by 0.02 per call and reverses at 0.99 and 0.5;
   		// starting from alpha 1 going down, about 25 calls reach the lower bound.
   		if (fadeDirection != 0) {
   	   		if (alpha >= 0.99f) {
   				fadeDirection = -1;
   			} else if (alpha < 0.5f) {
        		fadeDirection = 1;
   			}
   	   		alpha += fadeDirection * 0.02f;
   	   		red += fadeDirection * 0.02f;
   	   		green += fadeDirection * 0.02f;
   	   		blue += fadeDirection * 0.02f;
   		}
   		// Remembering the last condition makes the sound play once per change, not every frame.
   		if (lastTowerCondition != towerCondition) {
   			lastTowerCondition = towerCondition;
   			// Play sound.
   			playBreakdownSound();
   		}
	}
	
	private void playBreakdownSound() {
		scene.playSound(this, SoundConstants.sound_house_breakdown);
    }
}
