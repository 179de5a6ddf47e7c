/*
 * Runs the mana generator shown in the game scene and draws it as five stacked layers: the body, a
 * pulsing glow, an animated fire, the wood and a level label. setupManaBooster must be called
 * before any per-frame or tap handling, because onRun, onSingleTapUp and lossMana all read and
 * change mana through the shared ResourceManager. onRun adds mana once per manaCoolTime and keeps
 * the amount between zero and the capacity. Once mana reaches half the capacity the sprite starts
 * "boiling": the body switches tiles and the glow alpha starts to pulse. A tap while boiling
 * spends half the capacity to raise the level, up to level 6. Each upgrade makes the next tick
 * come sooner.
 */
package com.qualatia.hunterville.sprites;

import android.graphics.Typeface;
import android.os.SystemClock;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.RelativeRectF;
import com.qualatia.hunterville.Shakable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.Upgradable;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.scene.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

public class ManaBoosterSprite extends GameObject implements Shakable, Upgradable, GameRunnable {
	
	/**
	 * Minimum milliseconds between fire frame steps. The step only runs inside a mana tick, so
	 * manaCoolTime also limits how often it happens.
	 */
	private static final int FIRE_ANIMATION_PERIOD = 60;
	/**
	 * Ping-pong order of fire tiles. Only the draw path that is not relative to the camera reads
	 * it.
	 */
	private static final int[] FIRE_ANIMATION_FRAME = {0, 1, 2, 1};
	
	private RelativeRectF firePosition = new RelativeRectF();
	private Texture fireTexture;
	private int fireTextureTile;
	private long lastFireAnimationTime;
	private RelativeRectF woodPosition = new RelativeRectF();
	private Texture woodTexture;
	private RelativeRectF manaLevelPosition = new RelativeRectF();
	private Texture manaLevelTexture;
	private Texture manaTransparentTexutre;
	private int manaTransparentTile;
	
	private Font mLittleFont;
	private boolean boiling;
	private float manaTransparentAlpha;
	private long lastManaIncreaseTime;
	/**
	 * Milliseconds between mana ticks. Each upgrade cuts it by 20%.
	 */
	private long manaCoolTime;
	private float shakeY, shakeX;
	/**
	 * Direction of the glow pulse: +1 brightens and -1 fades, by 0.1 per onRun call.
	 */
	private int apertureGrowth;
	private ResourceManager resource;
	private int level;
	
	public ManaBoosterSprite(float x, float y, Typeface ttf, long manaCoolTime) {
		super(x,y, 
				Textures.game_mana_booster.getTileWidth(), 
				Textures.game_mana_booster.getTileHeight());
		
		this.manaCoolTime = manaCoolTime;
		shakeY = shakeX = 0f;
		
		mLittleFont = new Font(ttf);
		mLittleFont.setFontSize(18f * GameActivity.gameScale);
		init();
	}

	/**
	 * The fire and wood offsets are relative to the sprite's top-left corner. The fire is centred
	 * horizontally and sits on the bottom edge; for example, a width of 100 and a fire tile of 40
	 * give x = 30. The wood is centred with its middle 5*heightScale above the bottom.
	 */
	private void init() {
		texture = Textures.game_mana_booster;
		textureTile = 0;
		
		manaTransparentTexutre = texture;
		manaTransparentTile = 2;
		manaTransparentAlpha = 0f;	
		
		fireTexture = Textures.game_mana_booster_fire;
		fireTextureTile = 0;
		
		firePosition.x = width/2 - fireTexture.getTileWidth()/2;
		firePosition.y = height - fireTexture.getTileHeight();
		firePosition.width = fireTexture.getTileWidth();
		firePosition.height = fireTexture.getTileHeight();
		
		woodTexture = Textures.game_mana_booster_wood;
		woodPosition.x = width/2 - woodTexture.getTileWidth()/2;
		woodPosition.y = height - woodTexture.getTileHeight()/2 - 5f * GameActivity.heightScale;
		woodPosition.width = woodTexture.getTileWidth();
		woodPosition.height = woodTexture.getTileHeight();
	}
	
