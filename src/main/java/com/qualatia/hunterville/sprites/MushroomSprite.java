/*
 * Plays a mushroom sprite's tile animation once, one frame per 90 ms, and stops on its last tile,
 * which isEnd reports.
 */
package com.qualatia.hunterville.sprites;

import android.os.SystemClock;

import com.telrora.rokon.Sprite;
import com.qualatia.hunterville.GameRunnable;

public class MushroomSprite extends Sprite implements GameRunnable{

	private long lastFrameTime;
	private static final int ANIMATION_FRAME_PERIOD = 90;
	private final int damage;
	
	public MushroomSprite(float x, float y, float width, float height, int damage) {
		super(x,y, width,height);
		lastFrameTime = SystemClock.uptimeMillis();
		this.damage = damage;
	}

	public int getDamage() {
		return damage;
	}

	public boolean isEnd() {
		// True while the animation is held on its final tile, because animateNextTile never goes
		// past it.
		return textureTile + 1 == texture.getTileCount();
	}
	
	private void animateNextTile(){
		//同一個Sprite圖片的切換
		if(textureTile+1 < texture.getTileCount()){
			textureTile++;
		}
	}

	public boolean isStrikeFrame() {
		// Tile 6 is the frame on which the damage applies.
		return textureTile == 6;
	}
	
	@Override
	public void onRun(long now) {
		if( now - lastFrameTime > ANIMATION_FRAME_PERIOD ){
			lastFrameTime = now;
			animateNextTile();
		}
	}
}
