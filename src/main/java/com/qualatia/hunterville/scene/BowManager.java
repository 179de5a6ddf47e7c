/*
 * Runs an automatic bow that fires projectiles from a fixed pool of 128 slots while switchOn is
 * set. The slots form two index-linked lists in one array: the active list headed by
 * lastInsertIndex and the free list headed by lastHideIndex, with -1 ending either. Each onRun may
 * fire one projectile once the cool time has passed, then walks the active list to move flying
 * ones under gravity, apply area damage through scene.phyx, turn landed ones into a crater
 * animation and return finished slots to the free list. onDrawNormal walks the same list, and
 * onUpgrade maps stored preference levels to cool time, speed, damage and range.
 */
package com.qualatia.hunterville.scene;

import android.os.SystemClock;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.telrora.rokon.Window;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.Upgradable;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.controller.ShakeManager;
import com.qualatia.hunterville.model.Arrow;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.sprites.CraterFlashSprite;
import com.qualatia.hunterville.util.MathUtil;
import com.qualatia.hunterville.util.VibratorManager;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class BowManager extends GameObject implements Upgradable, GameRunnable {
	public final static int MAX_ARROWS = 128; 
	private static final int FLYING_ANIMATION_PERIOD = 120;
	private static final int LAND_ANIMATION_PERIOD = 150;
	private static final int GRAVITY = 42;
	/**
	 * Head of the active list; -1 when nothing is flying or landing. New shots are pushed here, so
	 * the list runs newest first.
	 */
	private int lastInsertIndex;
	/**
	 * Head of the free list; -1 when every slot is in use, and fire then launches nothing.
	 */
	private int lastHideIndex;
	private MaxStack<Arrow> mArrows[];
	public boolean switchOn;
	/**
	 * Ground Y: a flying projectile whose next step would pass below it lands.
	 */
	private final float gameLand;
	private GameScene scene;
	private float fire_angle;
	private float startX;
	private float startY;
	private float arrow_velocity;
	private int arrow_damage_min;
	private int arrow_damage_max;
	/**
	 * Holds the raw damage level so getArrowTexture can pick the bow tile.
	 */
	private float arrow_damage_level;
	private float arrow_range;
	private int arrow_coolTime;
	private long lastUpdateTime;
	private long lastShootTime;
	private GamePreference gamePreference;
	private ShakeManager shakeManager;
	private boolean effectOn;
	private boolean vibratorOn;
	private CraterFlashSprite flashSprite;
	private Random random;

	/**
	 * initData must run before onUpgrade and show so that the pool exists; onUpgrade then derives
	 * all combat values from the stored levels.
	 */
	public BowManager(final float startX, final float startY, float gameLand, GameScene scene, GamePreference pref) {
		super(0, 0, 0, 0);
		this.scene = scene;
		forceDrawType(2);
		switchOn = false;
		lastShootTime = lastUpdateTime = SystemClock.uptimeMillis();
		this.gameLand = gameLand;
		this.startX = startX;
		this.startY = startY;
		this.gamePreference = pref;
		shakeManager = new ShakeManager(scene);
		flashSprite = new CraterFlashSprite(scene);
		random = new Random(System.currentTimeMillis());
		initData();
		onUpgrade(pref);
		show();
	}
	
	public void setSpecialEffectOn(boolean on) {
		shakeManager.setEffectOn(on);
		effectOn = on;
	}

	public void setVibrateOn(boolean on) {
		vibratorOn = on;
	}
	
	@Override
	public boolean isOnScreen() {
		return true;
	}

	private void initData() {
		// Every slot starts on the free list, linked 0, 1, ..., 127 and ended with -1, while the
		// active list is empty.
		mArrows = new MaxStack[MAX_ARROWS];
		lastInsertIndex = -1;
		for (int i = 0; i < MAX_ARROWS; i++) {
			mArrows[i] = new MaxStack<Arrow>();
			mArrows[i].data = new Arrow(0, 0, 0, 0);
			mArrows[i].next = i + 1;
		}
		lastHideIndex = 0;
		mArrows[MAX_ARROWS - 1].next = -1;
	}

	@Override
	public void onRun(long now) {
		// Fires at most one shot per call, and only once more than arrow_coolTime has passed since
		// the last shot.
		if (switchOn && now - arrow_coolTime > lastShootTime) {
			fire(now);
			lastShootTime = now;
		}
		if (effectOn) { 
			if (shakeManager != null) {
				shakeManager.onRun(now);
			}
			if (flashSprite != null) {
				flashSprite.onRun(now);
			}
		}
		long elapsed = now - lastUpdateTime;

		// Capping the step at 50 ms keeps arrows from jumping after a pause: a 300 ms gap moves
		// them as if 0.05 s had passed and adds 0.05 * 42 = 2.1 to the vertical speed.
		if (elapsed > 50L) {
			elapsed = 50L;
		}
		float timeDiff = elapsed * 1.f / 1000;
		float velYInc = timeDiff * GRAVITY;
		// next is read before the body can relink slot i, and last trails the most recent node
		// that stays active, so a finished slot can be unlinked by pointing its predecessor past
		// it.
		for (int i = lastInsertIndex, last = lastInsertIndex; i != -1;) {
			boolean ignoreDead = true;
			int next = mArrows[i].next;
			Arrow arrow = mArrows[i].data;
			switch (arrow.status) {
			case Arrow.STATUS_FLYING:
				arrow.move(arrow.velocity.x * timeDiff, arrow.velocity.y * timeDiff);
				arrow.accelerateY(velYInc);
				arrow.angle = MathUtil.atan2(arrow.velocity.y, arrow.velocity.x);
				// Looks one step ahead so the projectile lands before it would sink below
				// gameLand.
				if (arrow.y + arrow.velocity.y * timeDiff > gameLand) {// hit the land
					arrow.lastAnimationTime = now;
					resetArrow(arrow, Arrow.STATUS_LAND, now);
					if (effectOn && flashSprite != null) {
						flashSprite.flash(arrow.getX() + arrow.getWidth() / 2, arrow.getY() + 45 * GameActivity.heightScale);
					}
				} else {
					// Once the projectile is within 30 scaled units of the ground, damage is dealt
					// once per flight: half to the left half of its width and full to the right
					// half. The roll min + nextInt(max - min) lies in [min, max - 1], for example
					// 20..39 when max is 40 and min is 20. The slot index lets phyx tell this
					// arrow's hits apart.
					if (!arrow.attaked && arrow.y > gameLand - 30 * GameActivity.heightScale) {
						int damage = arrow_damage_min + random.nextInt(arrow_damage_max - arrow_damage_min);
						this.scene.phyx.doDamageToArea(arrow.x, arrow.x + arrow.getWidth() / 2, damage / 2, i);
						this.scene.phyx.doDamageToArea(arrow.x + arrow.getWidth() / 2, arrow.x + arrow.getWidth(), damage, i);
						arrow.attaked = true;
					}
					if (now - arrow.lastAnimationTime > FLYING_ANIMATION_PERIOD) {
						arrow.animateNextTile();
						arrow.lastAnimationTime = now;
					}
				}
				break;
			case Arrow.STATUS_LAND:
				if (now - arrow.lastAnimationTime > LAND_ANIMATION_PERIOD) {
					// Tile 0 means this is the first land frame, reached one period after landing,
					// so sound, shake and vibration happen once. Shake and vibration happen only
					// when the crater overlaps the window horizontally.
					if (arrow.getTextureTile() == 0) { // just landed damage soldiers && play sound
						playLandSound(arrow, now);
						Window w = scene.getWindow();
						if (arrow.x + arrow.getWidth() > w.x && arrow.x < w.x + w.getWidth()) {
							if (effectOn) {
								shakeManager.startShake();
							}
							if (vibratorOn) {
								VibratorManager.vibrate();
							}
						}
						// Applies only when no damage was dealt in flight, and spreads over
						// arrow_range centred on the crater: with a range of 100, the left 50
						// units take half damage and the right 50 full damage.
						if (!arrow.attaked) {
							int damage = arrow_damage_min + random.nextInt(arrow_damage_max - arrow_damage_min);
							this.scene.phyx.doDamageToArea(arrow.x + arrow.getWidth() / 2 - arrow_range / 2, arrow.x + arrow.getWidth() / 2, damage / 2, i);
							this.scene.phyx.doDamageToArea(arrow.x + arrow.getWidth() / 2, arrow.x + arrow.getWidth() / 2 + arrow_range / 2, damage, i);
							arrow.attaked = true;
						}
					}
					int ntile = arrow.getTextureTile() + 1;
					if (ntile == arrow.getTexture().getTileCount()) {
						// animation finished: move from the active list to the free list
						arrow.status = Arrow.STATUS_HIDE;
						// When i is the head, last equals i. The head then moves to the old next,
						// and last with it, before i is pushed onto the free list.
						mArrows[last].next = mArrows[i].next;
						if (lastInsertIndex == i) {
							lastInsertIndex = mArrows[i].next;
							last = lastInsertIndex;
						}
						mArrows[i].next = lastHideIndex;
						lastHideIndex = i;
						// Leaves last unchanged, so the next node's predecessor is still the node
						// before i.
						ignoreDead = false;
					} else {
						arrow.animateNextTile();
						arrow.lastAnimationTime = now;
					}
				}
				break;
			}
			if (ignoreDead) {
				last = i;
			}
			i = next;
		}
		lastUpdateTime = now;
	}

	private void fire(long time) {
		if (lastHideIndex != -1) {
			// Pops the free-list head and pushes it onto the head of the active list.
			int i = lastHideIndex;
			Arrow arrow = mArrows[i].data;
			if (arrow.status == Arrow.STATUS_HIDE) {
				resetArrow(arrow, Arrow.STATUS_FLYING, time);
				// A new flight: the soldiers that this slot hit before may be hit again.
				scene.phyx.ResetArrow(i);
				arrow.setAngle(fire_angle);
				// Speed is split into x and y parts by the fire angle; onRun then adds gravity
				// only to the y part.
				arrow.setVelocity(arrow_velocity * MathUtil.cos(fire_angle), arrow_velocity * MathUtil.sin(fire_angle));
				lastHideIndex = mArrows[i].next;
				mArrows[i].next = lastInsertIndex;
				lastInsertIndex = i;
			}
			scene.playSound(arrow, SoundConstants.sound_fireball_out);
		}
	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		Window w = scene.getWindow();
		for (int i = lastInsertIndex; i != -1; i = mArrows[i].next) {
			Arrow a = mArrows[i].data;
			if (a != null && (a.x + a.getWidth() > w.x || (a.x < w.x)) && a.y + a.getHeight() > w.y) {// if on screen
				Texture t = a.getTexture();
				// Hidden slots are unlinked from the active list before they are hidden, so only
				// flying and landing ones reach this switch.
				switch (a.status) {
				case Arrow.STATUS_FLYING:
					GLHelper.drawNormal(fill, 1, 1, 1, 1, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, a.x, a.y, a.getWidth(), a.getHeight(), a.getAngle(), false, 0, 0, border, Rokon.lineLoopBoxBuffer,
							borderRed, borderGreen, borderBlue, borderAlpha, lineWidth, t != null, t, a.getTextureTile(), colourBuffer);
					break;
				case Arrow.STATUS_LAND:
					GLHelper.drawNormal(fill, 1, 1, 1, 1, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, a.x, a.y, a.getWidth(), a.getHeight(), a.getAngle(), false, 0, 0, border, Rokon.lineLoopBoxBuffer,
							borderRed, borderGreen, borderBlue, borderAlpha, lineWidth, t != null, t, a.getTextureTile(), colourBuffer);
					break;
				}
			}
		}

		if (effectOn && flashSprite != null) {
			if (flashSprite.getX() < w.x + w.getWidth() || (flashSprite.getX() + flashSprite.getWidth() > w.x)) {
				flashSprite.onDraw(gl, camera);
			}
		}
	}

	/**
	 * STATUS_FLYING places a fresh bow tile at the launch point. STATUS_LAND swaps to the crater
	 * at 0.8 size, anchored near the arrow's bottom-right. Angle, attaked and lastAnimationTime
	 * are always reset.
	 */
	private final void resetArrow(Arrow a, int status, long now) {
		a.status = status;
		switch (status) {
		case Arrow.STATUS_FLYING:
			Texture bow = getArrowTexture();
			a.setTextureTile(bow, 0);
			a.setSize(bow.getTileWidth(), bow.getTileHeight());
			a.setXY(startX, startY - (bow.getTileHeight() / 2));
			break;
		case Arrow.STATUS_LAND:
			Window w = scene.getWindow();
			if (a.x + a.getWidth() > w.x || (a.x < w.x)) {
				Texture crater = Textures.game_element_fire_crater;
				a.setXY(a.x + a.getWidth() - crater.getTileWidth() / 2, a.y + a.getHeight() - crater.getTileHeight() / 3);
				a.setTextureTile(crater, 0);
				a.setSize(crater.getTileWidth() * 0.8f, crater.getTileHeight() * 0.8f);
			}
			break;
		}
		a.setAngle(0);
		a.attaked = false;
		a.lastAnimationTime = now;
	}

	/**
	 * The maximum damage level uses bow_3, level 2 and above uses bow_2, and lower levels use the
	 * base tile; landing swaps this for the crater.
	 */
	private Texture getArrowTexture() {
		return arrow_damage_level == GameConstants.MAX_BOW_DAMAGE_LEVEL ? Textures.game_element_fire_bow_3 : (arrow_damage_level >= 2 ? Textures.game_element_fire_bow_2 : Textures.game_element_fire_bow);
	}

	private void playLandSound(DrawableObject obj, long now) {
		// Alternates between two explosion sounds by the lowest bit of the timestamp.
		if ((1 & now) == 0) {
			scene.playSound(obj, SoundConstants.sound_explo_small_03);
		} else {
			scene.playSound(obj, SoundConstants.sound_explo_small_04);
		}
	}

	public void setFireAngle(float angle) {
		fire_angle = angle;
	}

	public void setFireCoordinate(float x, float y) {
		this.startX = x;
		this.startY = y;
	}

	/**
	 * Clamped to 0..5 before the lookup; onUpgrade passes in the velocity level.
	 */
	public void setArrowCoolTimeLevel(final int coolTimeLevel) {
		int level = coolTimeLevel;
		if (level < 0) {
			level = 0;
		}
		level = level > 5 ? 5 : level;
		arrow_coolTime = GameRule.getBowCoolTime(level);
	}

	public void setArrowVelocityLevel(int velocityLevel) {
		if (velocityLevel < 0) {
			velocityLevel = 0;
		}
		velocityLevel = velocityLevel > GameConstants.MAX_BOW_VELOCITY_LEVEL ? GameConstants.MAX_BOW_VELOCITY_LEVEL : velocityLevel;
		// Scaled by widthScale so speed follows the screen width.
		arrow_velocity = GameRule.getBowVelocity(velocityLevel) * GameActivity.widthScale;
	}

	public void setArrowDamageLevel(int damageLevel) {
		if (damageLevel < 0) {
			damageLevel = 0;
		}
		damageLevel = damageLevel > GameConstants.MAX_BOW_DAMAGE_LEVEL ? GameConstants.MAX_BOW_DAMAGE_LEVEL : damageLevel;
		// Min is half of max with integer division, so 45 gives 22.
		arrow_damage_max = GameRule.getBowDamage(damageLevel);
		arrow_damage_min = GameRule.getBowDamage(damageLevel) / 2;
	}

	public void setArrowDamageRange(int rangeLevel) {
		if (rangeLevel < 0) {
			rangeLevel = 0;
		}
		rangeLevel = rangeLevel > GameConstants.MAX_BOW_RANGE_LEVEL ? GameConstants.MAX_BOW_RANGE_LEVEL : rangeLevel;
		// Scaled by gameScale and applied in full around the crater centre on landing.
		arrow_range = GameRule.getBowRange(rangeLevel) * GameActivity.gameScale;
	}

	@Override
	public void onUpgrade(GamePreference pref) {
		// The velocity level drives both cool time and speed, and the damage level also sets
		// arrow_damage_level for the bow texture. Levels are read from the gamePreference field
		// stored at construction.
		int level = gamePreference.getLevel(GameConstants.TYPE_BOW_VELOCITY);
		setArrowCoolTimeLevel(level);
		setArrowVelocityLevel(level);
		level = gamePreference.getLevel(GameConstants.TYPE_BOW_DAMAGE);
		setArrowDamageLevel(level);
		arrow_damage_level = level;
		level = gamePreference.getLevel(GameConstants.TYPE_BOW_RANGE);
		setArrowDamageRange(level);
	}
}