	/**
	 * The label position is computed once, in absolute coordinates, from the current x and y.
	 */
	public void setupManaBooster(ResourceManager resourceManager) {
		resource = resourceManager;
		manaLevelTexture = mLittleFont.createTexture("Lv:1 Next:"+ (resource.getManaCapacity() / 2));
		manaLevelPosition.x = x + width/2 - manaLevelTexture.getWidth()/2;
		manaLevelPosition.y = y + height + mLittleFont.paint.getTextSize()/2f;
		manaLevelPosition.width = manaLevelTexture.getWidth();
		manaLevelPosition.height = manaLevelTexture.getHeight();
	}
	
	/**
	 * Restarts the tick clock from now, so time that passed before the reset does not produce
	 * mana.
	 */
	public void reset(GamePreference preference) {
		lastManaIncreaseTime = SystemClock.uptimeMillis();
		boiling = false;
		apertureGrowth = 0;
		level = 1;
	}

	@Override
	public void onRun(long now) {
		
		// The glow falls from 1.0 by 0.1 per call until it drops below 0.3, then climbs back to
		// 1.0, and so on.
		if(boiling) {
			if(manaTransparentAlpha < 0.3) apertureGrowth = 1;
			if(manaTransparentAlpha >= 1) apertureGrowth = -1;
			manaTransparentAlpha += apertureGrowth  * 0.1f;
		}
		
		if( now - lastManaIncreaseTime >= manaCoolTime){
			
			// Elapsed time is capped at 50 ms, and m is at least 1. With manaCoolTime 1000, m =
			// 50/1000 = 0 is raised to 1, so each tick adds exactly one mana.
			long elapsed = (int)(now- lastManaIncreaseTime);
			if(elapsed > 50) {
				elapsed = 50;
			}

			int m = (int) (elapsed/manaCoolTime);
			if(m < 1) m = 1;
			
			resource.addMana(m);
		
			if(resource.getMana() > resource.getManaCapacity()) {
				
				//Mana是否超過最大積蓄量
				resource.setMana( resource.getManaCapacity() );
			}
			
			// The !boiling guard sets the initial pulse state only when boiling starts, so later
			// ticks don't restart the pulse.
			if(resource.getMana() >= (resource.getManaCapacity() >> 1)) {
				//積蓄超過一半, 就說明可以沸騰
				if(!boiling) {
					boiling = true;
					textureTile = 1;
					manaTransparentAlpha = 1.0f;
					apertureGrowth = -1;
				}
			}
			else {
				// Below half capacity the glow is hidden and the plain body tile is shown again.
				boiling = false;
				manaTransparentAlpha = 0f;
				textureTile = 0;
			}		

			if(resource.getMana() < 0) {
				resource.setMana( 0);
			}
			// The clock resets to now rather than advancing by manaCoolTime, so any time beyond
			// one period is dropped.
			lastManaIncreaseTime = now;
			
			if((lastFireAnimationTime + FIRE_ANIMATION_PERIOD) < now){
				dealFireAnimation();
				lastFireAnimationTime = now;
			}

		}//end if
		
	}
	
	/**
	 * Wraps the fire tile index over the texture's tile count.
	 */
	private void dealFireAnimation() {
		fireTextureTile = (fireTextureTile + 1) % fireTexture.getTileCount();
	}
	
	/**
	 * 升級
	 */
	public void onSingleTapUp() {

		// An upgrade needs boiling, a level below 6 and at least half the capacity in mana. The
		// cool time shrinks with integer maths, for example 1000 to 800 and then to 640.
		if(boiling && level < 6) {
			if(resource.getMana() >= (resource.getManaCapacity() / 2)) {
				level++;
				manaCoolTime = (manaCoolTime * 8) / 10; //減少20%
				
				//扣除最大積蓄量的一半
				resource.addMana((resource.getManaCapacity() / 2) * -1);
				
				//下一個能力的最大值
				resource.setManaCapacity(GameRule.getManaCapacityNextLevel(resource.getManaCapacity()));
				
				// Spending mana ends the boil. The next tick turns it back on if the mana is still
				// at half of the new capacity or more.
				boiling = false;				
				manaTransparentAlpha = 0f;
				textureTile = 0;

				Texture t;
				if(level < 6){
					t = mLittleFont.createTexture("Lv "+ level +" Next:"+ (resource.getManaCapacity() /2));
				} else {
					t = mLittleFont.createTexture("Lv 6 Max Level");
				}
				manaLevelTexture = t;
				
				GameActivity.playSound(SoundConstants.sound_upgrade_mana);	
			}

		}
		
	}

	/**
	 * Strict comparisons, so points exactly on an edge don't count. Shake offsets are ignored.
	 */
	@Override
	public boolean contains(float x, float y) {
		return (this.x < x && this.x + width > x && this.y < y
				&& this.y + height > y);
	}

	/**
	 * No lower clamp here. A negative result is set back to 0 on the next onRun tick.
	 */
	public void lossMana(int price) {
		resource.addMana(-price);
	}
	
	@Override
	public void onShake(float shakeX, float shakeY) {
		this.shakeX = shakeX;
		this.shakeY = shakeY;
	}

	@Override
	public void onUpgrade(GamePreference prefer) {

	}

	/**
	 * The layers are drawn in this order, so each one covers the one before: body, glow, fire,
	 * wood, label. The glow reuses the body texture at tile 2 with manaTransparentAlpha.
	 */
	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem cs) {
		if (cs != null && mIsCameraRelative) {
			GLHelper.drawNormal(fill, red, green, blue, alpha, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, getX()
							+ shakeX - cs.getCurrentpositionX(), getY()
							+ shakeY - cs.getCurrentpositionY(), width, height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, texture != null,
					texture, textureTile, colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, manaTransparentAlpha, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, getX()
							+ shakeX - cs.getCurrentpositionX(), getY()
							+ shakeY - cs.getCurrentpositionY(), width, height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					manaTransparentTexutre != null, manaTransparentTexutre,
					manaTransparentTile, colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, getX() + firePosition.x
							+ shakeX - cs.getCurrentpositionX(),
							getY() + shakeY + firePosition.y
							- cs.getCurrentpositionY(), firePosition.width, firePosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					fireTexture != null, fireTexture, fireTextureTile, colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, getX() + woodPosition.x
							+ shakeX - cs.getCurrentpositionX(),
							getY() + shakeY + woodPosition.y
							- cs.getCurrentpositionY(), woodPosition.width, woodPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					woodTexture != null, woodTexture, 0, colourBuffer);
			
			// The label uses its stored absolute position instead of getX() plus an offset.
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP, manaLevelPosition.x 
							+ shakeX - cs.getCurrentpositionX(), manaLevelPosition.y
							+ shakeY - cs.getCurrentpositionY(), manaLevelPosition.width, manaLevelPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					manaLevelTexture != null, manaLevelTexture, 0, colourBuffer);
		}
		else {
			GLHelper.drawNormal(fill, red, green, blue, alpha, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP,
					getX() + shakeX, getY() + shakeY, width, height, rotation,
					rotateAboutPoint, rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, texture != null,
					texture, textureTile, colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, manaTransparentAlpha, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP,
					getX() + shakeX, getY() + shakeY, width, height, rotation,
					rotateAboutPoint, rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					manaTransparentTexutre != null, manaTransparentTexutre,
					manaTransparentTile, colourBuffer);
			
			// This path maps the fire counter through FIRE_ANIMATION_FRAME, while the camera path
			// above uses the raw counter as the tile.
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP,
					getX() + shakeX + firePosition.x, getY() + shakeY + firePosition.y, firePosition.width, firePosition.height, rotation,
					rotateAboutPoint, rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					fireTexture != null, fireTexture, FIRE_ANIMATION_FRAME[fireTextureTile], colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP,
					getX() + shakeX + woodPosition.x, getY() + shakeY + woodPosition.y, woodPosition.width, woodPosition.height, rotation,
					rotateAboutPoint, rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					woodTexture != null, woodTexture, 0, colourBuffer);
			
			GLHelper.drawNormal(fill, red, green, blue, 1f, null,
					Rokon.triangleStripBoxBuffer, GL10.GL_TRIANGLE_STRIP,
					manaLevelPosition.x + shakeX, manaLevelPosition.y + shakeY, manaLevelPosition.width, manaLevelPosition.height,
					rotation,
					rotateAboutPoint, rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					manaLevelTexture != null, manaLevelTexture, 0, colourBuffer);
		}
	}
}
