/*
 * Runs one battle of the game as a Rokon scene: it builds the layered background, the two halls,
 * the army, the bow and the bottom controls, then drives them from onGameLoop according to
 * gameStatus. The status moves from the tutorial overlay or the stage intro to running, and from
 * running to paused or game over; the overlay layer LAYER_PUASE holds whichever of those screens
 * is shown. Each running tick updates the army, the physics and every registered GameRunnable,
 * then checks the halls' hit points to decide a win or a loss. Touches reach the fire controller
 * through onTouch and the bottom bar, pause and end screens through onSingleTapUp, while onScroll
 * pans the window. Results are written back to GamePreference and GameProfile.
 */
package com.qualatia.hunterville.scene;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Scene;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.telrora.rokon.Window;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.RelativeRectF;
import com.qualatia.hunterville.Shakable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.Upgradable;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.activity.SoundManager;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.model.ArmyPhyx;
import com.qualatia.hunterville.model.SoldierFeature;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.preference.GameProfile;
import com.qualatia.hunterville.rule.GameRule;
import com.qualatia.hunterville.sprites.ManaBoosterSprite;
import com.qualatia.hunterville.sprites.PureTextSprite;
import com.qualatia.hunterville.sprites.ResourceSprite;
import com.qualatia.hunterville.sprites.TribeHallSprite;
import com.qualatia.hunterville.sprites.UnionHallSprite;
import com.qualatia.hunterville.util.MathUtil;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Acts as its own gesture listener and as the root Shakable, which moves the lawn and forwards
 * each shake to the objects in shakeableObjects.
 */
public class GameScene extends Scene implements GestureDetector.OnGestureListener, Shakable {

	/**
	 * Values of gameStatus. onGameLoop advances the battle only in RUNNING and animates the stage
	 * banner only in START; the input handlers branch on the same values.
	 */
	private static final int GAME_STATUS_TUTORIAL = 1;

	private static final int GAME_STATUS_START = 2;

	private static final int GAME_STATUS_RUNNING = 3;

	private static final int GAME_STATUS_PAUSED = 4;

	private static final int GAME_STATUS_GAME_OVER = 5;

	/**
	 * Layer indices, in the order of the capacity array passed to the Scene constructor; for
	 * example LAYER_BATTLE is index 4 and gets room for 512 objects.
	 */
	private static final int LAYER_MOUNTAIN = 0;

	private static final int LAYER_LAWN = 1;

	private static final int LAYER_CLOUDS = 2;

	private static final int LAYER_MOON = 3;

	private static final int LAYER_BATTLE = 4;

	private static final int LAYER_MANA_BOOSTER = 5;

	private static final int LAYER_BOTTOM_UI = 6;

	/**
	 * Overlay layer shared by the tutorial, the stage banner, the pause menu and the win or lose
	 * screens; each path that fills it clears it first.
	 */
	private static final int LAYER_PUASE = 7;

	/**
	 * Design pixels by which the lawn reaches below the battle line, scaled by heightScale.
	 */
	private static final int BOTTOM_PADDING = 13;

	/**
	 * Width of the scrollable world in design pixels; multiplied by widthScale it becomes
	 * gameWidth, which bounds panning and wraps the clouds and moon.
	 */
	private static final int GAME_WIDTH = 1800;

	/**
	 * One of the GAME_STATUS_ values; read by the loop and by every input handler.
	 */
	private int gameStatus;

	private float sceneWidth;

	private float gameWidth;

	private float windowWidth;

	private float windowHeight;

	/**
	 * Height of the fixed control bar at the bottom; battleHeight, bottomContainer and the bottom
	 * bar layout are all derived from it.
	 */
	private final float bottomAreaHeight;

	/**
	 * Screen y of the line between the battlefield and the bottom bar, windowHeight minus
	 * bottomAreaHeight.
	 */
	private float battleHeight;

	private Sprite moon;

	private Sprite cloud1;

	private Sprite cloud2;

	private Sprite lawn_left;

	private Sprite lawn_right;

	/**
	 * Resting y of both lawn halves; onShake adds the shake weight to this base rather than to the
	 * current position, so shakes never accumulate drift.
	 */
	private float lawnCoordinateY;

	private Sprite pauseButton;

	/**
	 * Gold and mana of the current battle; the gold starts from the stored preference value.
	 */
	private ResourceManager resource;

	private ResourceSprite resourceSprite;

	private GamePreference mPreference;

	private GameProfile gameProfile;

	public TribeHallSprite tribeHallSprite;

	public UnionHallSprite unionHallSprite;

	private ManaBoosterSprite manaBoosterSprite;

	private ArmyManager armyManager;

	public ArmyPhyx phyx;

	private SoldierFeatureManager soldierFeatureManager;

	private Barrack barrackManager;

	private BowManager arrowManager;

	private RectF bottomContainer;

	private FireController fireController;

	private BottomButtonSprite bottomButtonSprite;

	/**
	 * Receivers of onShake after the lawn has moved; filled in init.
	 */
	private ArrayList<Shakable> shakeableObjects;

	/**
	 * Objects ticked in insertion order on every running frame, after the army step and the
	 * physics update.
	 */
	private ArrayList<GameRunnable> gameRunnableObjects;

	/**
	 * Objects laid out again from preferences each time the scene is set.
	 */
	private ArrayList<Upgradable> gameUpgradableObjects;

	/**
	 * Uptime in ms when the tutorial or the stage banner was shown; the win score divides by the
	 * time elapsed since then, and the tutorial ignores touches during its first 1600 ms.
	 */
	private long gameStartTime;

	/**
	 * Set once the stage banner has been shown, so a later onSetScene goes straight to RUNNING
	 * instead of replaying it.
	 */
	private boolean startAnimationed;

	/**
	 * False while the banner shrinks; true once it is narrower than its texture and starts to grow
	 * and fade.
	 */
	private boolean startZoomIn;

	/**
	 * Uptime when the banner switched to growing; growth waits 1200 ms from this moment.
	 */
	private long startZoomEnd;

	private PureTextSprite startStageSprite;
	
	/**
	 * Set only by the win screen; the lose screen uses restartButton instead, and both screens
	 * share homeButton.
	 */
	private Sprite upgradeButton;
			
	private Sprite homeButton;
	
	private Sprite restartButton;
	
	private Sprite pausedContinueButton;
	
	private Sprite pausedHomeButton;

	private Sprite pausedOptionButton;
	
	private Sprite pausedRestartButton;
	
	/**
	 * Needs the game activity for preferences, fonts and scene changes; every sprite and manager
	 * is created here and in init.
	 */
	public GameScene(GameActivity gameActivity) {
		// Eight layers, the array giving each layer's capacity in LAYER_ index order; the battle
		// layer gets by far the most room.
		super(8, new int[] { 4, 4, 8, 4, 512, 2, 32, 32 });

		activity = gameActivity;

		// UI dimension
		bottomAreaHeight = 86.0f
				* GameActivity.heightScale;
		windowHeight = GameActivity.getGameHeight();
		windowWidth = GameActivity.getGameWidth();
		// World width in screen pixels; with widthScale 1.0 the camera can pan across 1800 pixels.
		gameWidth = GAME_WIDTH * GameActivity.widthScale;
		// The battlefield is everything above the 86-design-pixel bottom bar; for example a game
		// 480 pixels high with heightScale 1 gives 394.
		battleHeight = windowHeight - bottomAreaHeight;

		startAnimationed = false;

		// The background layers follow the window with different factors so they move at different
		// rates while panning; the bottom UI and overlay layers ignore the window and stay fixed
		// on screen.
		getLayer(LAYER_MOUNTAIN).useWindow(0.7f);
		getLayer(LAYER_CLOUDS).useWindow(0.5f);
		getLayer(LAYER_MOON).useWindow(0.3f);
		getLayer(LAYER_BATTLE).useWindow(1.1f);
		getLayer(LAYER_LAWN).useWindow();
		getLayer(LAYER_BOTTOM_UI).ignoreWindow();
		getLayer(LAYER_PUASE).ignoreWindow();
		getLayer(LAYER_MANA_BOOSTER).useWindow(1.1f);

		// The visible window starts at the world's left edge, where the union hall stands.
		window = new Window(0.0f, 0.0f, windowWidth, windowHeight);

		// Game and User Data
		mPreference = new GamePreference(gameActivity);
		gameProfile = new GameProfile(gameActivity);

		// Manager from user's data
		resource = new ResourceManager();
		// Mana capacity comes from the stored upgrade level, and gold carries over from earlier
		// battles.
		resource.setManaCapacity(GameRule.getManaCapacity(mPreference
				.getLevel(GameConstants.TYPE_MANA_CAPACITY)));
		resource.setGold(mPreference.getCurrentGold());

		// Manager
		phyx = new ArmyPhyx();

		// Sprite Container
		shakeableObjects = new ArrayList<Shakable>(8);
		gameRunnableObjects = new ArrayList<GameRunnable>(8);
		gameUpgradableObjects = new ArrayList<Upgradable>(8);

		// The barrack and, in init, the army and the bottom bar all use this feature manager, so
		// it has to exist before init runs.
		soldierFeatureManager = SoldierFeatureManager.getInstance(mPreference);
		barrackManager = new Barrack(soldierFeatureManager, this);

		// Only its top is read, by onSingleTapUp, to send taps in the bottom bar to the bottom
		// buttons.
		bottomContainer = new RectF(0.0f, battleHeight, windowWidth,
				bottomAreaHeight);

		// init relies on the lists, managers and preference objects created above.
		init();
	}

	/**
	 * Builds every sprite and manager and registers them. Both halls are created first because
	 * arrowManager takes its start point from the union hall's chimney and the booster is placed
	 * against that hall.
	 */
	public void init() {
		int stage = mPreference.getStage();

		// Background
		Sprite mountain = new Sprite(0, 0,
				Textures.game_background_mountain_left.getWidth(),
				Textures.game_background_mountain_left.getHeight());
		mountain.setTexture(Textures.game_background_mountain_left);
		add(LAYER_MOUNTAIN, mountain);

		// The right half starts 0.2 scaled pixels before the left half ends, so the two textures
		// overlap and no gap shows between them.
		mountain = new Sprite(Textures.game_background_mountain_left.getWidth()
				- 0.2f * GameActivity.widthScale, 0, Textures.game_background_mountain_right.getWidth(),
				Textures.game_background_mountain_right.getHeight());
		mountain.setTexture(Textures.game_background_mountain_right);
		add(LAYER_MOUNTAIN, mountain);

		// Puts the lawn's bottom edge BOTTOM_PADDING scaled pixels below the battle line, under
		// the bottom bar; a 100-pixel lawn with battleHeight 394 and scale 1 starts at y 307.
		lawnCoordinateY = battleHeight
				- Textures.game_background_lawn_left.getHeight()
				+ BOTTOM_PADDING * GameActivity.heightScale;

		lawn_left = new Sprite(0, lawnCoordinateY,
				Textures.game_background_lawn_left.getWidth(),
				Textures.game_background_lawn_left.getHeight());
		lawn_left.setTexture(Textures.game_background_lawn_left);
		add(LAYER_LAWN, lawn_left);

		lawn_right = new Sprite(lawn_left.getWidth()
				- 0.2f * GameActivity.widthScale,
				lawnCoordinateY,
				Textures.game_background_lawn_right.getWidth(),
				Textures.game_background_lawn_right.getHeight());
		lawn_right.setTexture(Textures.game_background_lawn_right);
		add(LAYER_LAWN, lawn_right);

		initCloudAndMoon();

		// Battle Quarters

		float hallX = 40.0f * GameActivity.widthScale;
		// The union hall stands on the left at x 40, raised 20 scaled pixels above the battle
		// line; the tribe hall below sits at x 1400 and sinks 10 pixels below it.
		float hallY = battleHeight - Textures.union_hall1.getHeight()
				- 20.0f * GameActivity.heightScale;
		unionHallSprite = new UnionHallSprite(hallX, hallY,
				Textures.union_hall1.getWidth(),
				Textures.union_hall1.getHeight(), this);

		unionHallSprite
				.setLevel(mPreference.getLevel(GameConstants.TYPE_TOWER_UNION));
		add(LAYER_BATTLE, unionHallSprite);

		hallX = 1400.0f * GameActivity.widthScale;
		hallY = battleHeight - Textures.trible_hall1.getHeight()
				+ 10.0f * GameActivity.heightScale;
		tribeHallSprite = new TribeHallSprite(hallX, hallY,
				Textures.trible_hall1.getWidth(), Textures.trible_hall1
						.getHeight(), this);
		tribeHallSprite.setLevel(mPreference
				.getLevel(GameConstants.TYPE_TOWER_HORDE));
		add(LAYER_BATTLE, tribeHallSprite);

		// Battle
		armyManager = new ArmyManager(4, battleHeight
				- 40.0f * GameActivity.heightScale,
				barrackManager, this, stage);
		// Starts from the right end of the union hall's chimney; the third value lies 20 scaled
		// pixels plus one fire-crater tile above the battle line.
		arrowManager = new BowManager(
				unionHallSprite.getChimneyX() + Textures.union_chimney.getWidth(),
				unionHallSprite.getChimneyY(),
				battleHeight
						- 20.0f
						* GameActivity.heightScale
						- Textures.game_element_fire_crater.getTileHeight(),
				this, mPreference);
		add(LAYER_BATTLE, arrowManager);

		// Mana Booster
		float mid_hall = unionHallSprite.getX()
				+ Textures.union_hall1.getWidth() / 2
				- 10.0f;
		float bottom_hall = unionHallSprite.getY()
				+ Textures.union_hall1.getHeight();

		// The booster is centred 10 pixels left of the union hall's middle with its bottom on the
		// hall's base, and its cool time comes from the stored cool-time level.
		Texture t_manabooster = Textures.game_mana_booster;
		int ctLevel = mPreference
				.getLevel(GameConstants.TYPE_MANA_COOLTIME);
		manaBoosterSprite = new ManaBoosterSprite(mid_hall
				- t_manabooster.getTileWidth() / 2, bottom_hall
				- t_manabooster.getHeight(), GameConstants
				.getDefaultTypeface(activity), GameRule
				.getManaCoolTime(ctLevel));
		manaBoosterSprite.setupManaBooster(resource);
		add(LAYER_MANA_BOOSTER, manaBoosterSprite);

		// Bottom Buttons
		Texture t_pause = Textures.game_element_pause;
		pauseButton = new Sprite(0.0f, 0.0f, t_pause.getWidth(),
				t_pause.getHeight());
		pauseButton.setTexture(t_pause);
		add(LAYER_BOTTOM_UI, pauseButton);

		// Small font for the resource counters, sized by gameScale.
		Font little_text_font = new Font(GameConstants
				.getDefaultTypeface(activity));
		little_text_font.setFontSize(16.0f
				* GameActivity.gameScale);
		little_text_font.paint.setAntiAlias(true);
		float descBottom = 10.0f
				* GameActivity.heightScale;
		float wordPadding = 5.0f
				* GameActivity.gameScale;
		resourceSprite = new ResourceSprite(0, 0, little_text_font, descBottom,
				wordPadding, windowWidth, t_pause.getWidth());

		resourceSprite.setResource(resource);
		add(LAYER_BOTTOM_UI, resourceSprite);

		// Added to the bottom UI before the FireController is built, whose anchor and rudder join
		// the same layer afterwards.
		bottomButtonSprite = new BottomButtonSprite(soldierFeatureManager);
		add(LAYER_BOTTOM_UI, bottomButtonSprite);

		// Controller
		fireController = new FireController();

		// Run Game Runnable
		phyx.add(unionHallSprite);
		// Both halls take part in the physics. armyManager is not in gameRunnableObjects because
		// onGameLoop runs it separately, before the physics update.
		phyx.add(tribeHallSprite);

		// Tick order on each running frame: halls, booster, resource counters, bottom bar, bow,
		// then fire controller.
		gameRunnableObjects.add(unionHallSprite);
		gameRunnableObjects.add(tribeHallSprite);
		gameRunnableObjects.add(manaBoosterSprite);
		gameRunnableObjects.add(resourceSprite);
		gameRunnableObjects.add(bottomButtonSprite);
		gameRunnableObjects.add(arrowManager);
		gameRunnableObjects.add(fireController);

		// Only these five are laid out again in onSetScene; the bow and the fire controller are
		// not upgradable.
		gameUpgradableObjects.add(unionHallSprite);
		gameUpgradableObjects.add(tribeHallSprite);
		gameUpgradableObjects.add(manaBoosterSprite);
		gameUpgradableObjects.add(resourceSprite);
		gameUpgradableObjects.add(bottomButtonSprite);

		// Shackables
		shakeableObjects.add(unionHallSprite);
		// Shakes reach the halls and the booster, while onShake moves the lawn directly.
		shakeableObjects.add(tribeHallSprite);
		shakeableObjects.add(manaBoosterSprite);

	}

	/**
	 * Places the moon and two clouds at fractions of the window width near the top;
	 * doCloudAndMoonAnimation then makes them drift.
	 */
	private void initCloudAndMoon() {
		moon = new Sprite(windowWidth * 0.6f,
				35.0f * GameActivity.heightScale,
				Textures.game_element_moon.getWidth(),
				Textures.game_element_moon.getHeight());
		moon.setTexture(Textures.game_element_moon);
		moon.setAlpha(0.8f);
		add(LAYER_MOON, moon);

		cloud1 = new Sprite(windowWidth * 0.4f,
				45.0f * GameActivity.heightScale,
				Textures.game_element_cloud1.getWidth(),
				Textures.game_element_cloud1.getHeight());
		cloud1.setTexture(Textures.game_element_cloud1);
		add(LAYER_CLOUDS, cloud1);

		cloud2 = new Sprite(windowWidth * 0.7f,
				50.0f * GameActivity.heightScale,
				Textures.game_element_cloud2.getWidth(),
				Textures.game_element_cloud2.getHeight());
		cloud2.setTexture(Textures.game_element_cloud2);
		add(LAYER_CLOUDS, cloud2);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onReady() {

	}

	/**
	 * Runs each time this scene becomes current, including a return from the option or upgrade
	 * scene. It reloads toggles and levels from storage, lays out every Upgradable again and drops
	 * any overlay. It then picks the status: tutorial on first use, the stage banner if it has not
	 * been shown yet, and otherwise RUNNING, which also resumes a paused game.
	 */
	@Override
	public void onSetScene() {
		// set from Preference
		manaBoosterSprite.reset(mPreference);
		soldierFeatureManager.refreshData();
		armyManager.setVirbratorOn(gameProfile.isVibratorOn());
		armyManager.setSpecialEffectOn(gameProfile.isSpecialEffectOn());
		arrowManager.setSpecialEffectOn(gameProfile.isSpecialEffectOn());
		arrowManager.setVibrateOn(gameProfile.isVibratorOn());
		
		for (Upgradable upgrade : gameUpgradableObjects) {
			upgrade.onUpgrade(mPreference);
		}

		clearLayer(LAYER_PUASE);
		// Has to run before gameStatus changes below, because it dismisses the feature view only
		// while the status is still GAME_OVER.
		clearFeatureView();
		
		// The tutorial shows only once, because the flag is cleared below. gameStartTime is set
		// here and again when the stage intro starts play.
		if (mPreference.isFirstUse()) {
			gameStatus = GAME_STATUS_TUTORIAL;
			gameStartTime = SystemClock.uptimeMillis();
			// A 55 percent black backdrop goes under the full-screen tutorial image.
			Sprite backGround = new Sprite(0.0f, 0.0f, windowWidth,
					windowHeight);
			backGround.setRGBA(0.0f, 0.0f, 0.0f, 0.55f);

			final Sprite tutorialSprite = new Sprite(0.0f, 0.0f, windowWidth,
					windowHeight);
			tutorialSprite.setTexture(Textures.game_tutorial);

			add(LAYER_PUASE, backGround);
			add(LAYER_PUASE, tutorialSprite);
			mPreference.setFirstUse(false);
		} else {
			if (!startAnimationed) {
				showStartAnimation();
				gameStatus = GAME_STATUS_START;
			} else {
				gameStatus = GAME_STATUS_RUNNING;
			}
		}

	}

	/**
	 * The sky drifts on every frame whatever the status. RUNNING advances the battle one tick and
	 * START animates the stage banner; any other status only moves the sky.
	 */
	@Override
	public void onGameLoop() {
		doCloudAndMoonAnimation();
		if (gameStatus == GAME_STATUS_RUNNING) {
			long now = SystemClock.uptimeMillis();
			//build manager
			clearLayer(LAYER_MANA_BOOSTER);
			armyManager.onRun(now);
			add(LAYER_MANA_BOOSTER, manaBoosterSprite);

			phyx.update();
			for (GameRunnable runnable : gameRunnableObjects) {
				runnable.onRun(now);
			}
			// The union hall is checked first, so if both halls fall on the same tick the battle
			// counts as lost.
			if (unionHallSprite.getHp() <= 0) {
				onFail();
			} else if (tribeHallSprite.getHp() <= 0) {
				onWin();
			}
		} else if (gameStatus == GAME_STATUS_START) {
			// The banner starts at 1.6 times its texture size. Each frame it shrinks by 2 percent
			// around its centre until the background is narrower than the texture, which takes
			// about 24 frames (1.6 × 0.98^24 ≈ 0.985). It then waits 1200 ms and grows by 2
			// percent per frame, fading alpha and colour by 2 percent, until the background is
			// again wider than 1.6 textures. That takes about 25 more frames, after which the
			// overlay is cleared and play starts.
			if (startStageSprite != null) {
				long now;
				float ratio, x, y;
				if (startZoomIn) {
					ratio = 1.02f;
					now = SystemClock.uptimeMillis();
					// During the wait this returns from the whole loop, after the sky has already
					// moved for this frame.
					if ((now - startZoomEnd) < 1200) {
						 return;
					}

					// Moving the corner by half the size change keeps the banner centred; for a
					// banner 100 pixels wide, a ratio of 1.02 moves x left by 1 pixel.
					x = startStageSprite.getX() - startStageSprite.getWidth()
							* (ratio - 1) / 2;
					y = startStageSprite.getY() - startStageSprite.getHeight()
							* (ratio - 1) / 2;
					startStageSprite
							.setAlpha(startStageSprite.getAlpha() * 0.98f);
					startStageSprite
							.setRed(startStageSprite.getRed() * 0.98f);
					startStageSprite.setGreen(startStageSprite.getGreen()
							* 0.98f);
					startStageSprite
							.setBlue(startStageSprite.getBlue() * 0.98f);
				} else {
					ratio = 0.98f;
					x = startStageSprite.getX() + startStageSprite.getWidth()
							* (1 - ratio) / 2;
					y = startStageSprite.getY() + startStageSprite.getHeight()
							* (1 - ratio) / 2;
				}
				float wz = startStageSprite.getWidth() * ratio;
				float hz = startStageSprite.getHeight() * ratio;
				float bwz = startStageSprite.getBackgroundWidth() * ratio;
				float bhz = startStageSprite.getBackgroundHeight() * ratio;
				startStageSprite.setXY(x, y);
				startStageSprite.setSize(wz, hz);
				startStageSprite.setBackgroundSize(bwz, bhz);
				// Checked with the new size, so the switch happens on the first frame the
				// background drops below the texture width.
				if (!startZoomIn
						&& (bwz < Textures.game_stage_background.getWidth())) {
					startZoomIn = true;
					startZoomEnd = SystemClock.uptimeMillis();
				}
				if (startZoomIn
						&& (bwz > Textures.game_stage_background.getWidth() * 1.6f)) {
					clearLayer(LAYER_PUASE);
					gameStatus = GAME_STATUS_RUNNING;
				}

			}
		}

	}

	// Game Status
	private void onWin() {

		// Stops the battle, shows the win screen and stores the results. initWinSprites has to run
		// before setCurrentGold, because writeInfo counts the gold earned as the current gold
		// minus the stored gold from before the battle.
		gameStatus = GAME_STATUS_GAME_OVER;

		clearLayer(LAYER_PUASE);
		initWinSprites();
		((GameActivity) activity).showFeature();

		// Army levels are raised for the next stage before the new stage number is stored, while
		// the score reward below still uses the stage just cleared.
		int stage = mPreference.getStage();
		onStageUpgrade(stage+1);
		mPreference.setStage(stage+1);
		// Stores the battle's gold plus the tower reward, the same Total Gold that the win screen
		// shows.
		mPreference.setCurrentGold(resource.getGold()
				+ GameRule.getTowerReward(mPreference
						.getLevel(GameConstants.TYPE_GOLD_PRODUCTIVE)));

		// Every fifth stage raises the enemy tower's level; for example winning stored stage 4
		// moves to stage 5 and upgrades it.
		if ((stage+1) % 5 == 0) {
			mPreference.upgrade(GameConstants.TYPE_TOWER_HORDE);
		}
		gameProfile.addScore(GameRule.getStageToScore(stage));
		SoundManager.playSound(SoundConstants.sound_victory);

	}
	
	/**
	 * Hides the activity's feature view, but only once a game is over.
	 */
	private void clearFeatureView() {
		if (gameStatus == GAME_STATUS_GAME_OVER) {
			((GameActivity)activity).dismissFeature();
		}
	}

	/**
	 * Raises by one the stored levels under keys 11 up to 11 + maxLevel, skipping any already at
	 * the maximum. It stops after two raises, or right after raising a level from 0. For example,
	 * with levels 3 and 0 at keys 11 and 12, key 11 goes to 4, key 12 goes to 1, and the loop
	 * ends.
	 */
	private void onStageUpgrade(int nextStage) {
		int maxLevel = GameRule.getHighestTribleArmyLevel(nextStage);
		int count = 0;
		for (int i = 0; i <= maxLevel; i++) {
			int type = i + 11;
			int level = mPreference.getLevel(type);
			if (level < GameConstants.MAX_TRIBLE_ARMY_LEVEL) {
				mPreference.setLevel(type, level + 1);
				count++;
				if (level == 0) {
					break;
				}
			}
			// Also checked when a key was skipped at the maximum, so no more than two levels rise
			// per win.
			if (count > 1) {
				break;
			}
		}
	}

	/**
	 * Builds the win screen: a dark backdrop, the side paper on the left holding the upgrade and
	 * home buttons and the title, and the statistics to the right of the paper.
	 */
	private void initWinSprites() {
		Sprite backGround = new Sprite(0.0f, 0.0f, windowWidth, windowHeight);
		backGround.setAlpha(0.75f);
		backGround.setRGB(0.0f, 0.0f, 0.0f);
		
		add(LAYER_PUASE, backGround);
		
		Texture whitePaper = Textures.option_side_paper;
		Sprite sideSprite = new Sprite(0.0f, 0.0f, whitePaper.getWidth(), whitePaper.getHeight());
		sideSprite.setTexture(whitePaper);
		add(LAYER_PUASE, sideSprite);
		
		Texture next = Textures.game_main_bt_upgrade;
		upgradeButton = new Sprite(0.0f, windowHeight/2,next.getWidth(), next.getHeight());
		upgradeButton.setTexture(next);
		upgradeButton.setRotation(-10.0f);
		add(LAYER_PUASE, upgradeButton);
		
		Texture home = Textures.game_main_bt_home;
		// The home button sits one button tile plus 5 scaled pixels below the upgrade button,
		// which starts at half the window height.
		homeButton = new Sprite(0.0f, windowHeight/2 + next.getTileHeight()+5.0f*GameActivity.heightScale, home.getWidth(), home.getHeight());
		homeButton.setTexture(home);
		homeButton.setRotation(10.0f);
		add(LAYER_PUASE, homeButton);
		
		Font font = new Font(GameConstants
				.getDefaultTypeface(activity));
		font.setFontSize(32.0f
				* GameActivity.gameScale);
		font.paint.setAntiAlias(true);
		font.paint.setColor(Color.BLACK);
		font.paint.setStyle(Paint.Style.STROKE);
		font.paint.setStrokeWidth(2.0f*GameActivity.gameScale);

		// The title is centred across the paper, and vertically in the space above the upgrade
		// button.
		Texture winTexture = font.createTexture("You Win!!!");
		//text
		Sprite pausedSprite = new Sprite((whitePaper.getWidth()-winTexture.getWidth())/2,
				(upgradeButton.getY() - winTexture.getHeight())/2, winTexture
						.getWidth(), winTexture.getHeight());
		pausedSprite.setTexture(winTexture);
		add(LAYER_PUASE, pausedSprite);
		
		float paddingLeft = whitePaper.getWidth()+10.0f*GameActivity.widthScale;
		writeInfo(paddingLeft);
	}
	/**
	 * Writes the battle statistics to the right of the side paper and adds this battle's score to
	 * the stored total. The kill line is centred across the window. The other lines form two
	 * columns, the left one at paddingLeft and the right one halfway between paddingLeft and the
	 * window's right edge, with rows 30 scaled pixels apart.
	 */
	private void writeInfo(float paddingLeft){
		float padding = 30.0f*GameActivity.heightScale;
		// Example: a window 800 wide with paddingLeft 200 puts the right column at 500.
		float paddingRight = (windowWidth + paddingLeft)/2;
		
		Font font = new Font(GameConstants
				.getDefaultTypeface(activity));
		font.setFontSize(36.0f
				* GameActivity.gameScale);
		font.paint.setColor(Color.WHITE);
		font.paint.setAntiAlias(true);
		font.paint.setStyle(Paint.Style.STROKE);
		font.paint.setStrokeWidth(2.0f*GameActivity.gameScale);

		int kill = armyManager.getKilledEnemyNum();
		// The stored gold still holds the amount from before the battle at this point, so the
		// difference is the gold earned in this battle.
		int gold = resource.getGold() - mPreference.getCurrentGold();
		int produced = armyManager.getCreatedUnits(); 
		int bonus = GameRule.getTowerReward(mPreference
				.getLevel(GameConstants.TYPE_GOLD_PRODUCTIVE));
		int totalGold = resource.getGold() + bonus;
		// Score is gold earned per minute of play, times 5: gold * 300000 / elapsed ms. For
		// example, 200 gold over 120000 ms scores 500.
		int score = (int)(gold * 5L * 60 * 1000 /(SystemClock.uptimeMillis() - gameStartTime));
		// The total score is saved here, as a side effect of building the screen.
		int totalScore = mPreference.getScore() + score;
		mPreference.setScore(totalScore);
		
		Texture killTexture = font.createTexture("Kill : "+kill);
		
		// The kill count keeps the 36-point size, and every line after it is drawn at 20.
		font.setFontSize(20.0f
				* GameActivity.gameScale);
		Texture scoreTexture = font.createTexture("Score : "+score);
		Texture goldTexture = font.createTexture("Gold : "+gold);
		Texture bonusTexture = font.createTexture("Bonus : "+bonus);
		Texture producedTexture = font.createTexture("Produced unit : "+produced);
		Texture totalGoldTexture = font.createTexture("Total Gold : "+totalGold);
		Texture totalScoreTexture = font.createTexture("Total score : "+totalScore);
		
		float lineY = 90.f*GameActivity.heightScale;
		Sprite killed = new Sprite((windowWidth - killTexture.getWidth()) / 2f, lineY, killTexture
				.getWidth(), killTexture.getHeight());
		killed.setTexture(killTexture);
		lineY += killed.getHeight() + padding;
		
		Sprite score1 = new Sprite(paddingLeft, lineY, scoreTexture
				.getWidth(), scoreTexture.getHeight());
		score1.setTexture(scoreTexture);
		Sprite gold1 = new Sprite(paddingRight, lineY, goldTexture
				.getWidth(), goldTexture.getHeight());
		gold1.setTexture(goldTexture);
		lineY += score1.getHeight()+padding;
		
		Sprite produced1 = new Sprite(paddingLeft, lineY, producedTexture
				.getWidth(), producedTexture.getHeight());
		produced1.setTexture(producedTexture);
		Sprite bonus1 = new Sprite(paddingRight, lineY, bonusTexture
				.getWidth(), bonusTexture.getHeight());
		bonus1.setTexture(bonusTexture);
		lineY += produced1.getHeight()+padding;
		
		Sprite totalScoreSprite = new Sprite(paddingLeft, lineY, totalScoreTexture.getWidth(), totalScoreTexture.getHeight());
		totalScoreSprite.setTexture(totalScoreTexture);
		Sprite totalGoldSprite = new Sprite(paddingRight, lineY, totalGoldTexture.getWidth(), totalGoldTexture.getHeight());
		totalGoldSprite.setTexture(totalGoldTexture);
		
		
		add(LAYER_PUASE, killed);
		add(LAYER_PUASE, score1);
		add(LAYER_PUASE, gold1);
		add(LAYER_PUASE, produced1);
		add(LAYER_PUASE, bonus1);
		add(LAYER_PUASE, totalScoreSprite);
		add(LAYER_PUASE, totalGoldSprite);
	}

	/**
	 * Stops the battle, shows the lose screen and keeps a sixth of the gold earned in this battle,
	 * using integer division: starting from 100 stored gold and ending with 160, it stores 100 +
	 * 60 / 6 = 110.
	 */
	private void onFail() {

		gameStatus = GAME_STATUS_GAME_OVER;
		clearLayer(LAYER_PUASE);
		initFailureSprites();
		((GameActivity) activity).showFeature();
		SoundManager.playSound(SoundConstants.sound_lose_battle);
		int gold = mPreference.getCurrentGold();
		int curgold = resource.getGold();
		mPreference.setCurrentGold((curgold - gold)/6 + gold);
	}

	/**
	 * Builds the lose screen in the same way as the win screen, with restart in place of upgrade,
	 * home directly below it, and the anger picture to the right of the paper.
	 */
	private void initFailureSprites() {
		Sprite backGround = new Sprite(0.0f, 0.0f, windowWidth, windowHeight);
		backGround.setAlpha(0.75f);
		backGround.setRGB(0.0f, 0.0f, 0.0f);
		
		add(LAYER_PUASE, backGround);
		
		Texture whitePaper = Textures.option_side_paper;
		Sprite sideSprite = new Sprite(0.0f, 0.0f, whitePaper.getWidth(), whitePaper.getHeight());
		sideSprite.setTexture(whitePaper);
		add(LAYER_PUASE, sideSprite);
		
		Texture next = Textures.game_main_bt_restart;
		restartButton = new Sprite(0.0f, windowHeight/2,next.getWidth(), next.getHeight());
		restartButton.setTexture(next);
		restartButton.setRotation(-10.0f);
		add(LAYER_PUASE, restartButton);
		
		Texture home = Textures.game_main_bt_home;
		homeButton = new Sprite(0.0f, windowHeight/2 + next.getTileHeight() ,home.getWidth(), home.getHeight());
		homeButton.setTexture(home);
		homeButton.setRotation(10.0f);
		
		add(LAYER_PUASE, homeButton);
		
		Font font = new Font(GameConstants
				.getDefaultTypeface(activity));
		font.setFontSize(32.0f
				* GameActivity.gameScale);
		font.paint.setAntiAlias(true);
		font.paint.setColor(Color.BLACK);
		font.paint.setStyle(Paint.Style.STROKE);
		font.paint.setStrokeWidth(2.0f*GameActivity.gameScale);

		Texture winTexture = font.createTexture("You Lose!!!");
		Sprite pausedSprite = new Sprite((whitePaper.getWidth()-winTexture.getWidth())/2,
				(restartButton.getY() - winTexture.getHeight())/2, winTexture
						.getWidth(), winTexture.getHeight());
		pausedSprite.setTexture(winTexture);
		add(LAYER_PUASE, pausedSprite);

		// anger lose
		Texture lose = Textures.game_lose_anger;
		// Centres the picture between the paper's right edge and the window's right edge:
		// (windowWidth + paperWidth − pictureWidth) / 2.
		float left = (windowWidth + whitePaper.getWidth() - lose.getWidth()) / 2;
		float top = (windowHeight - lose.getHeight()) / 2;
		Sprite anger = new Sprite(left, top, lose.getWidth(), lose
				.getHeight());
		anger.setTexture(lose);
		add(LAYER_PUASE, anger);
	}

	/**
	 * Shows the Stage banner, numbered as the stored stage plus one, and starts the clock used for
	 * the score. The text and its background start at 1.6 times their texture size, the same
	 * factor onGameLoop uses to end the zoom. The x value centres the banner, and the y value
	 * places it a quarter of the free height from the top.
	 */
	private void showStartAnimation() {
		startAnimationed = true;
		gameStartTime = SystemClock.uptimeMillis();
		Texture t = Textures.game_stage_background;
		Font font = new Font(GameConstants
				.getDefaultTypeface(activity));
		font.setFontSize(20.0f
				* GameActivity.gameScale);
		font.paint.setStyle(Paint.Style.STROKE);
		font.paint.setStrokeWidth(GameActivity.gameScale *2);
		String stage = "Stage : " + (mPreference.getStage() + 1);
		Texture stexture = font.createTexture(stage);

		float x = (windowWidth - stexture.getWidth() * 1.6f) / 2;
		float y = (windowHeight - stexture.getHeight() * 1.6f) / 4;

		PureTextSprite sprite = new PureTextSprite(x, y, stexture.getWidth()
				* 1.6f, stexture.getHeight() * 1.6f);
		sprite.setTexture(stexture);
		sprite.setBackground(t);
		sprite.setBackgroundSize(t.getWidth() * 1.6f, t.getHeight() * 1.6f);
		startStageSprite = sprite;
		startZoomIn = false;
		add(LAYER_PUASE, startStageSprite);
	}

	/**
	 * Sets the lawn to its base y plus weight, then passes both values on to every registered
	 * Shakable.
	 */
	@Override
	public void onShake(float ratio, float weight) {
		lawn_left.setY(lawnCoordinateY + weight);
		lawn_right.setY(lawnCoordinateY + weight);
		for (Shakable shake : shakeableObjects) {
			shake.onShake(ratio, weight);
		}
	}

	/**
	 * Moves the sky by a fixed amount per frame, the moon slowest. When an item passes gameWidth
	 * it jumps to x equal to minus its own width, so it comes back in from the left.
	 */
	private void doCloudAndMoonAnimation() {
		moon.x += 0.01f;
		cloud1.x += 0.05f;
		cloud2.x += 0.06f;
		if (moon.x > gameWidth) {
			moon.x = -moon.getWidth();
		}
		if (cloud1.x > gameWidth) {
			cloud1.x = -cloud1.getWidth();
		}
		if (cloud2.x > gameWidth) {
			cloud2.x = -cloud2.getWidth();
		}
	}

	// pause
	public void showPauseLayer() {
		// Dismisses the feature view first, while gameStatus still shows whether a game was over,
		// then replaces the overlay with the pause menu.
		clearFeatureView();
		clearLayer(LAYER_PUASE);
		gameStatus = GAME_STATUS_PAUSED;
		initPauseSprites();
	}

	/**
	 * Builds the pause menu: a dark backdrop, the Paused title at a sixth of the height, and four
	 * buttons in two rows of two, tilted alternately by plus and minus 10 degrees.
	 */
	private void initPauseSprites() {
		Sprite backGround = new Sprite(0.0f, 0.0f, windowWidth, windowHeight);
		backGround.setAlpha(0.75f);
		backGround.setRGB(0.0f, 0.0f, 0.0f);
		add(LAYER_PUASE, backGround);

		Font font = new Font(GameConstants
				.getDefaultTypeface(activity));
		font.setFontSize(36.0f
				* GameActivity.gameScale);
		font.paint.setColor(Color.WHITE);
		font.paint.setStyle(Paint.Style.STROKE);
		font.paint.setStrokeWidth(2.0f*GameActivity.gameScale);

		Texture pauseTexture = font.createTexture("Paused");
		Sprite pausedSprite = new Sprite((windowWidth - pauseTexture.getWidth()) / 2.0f,
				windowHeight/6.0f, pauseTexture
						.getWidth(), pauseTexture.getHeight());
		pausedSprite.setTexture(pauseTexture);
		add(LAYER_PUASE, pausedSprite);
		
		Texture continueTexture = Textures.game_main_bt_continue;
		Texture homeTexture = Textures.game_main_bt_home;
		Texture optionTexture = Textures.game_main_bt_options;
		Texture restartTexture = Textures.game_main_bt_restart;
		
		// Splits the free width into fifths: two before the first column, one between the columns
		// and two after them. Example: a window 800 wide with 200-pixel buttons gives a padding of
		// 80, columns at 160 and 440, and 160 pixels left over on the right.
		float padding = (windowWidth - continueTexture.getWidth() - homeTexture.getWidth())/5.0f;
		float buttonY = pausedSprite.getY()+pausedSprite.getHeight()+40.0f*GameActivity.heightScale;
		float buttonX = padding*2.0f;
		
		pausedContinueButton = new Sprite(buttonX, buttonY, continueTexture
				.getWidth(), continueTexture.getHeight());
		pausedContinueButton.setTexture(continueTexture);
		pausedContinueButton.setRotation(-10.0f);
		
		pausedRestartButton = new Sprite(buttonX+pausedContinueButton.getWidth()+padding, buttonY, 
				restartTexture.getWidth(), restartTexture.getHeight());
		pausedRestartButton.setTexture(restartTexture);
		pausedRestartButton.setRotation(10.0f);
		
		// The second row starts 20 scaled pixels below the first, and its x positions use the home
		// texture's width.
		buttonY += 20.0f*GameActivity.heightScale+pausedContinueButton.getHeight();
		pausedHomeButton = new Sprite(buttonX, buttonY, homeTexture.getWidth(), homeTexture.getHeight());
		pausedHomeButton.setTexture(homeTexture);
		pausedHomeButton.setRotation(-10.0f);
		
		buttonX = buttonX + homeTexture.getWidth() + padding;
		pausedOptionButton = new Sprite(buttonX, buttonY, optionTexture.getWidth(), optionTexture.getHeight());
		pausedOptionButton.setTexture(optionTexture);
		pausedOptionButton.setRotation(10.0f);
		
		add(LAYER_PUASE, pausedContinueButton);
		add(LAYER_PUASE, pausedRestartButton);
		add(LAYER_PUASE, pausedHomeButton);
		add(LAYER_PUASE, pausedOptionButton);
	}
	
	/**
	 * Removes the pause menu so that onGameLoop ticks the battle again.
	 */
	private void dealPausedContineButtonClick(){
		clearLayer(LAYER_PUASE);
		gameStatus = GAME_STATUS_RUNNING;
	}
	private void dealPausedHomeButtonClick(){
		((GameActivity) activity).moveToScene(GameActivity.SCENE_MAIN);
	}
	private void dealPausedOptionButtonClick(){
		((GameActivity) activity).moveToScene(GameActivity.SCENE_OPTION);
	}
	private void dealPausedRestartButtonClick(){
		((GameActivity) activity).restartGame();
	}

	/**
	 * Any key dismisses the tutorial and starts the stage banner.
	 */
	@Override
	public void onKeyDown(int keyCode) {
		if(gameStatus == GAME_STATUS_TUTORIAL){
			clearLayer(LAYER_PUASE);
			showStartAnimation();
			gameStatus = GAME_STATUS_START;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back pauses a running game, and leaves to SCENE_MAIN from the pause or game-over
			// screen. During the intro it is ignored.
			switch (gameStatus) {
			case GAME_STATUS_RUNNING:
				showPauseLayer();
				break;
			case GAME_STATUS_PAUSED:
			case GAME_STATUS_GAME_OVER:
				clearFeatureView();
				((GameActivity) activity).moveToScene(GameActivity.SCENE_MAIN);
				break;
			}
		}
	}

	@Override
	public void onKeyUp(int keyCode) {

	}

	@Override
	public boolean onDown(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	/**
	 * Pans the window by the scroll distance, ignoring gestures that start or end in the bottom
	 * bar. Panning works in RUNNING and START but not while the fire controller is held, though
	 * the gesture is still reported as handled then. window.x is clamped to 0 on the left and to
	 * gameWidth − windowWidth − widthScale on the right; with gameWidth 1800, a window 800 wide
	 * and scale 1, the right limit is 999.
	 */
	@Override
	public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX,
			float distanceY) {
		boolean result = false;
		// Gestures that touch the bottom bar take this empty branch and return false.
		if (start.getY() > battleHeight || end.getY() > battleHeight) {
		} else {
			if (gameStatus == GAME_STATUS_RUNNING || gameStatus == GAME_STATUS_START) {

				if (fireController == null || !fireController.isTouching()) {
					window.x += distanceX;

					if (window.x <= 0) {
						window.x = 0;
					} else if (window.x + windowWidth > gameWidth
							- GameActivity.widthScale) {

						window.x = gameWidth - windowWidth
								- GameActivity.widthScale;
					}
				}
				result = true;
			}
		}

		return result;
	}

	/**
	 * Sends taps by status, using screen coordinates. While running, a tap below
	 * bottomContainer.top goes to the bottom bar, otherwise to the booster, then to the pause
	 * button. When paused or over, taps go to the menu buttons. Only some branches report the tap
	 * as handled; the rest fall through to false.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (gameStatus == GAME_STATUS_RUNNING) {
			if (y > bottomContainer.top) {
				bottomButtonSprite.dealBottomButtonClick(x, y);
				return true;
			}
			if(manaBoosterSprite.contains(x, y)){
				manaBoosterSprite.onSingleTapUp();
				return true;
			}
			if (pauseButton != null && pauseButton.contains(x, y)) {
				showPauseLayer();
			}
		} else if(gameStatus == GAME_STATUS_PAUSED){
			if(pausedContinueButton != null && pausedContinueButton.contains(x, y)) {
				pausedContinueButton.setClicked();
				dealPausedContineButtonClick();
				return true;
			} else if(pausedHomeButton != null && pausedHomeButton.contains(x,y)){
				pausedHomeButton.setClicked();
				dealPausedHomeButtonClick();
				return true;
			} else if(pausedOptionButton != null && pausedOptionButton.contains(x, y)){
				pausedOptionButton.setClicked();
				dealPausedOptionButtonClick();
				return true;
			} else if(pausedRestartButton != null && pausedRestartButton.contains(x,y)){
				pausedRestartButton.setClicked();
				dealPausedRestartButtonClick();
				return true;
			}
		} else if(gameStatus == GAME_STATUS_GAME_OVER){
			// A scene used again keeps its earlier win's upgrade button, which is no longer shown.
			if(upgradeButton != null && upgradeButton.isAdded() && upgradeButton.contains(x,y)){
				clearFeatureView();
				upgradeButton.setClicked();				
				((GameActivity) activity).moveToScene(GameActivity.SCENE_UPGRADE);
			} else if (homeButton != null && homeButton.contains(x, y)){
				clearFeatureView();
				homeButton.setClicked();
				((GameActivity) activity).moveToScene(GameActivity.SCENE_MAIN);
			} else if(restartButton != null && restartButton.contains(x,y)){
				clearFeatureView();
				restartButton.setClicked();
				((GameActivity) activity).restartGame();
			}
		}
		return false;
	}

	// utility
	void retrieveGold(int dollor) {
		// Package-private way to add gold to this battle's resources.
		resource.addGold(dollor);
	}

	/**
	 * State of one soldier slot in the bottom bar: where its logo, cool-down shade and mana cost
	 * are drawn, their textures, the soldier type and price, the uptime in ms when its cool-down
	 * ends, and the tint chosen on each tick. Hit tests use only the logo rectangle.
	 */
	private static class BarrackInfo {

		RelativeRectF soldierLogoPosition = new RelativeRectF();
		RelativeRectF coolTimeShadePosition = new RelativeRectF();
		RelativeRectF manaRequestPosition = new RelativeRectF();

		Texture soldierLogoTexture;
		Texture coolTimeShadeTexture;
		Texture manaRequestTexture;

		int price;
		int type;

		long coolTimeEnd;

		private float red = 1.0f;
		private float green = 1.0f;
		private float blue = 1.0f;
		private float alpha = 1.0f;

		public void setRGBA(float red, float green, float blue, float alpha) {
			this.red = red;
			this.green = green;
			this.blue = blue;
			this.alpha = alpha;
		}

		boolean contains(float x, float y) {
			return soldierLogoPosition.contains(x, y);
		}
	}

	/**
	 * Turns the chimney by rotateStep and moves the bow's fire point to match. The fire point sits
	 * at a fixed distance from the chimney's pivot, measured from the pivot to a spot at the
	 * chimney's far end 7 scaled pixels down, and is rotated by the chimney's angle. For example,
	 * pivot offsets that make cwidth 30 and cheight 40 give a radius of 50.
	 */
	public void rotateBow(float rotateStep) {
		unionHallSprite.rotateChimney(rotateStep);
		float angle = unionHallSprite.getChimneyRotation();
		arrowManager.setFireAngle(angle);

		float cos = MathUtil.cos(angle);
		float sin = MathUtil.sin(angle);

		float cwidth = unionHallSprite.getChimneyWidth()
				- unionHallSprite.getChimneyRotationPivotX();
		float cheight = 7.0f * GameActivity.heightScale
				- unionHallSprite.getChimneyRotationPivotY();
		float radius = (float) Math.sqrt(cwidth * cwidth + cheight * cheight);
		float cx = radius * cos + unionHallSprite.getChimneyRotationPivotX()
				+ unionHallSprite.getChimneyX();
		float cy = radius * sin + unionHallSprite.getChimneyY();

		arrowManager.setFireCoordinate(cx, cy);
	}

	/**
	 * Handles the touch control that aims the bow. A touch in the top third of the anchor image
	 * turns the bow one way and one in the bottom third turns it the other way, moving the rudder
	 * knob to that end of the bar. The middle third holds the touch without turning. While a zone
	 * is held, onRun turns the bow every tick with a step that starts at 0.2 and grows by 0.1 per
	 * tick while below 0.6.
	 */
	private class FireController implements GameRunnable {

		private static final float DEFAULT_ROTATE = 0.2f;

		/**
		 * Anchor position and bar points in design pixels, scaled by the screen factors when used.
		 */
		private static final int HD_ANCHOR_X = 0;

		private static final int HD_ANCHOR_Y = 200;

		private static final int HD_ANCHOR_BAR_X = 47;

		private static final int HD_ANCHOR_BAR_Y_TOP = 39;

		private static final int HD_ANCHOR_BAR_Y_BOTTOM = 134;

		/**
		 * Touch states. MIDDLE counts as touching in isTouching, so it blocks panning, but onRun
		 * does not turn the bow for it.
		 */
		private static final int TOUCH_MIDDLE = 2;

		private static final int TOUCH_DOWN = 1;

		private static final int TOUCH_UP = -1;

		private static final int TOUCH_NONE = 0;

		private Sprite anchor;

		private Sprite rudder;

		private float barX = HD_ANCHOR_BAR_X * GameActivity.widthScale;

		private float barYTop = HD_ANCHOR_BAR_Y_TOP * GameActivity.heightScale;

		private float barYBottom = HD_ANCHOR_BAR_Y_BOTTOM
				* GameActivity.heightScale;

		private int touch = TOUCH_NONE;

		private float rotateRatio = DEFAULT_ROTATE;

		public FireController() {
			initFireController();
		}

		/**
		 * The rudder starts centred on the bar's x and on the anchor's vertical middle, the rest
		 * position that releaseTouch restores.
		 */
		private void initFireController() {
			Texture t_anchor = Textures.game_element_anchor;
			anchor = new Sprite(HD_ANCHOR_X * GameActivity.widthScale,
					HD_ANCHOR_Y * GameActivity.heightScale,
					t_anchor.getWidth(), t_anchor.getHeight());
			anchor.setTexture(t_anchor);
			add(LAYER_BOTTOM_UI, anchor);

			Texture t_rudder = Textures.game_element_rudder;
			float rudderX = anchor.getX() + barX - t_rudder.getWidth() / 2;
			float rudderY = anchor.getY() + anchor.getHeight() / 2
					- t_rudder.getHeight() / 2;
			rudder = new Sprite(rudderX, rudderY, t_rudder.getWidth(), t_rudder
					.getHeight());
			rudder.setTexture(t_rudder);
			add(LAYER_BOTTOM_UI, rudder);

		}

		@Override
		public void onRun(long now) {
			// UP turns with a negative step and DOWN with a positive one; the step grows on each
			// tick the zone is held, for example 0.2, then 0.3, then 0.4.
			if (touch == TOUCH_UP) {
				rotateBow(-1 * rotateRatio);
				if (rotateRatio < 0.6f) {
					rotateRatio += 0.1f;
				}
			} else if (touch == TOUCH_DOWN) {
				rotateBow(rotateRatio);
				if (rotateRatio < 0.6f) {
					rotateRatio += 0.1f;
				}
			}
		}

		public boolean contains(float x, float y) {
			return (anchor != null && anchor.contains(x, y));
		}

		public boolean isTouching() {
			return touch == TOUCH_UP || touch == TOUCH_DOWN
					|| touch == TOUCH_MIDDLE;
		}

		/**
		 * Ends a touch and puts the rudder back at rest; the scene calls it on ACTION_UP.
		 */
		public void releaseTouch() {
			touch = TOUCH_NONE;
			rotateRatio = DEFAULT_ROTATE;
			float rudderX = anchor.getX() + barX - rudder.getWidth() / 2;
			float rudderY = anchor.getY() + anchor.getHeight() / 2
					- rudder.getHeight() / 2;
			rudder.setXY(rudderX, rudderY);
		}

		/**
		 * Picks the zone from the distance below the anchor's top; a point above the anchor gives
		 * a negative dy and so counts as UP. Each call in UP or DOWN resets the step to 0.2, so
		 * moving the finger restarts the speed-up. Example with an anchor 90 pixels high: dy 20 is
		 * UP, dy 70 is DOWN and dy 45 is MIDDLE.
		 */
		public void onTouch(float x, float y) {

			float dy = y - anchor.getY();

			if (dy < anchor.getHeight() / 3) {
				touch = TOUCH_UP;
				rotateRatio = DEFAULT_ROTATE;
				float rudderX = anchor.getX() + barX - rudder.getWidth() / 2;
				float rudderY = anchor.getY() + barYTop - rudder.getHeight() / 2;
				rudder.setXY(rudderX, rudderY);

			} else if ((dy > anchor.getHeight() * 2 / 3)) {
				touch = TOUCH_DOWN;
				rotateRatio = DEFAULT_ROTATE;
				float rudderX = anchor.getX() + barX - rudder.getWidth() / 2;
				float rudderY = anchor.getY() + barYBottom - rudder.getHeight()
						/ 2;
				rudder.setXY(rudderX, rudderY);
			} else {
				touch = TOUCH_MIDDLE;
			}

		}

	}

	/**
	 * Draws the whole bottom bar as one GameObject: three background slices, eight soldier logos
	 * with their cool-down shades and mana costs, and the switch that toggles the bow. A tap,
	 * passed in through dealBottomButtonClick, only queues a slot; onRun sends that soldier on the
	 * next tick and refreshes the tints and shades.
	 */
	private class BottomButtonSprite extends GameObject implements Upgradable,
			GameRunnable {

		private static final int HD_BOTTOM_BARRACK_LEFT = 20;

		private Texture bottomBackgroundLeftTexture;

		private Texture bottomBackgroundMiddleTexture;

		private Texture bottomBackgroundRightTexture;

		private Texture arrowSwitcherTexture;

		private RelativeRectF bottomBackgroundLeftPosition;

		private RelativeRectF bottomBackgroundMiddlePosition;

		private RelativeRectF bottomBackgroundRightPosition;

		private RelativeRectF arrowSwitcherPosition;

		/**
		 * One slot per soldier type, types 1 to 8 in order; setupBarrack fills all eight.
		 */
		private BarrackInfo[] soldiers = new BarrackInfo[8];

		private int barrackCount;

		/**
		 * Slot queued by a tap for the next onRun, or -1 when none is queued.
		 */
		private int sendSoldierIndex;

		/**
		 * Spans the laid-out logos; taps to its right are checked against the bow switch instead.
		 */
		private RectF barrackContainer = new RectF();

		private SoldierFeatureManager soldierFeatureManager;

		private final Font manaRequestFont;

		public BottomButtonSprite(SoldierFeatureManager feature) {
			super(10, 10, 10, 100);
			this.buffer = Rokon.triangleStripBoxBuffer;

			bottomBackgroundLeftPosition = new RelativeRectF();
			bottomBackgroundMiddlePosition = new RelativeRectF();
			bottomBackgroundRightPosition = new RelativeRectF();
			arrowSwitcherPosition = new RelativeRectF();
			this.soldierFeatureManager = feature;
			sendSoldierIndex = 0;
			// Both paddings have to be set before setupBarrack, because its onUpgrade call lays
			// out the slots with them.
			barrackPaddingLeft = HD_BOTTOM_BARRACK_LEFT
					* GameActivity.widthScale;
			barrackLogoPadding = 8.0f * GameActivity.widthScale;

			manaRequestFont = new Font(GameConstants
					.getDefaultTypeface(activity));
			manaRequestFont.setFontSize(16.0f
					* GameActivity.gameScale);
			manaRequestFont.paint.setAntiAlias(true);
			manaRequestFont.paint.setStyle(Paint.Style.FILL);
			initBackGroundSprite();
			setupBarrack();
		}

		/**
		 * The left and right slices keep their texture widths at the window edges, the middle
		 * slice stretches to fill the gap, and all three span the bar's height.
		 */
		private void initBackGroundSprite() {
			bottomBackgroundLeftTexture = Textures.game_bottom_background_left;
			bottomBackgroundLeftPosition.x = 0;
			bottomBackgroundLeftPosition.y = battleHeight;
			bottomBackgroundLeftPosition.width = bottomBackgroundLeftTexture
					.getWidth();
			bottomBackgroundLeftPosition.height = bottomAreaHeight;

			bottomBackgroundRightTexture = Textures.game_bottom_background_right;
			bottomBackgroundRightPosition.x = windowWidth
					- bottomBackgroundRightTexture.getWidth();
			bottomBackgroundRightPosition.y = battleHeight;
			bottomBackgroundRightPosition.width = bottomBackgroundRightTexture
					.getWidth();
			bottomBackgroundRightPosition.height = bottomAreaHeight;

			bottomBackgroundMiddleTexture = Textures.game_bottom_background_middle;
			bottomBackgroundMiddlePosition.x = bottomBackgroundLeftTexture
					.getWidth();
			bottomBackgroundMiddlePosition.y = battleHeight;
			bottomBackgroundMiddlePosition.width = windowWidth
					- bottomBackgroundLeftTexture.getWidth()
					- bottomBackgroundRightTexture.getWidth();
			bottomBackgroundMiddlePosition.height = bottomAreaHeight;
		}

		// one barrack for each soldier type 1..8
		public void setupBarrack() {
			barrackCount = 0;
			for (int i = 1; i < 9; i++) {
				soldiers[barrackCount] = new BarrackInfo();
				soldiers[barrackCount].type = i;
				soldiers[barrackCount].price = soldierFeatureManager
						.getSoldierFeatureByType(i).price;
				barrackCount++;
			}

			// onUpgrade does not read its preference argument, so null is passed to lay out the
			// slots for the first time.
			onUpgrade(null);
		}

		@Override
		public void onRun(long now) {
			// Sends at most one soldier per tick, then clears the queue so each tap is acted on
			// once.
			if (sendSoldierIndex >= 0 && sendSoldierIndex < barrackCount) {
				sendSoldier(sendSoldierIndex);
				sendSoldierIndex = -1;
			}
			doSoliderCoolTimeAnimation(now);

		}

		void dealBottomButtonClick(int x, int y) {
			// To the right of the logos only the bow switch responds: each tap on it flips
			// arrowManager.switchOn and swaps the switch icon to match.
			if (barrackContainer.right < x) {
				if (arrowSwitcherPosition.contains(x, y)) {
					if (arrowManager.switchOn) {
						arrowManager.switchOn = false;
						arrowSwitcherTexture = Textures.game_element_fire_controller;
					} else {
						arrowManager.switchOn = true;
						arrowSwitcherTexture = Textures.game_element_fire_stop;
					}
				}
			} else {
				// If no slot contains the tap, i ends at barrackCount and nothing is queued; slots
				// whose level is 0 are refused as well.
				int i = 0;
				for (; i < barrackCount; i++) {
					if (soldiers[i].contains(x, y)) {
						break;
					}
				}

				if (i >= 0 && i < barrackCount
						&& soldierFeatureManager.getLevelByType(soldiers[i].type) > 0) {
					sendSoldierIndex = i;
				} else {
					sendSoldierIndex = -1;
				}
			}
		}

		/**
		 * Sends the soldier only if its cool-down is over and the mana covers its price; otherwise
		 * the tap is dropped with no feedback. On success it starts the cool-down, shows the shade
		 * and takes the price through the booster.
		 */
		private void sendSoldier(int index) {

			long now = SystemClock.uptimeMillis();
			if (soldiers[index].coolTimeEnd <= now) {

				SoldierFeature feature = soldierFeatureManager
						.getSoldierFeatureByType(soldiers[index].type);
				if (resource.getMana() >= feature.price) {

					soldiers[index].coolTimeEnd = feature.coolTime + now;
					soldiers[index].coolTimeShadeTexture = Textures.logo_mask;
					armyManager.sendSoldier(soldiers[index].type);

					manaBoosterSprite.lossMana(feature.price);
				}

			}
		}

		/**
		 * Tints each slot on every tick: level 0 slots are near black and opaque, affordable ones
		 * are in full colour, and unlocked ones that cost more than the current mana are grey at
		 * 0.75 alpha. The cool-down shade's height is in proportion to the time left, and it is
		 * hidden once it falls under 5 scaled pixels.
		 */
		private void doSoliderCoolTimeAnimation(long now) {
			for (int i = 0; i < barrackCount; i++) {
				BarrackInfo info = soldiers[i];
				
				int level = soldierFeatureManager.getLevelByType(info.type);
				if (info.price > resource.getMana() && level > 0) {
					info.setRGBA(0.35f, 0.35f, 0.35f, 0.75f);
				} else if (level <= 0) {
					info.setRGBA(0.18f, 0.18f, 0.18f, 1.0f);
				} else {
					info.setRGBA(1.0f, 1.0f, 1.0f, 1.0f);
				}

				if (info.coolTimeEnd < now) {
					info.coolTimeShadeTexture = null;
				} else {
					// Slot i holds type i + 1, so this reads the same feature as info.type.
					int coolTime = soldierFeatureManager
							.getSoldierFeatureByType(i
									+ 1).coolTime;
					// Example: an 80-pixel mask with 1000 ms left of a 4000 ms cool-down gives
					// 1000 * 80 / 4000 = 20 pixels.
					float h = (info.coolTimeEnd - now)
							* Textures.logo_mask.getHeight() / coolTime;
					if (h > 5.0f * GameActivity.heightScale) {
						// Moves the top down by the height lost, so the shade's bottom edge stays
						// fixed while it shrinks from the top.
						info.coolTimeShadePosition.y += info.coolTimeShadePosition.height
								- h;
						info.coolTimeShadePosition.height = h;
					} else {
						info.coolTimeShadeTexture = null;
					}
				}
			}
		}

		// game upgrade runnable
		private final float barrackPaddingLeft;

		/**
		 * Overlap between neighbouring logos; each slot starts this much before the previous one
		 * ends.
		 */
		private final float barrackLogoPadding;

		/**
		 * Lays out the eight slots from left to right, starting at barrackPaddingLeft and using
		 * the logos for the current soldier levels, with each logo's tile bottom on the window
		 * bottom. Each mana cost is right-aligned 16 scaled pixels inside its logo and placed 10
		 * below its top. The end of the logo strip sets barrackContainer, and the bow switch is
		 * centred in the width to its right and vertically in the bar.
		 */
		@Override
		public void onUpgrade(GamePreference prefer) {

			float x = barrackPaddingLeft;
			for (int i = 0; i < soldiers.length; i++) {
				BarrackInfo info = soldiers[i];

				int level = soldierFeatureManager.getLevelByType(info.type);

				info.soldierLogoTexture = Textures.getSoldirLogo(info.type, level);
				info.soldierLogoPosition.x = x;
				info.soldierLogoPosition.y = windowHeight
						- info.soldierLogoTexture.getTileHeight();
				info.soldierLogoPosition.width = info.soldierLogoTexture
						.getWidth();
				info.soldierLogoPosition.height = info.soldierLogoTexture
						.getHeight();

				info.coolTimeShadeTexture = null;
				info.coolTimeShadePosition.x = x;
				info.coolTimeShadePosition.y = windowHeight
						- info.soldierLogoTexture.getTileHeight();
				info.coolTimeShadePosition.width = info.soldierLogoTexture
						.getWidth();
				info.coolTimeShadePosition.height = info.soldierLogoTexture
						.getHeight();

				int manaRequest = soldierFeatureManager
						.getSoldierFeatureByType(info.type).price;
				info.manaRequestTexture = manaRequestFont
						.createTexture(String.valueOf(manaRequest));
				info.manaRequestPosition.x = info.soldierLogoPosition.x
						+ info.soldierLogoPosition.width
						- info.manaRequestTexture.getWidth()
						- 16.0f * GameActivity.widthScale;
				info.manaRequestPosition.y = info.soldierLogoPosition.y + 10.0f
						* GameActivity.heightScale;
				info.manaRequestPosition.width = info.manaRequestTexture
						.getWidth();
				info.manaRequestPosition.height = info.manaRequestTexture
						.getHeight();

				// Example: logos 100 pixels wide with padding 8 move x on by 92 per slot, so eight
				// slots starting at 20 end at 756.
				x += info.soldierLogoTexture.getWidth() - barrackLogoPadding;
			}
			barrackContainer.left = barrackPaddingLeft;
			barrackContainer.top = battleHeight;
			barrackContainer.right = x;
			barrackContainer.bottom = windowHeight;

			arrowSwitcherTexture = Textures.game_element_fire_controller;

			arrowSwitcherPosition.x = (windowWidth - x - arrowSwitcherTexture
					.getWidth())
					/ 2 + x;
			arrowSwitcherPosition.y = battleHeight
					+ (bottomAreaHeight - arrowSwitcherTexture.getHeight()) / 2;
			arrowSwitcherPosition.width = arrowSwitcherTexture.getWidth();
			arrowSwitcherPosition.height = arrowSwitcherTexture.getHeight();

		}

		/**
		 * Draws in a fixed order so that later parts cover earlier ones: background, logos,
		 * shades, mana costs, then the bow switch. Positions are shifted by the camera only when
		 * the object is camera-relative.
		 */
		@Override
		public void onDraw(GL10 gl, CameraSystem camera) {

			float cameraX = 0;
			float cameraY = 0;
			if (camera != null && this.mIsCameraRelative) {
				cameraX = camera.getCurrentpositionX();
				cameraY = camera.getCurrentpositionY();
			}

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
							buffer, gl.GL_TRIANGLE_STRIP,
							bottomBackgroundLeftPosition.x - cameraX,
							bottomBackgroundLeftPosition.y - cameraY,
							bottomBackgroundLeftPosition.width,
							bottomBackgroundLeftPosition.height, rotation,
							rotateAboutPoint, rotationPivotX, rotationPivotY,
							border, Rokon.lineLoopBoxBuffer, borderRed,
							borderGreen, borderBlue, borderAlpha, lineWidth,
							bottomBackgroundLeftTexture != null,
							bottomBackgroundLeftTexture, 0, colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
							buffer, gl.GL_TRIANGLE_STRIP,
							bottomBackgroundMiddlePosition.x - cameraX,
							bottomBackgroundMiddlePosition.y - cameraY,
							bottomBackgroundMiddlePosition.width,
							bottomBackgroundMiddlePosition.height, rotation,
							rotateAboutPoint, rotationPivotX, rotationPivotY,
							border, Rokon.lineLoopBoxBuffer, borderRed,
							borderGreen, borderBlue, borderAlpha, lineWidth,
							bottomBackgroundMiddleTexture != null,
							bottomBackgroundMiddleTexture, 0, colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
							buffer, gl.GL_TRIANGLE_STRIP,
							bottomBackgroundRightPosition.x - cameraX,
							bottomBackgroundRightPosition.y - cameraY,
							bottomBackgroundRightPosition.width,
							bottomBackgroundRightPosition.height, rotation,
							rotateAboutPoint, rotationPivotX, rotationPivotY,
							border, Rokon.lineLoopBoxBuffer, borderRed,
							borderGreen, borderBlue, borderAlpha, lineWidth,
							bottomBackgroundRightTexture != null,
							bottomBackgroundRightTexture, 0, colourBuffer);

			// logo
			for (int i = 0; i < soldiers.length; i++) {
				// Logos use the per-slot tint from doSoliderCoolTimeAnimation instead of the
				// object's own colour.
				GLHelper.drawNormal(true, soldiers[i].red, soldiers[i].green,
						soldiers[i].blue, soldiers[i].alpha, null, buffer,
						gl.GL_TRIANGLE_STRIP,
						soldiers[i].soldierLogoPosition.x - cameraX,
						soldiers[i].soldierLogoPosition.y - cameraY,
						soldiers[i].soldierLogoPosition.width,
						soldiers[i].soldierLogoPosition.height, rotation,
						rotateAboutPoint, rotationPivotX, rotationPivotY,
						border, Rokon.lineLoopBoxBuffer, borderRed,
						borderGreen, borderBlue, borderAlpha, lineWidth,
						soldiers[i].soldierLogoTexture != null,
						soldiers[i].soldierLogoTexture, 0, colourBuffer);
			}

			// cool time shade
			for (int i = 0; i < soldiers.length; i++) {
				// A shade is drawn as 75 percent black over its logo only while a cool-down is
				// shown.
				if (soldiers[i].coolTimeShadeTexture != null) {
					GLHelper.drawNormal(true, 0.0f, 0.0f, 0.0f, 0.75f,
							blendFunction, buffer, gl.GL_TRIANGLE_STRIP,
							soldiers[i].coolTimeShadePosition.x - cameraX,
							soldiers[i].coolTimeShadePosition.y - cameraY,
							soldiers[i].coolTimeShadePosition.width,
							soldiers[i].coolTimeShadePosition.height,
							rotation, rotateAboutPoint, rotationPivotX,
							rotationPivotY, border, Rokon.lineLoopBoxBuffer,
							borderRed, borderGreen, borderBlue, borderAlpha,
							lineWidth,
							soldiers[i].coolTimeShadeTexture != null,
							soldiers[i].coolTimeShadeTexture, 0, colourBuffer);
				}
			}

			// mana request
			for (int i = 0; i < soldiers.length; i++) {
				GLHelper.drawNormal(fill, red, green, blue, alpha,
						blendFunction, buffer, gl.GL_TRIANGLE_STRIP,
						soldiers[i].manaRequestPosition.x - cameraX,
						soldiers[i].manaRequestPosition.y - cameraY,
						soldiers[i].manaRequestPosition.width,
						soldiers[i].manaRequestPosition.height, rotation,
						rotateAboutPoint, rotationPivotX, rotationPivotY,
						border, Rokon.lineLoopBoxBuffer, borderRed,
						borderGreen, borderBlue, borderAlpha, lineWidth,
						soldiers[i].manaRequestTexture != null,
						soldiers[i].manaRequestTexture, 0, colourBuffer);
			}

			// arrow switcher

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
							buffer, gl.GL_TRIANGLE_STRIP,
							arrowSwitcherPosition.x - cameraX,
							arrowSwitcherPosition.y - cameraY,
							arrowSwitcherPosition.width,
							arrowSwitcherPosition.height, rotation,
							rotateAboutPoint, rotationPivotX, rotationPivotY,
							border, Rokon.lineLoopBoxBuffer, borderRed,
							borderGreen, borderBlue, borderAlpha, lineWidth,
							arrowSwitcherTexture != null, arrowSwitcherTexture,
							0, colourBuffer);

		}
	}

	// no use
	public float getSceneWidth() {
		return sceneWidth;
	}

	/**
	 * Screen height of the battlefield above the bottom bar.
	 */
	public float getBattleHeight() {
		return battleHeight;
	}

	/**
	 * Raw touch entry point. In the tutorial, a touch more than 1600 ms after it appeared starts
	 * the stage banner, and the touch is then still passed on. Coordinates are shifted by the
	 * window offset. ACTION_DOWN inside the anchor starts a controller touch, ACTION_MOVE keeps
	 * updating it even outside the anchor, and ACTION_UP releases it.
	 */
	@Override
	public void onTouch(float x, float y, int action, int pointCount,
			int actionIndex) {

		if (gameStatus == GAME_STATUS_TUTORIAL) {
			long now = SystemClock.uptimeMillis();
			if ((now - gameStartTime) > 1600) {
				clearLayer(LAYER_PUASE);
				showStartAnimation();
				gameStatus = GAME_STATUS_START;
			}
		}

		float localX = x - window.x;
		float localY = y - window.y;

		if (action == MotionEvent.ACTION_DOWN) {
			if (fireController != null && fireController.contains(localX, localY)) {
				fireController.onTouch(localX, localY);
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (fireController != null && fireController.isTouching()) {
				fireController.onTouch(localX, localY);
			}
		} else if (action == MotionEvent.ACTION_UP) {
			if (fireController != null && fireController.isTouching()) {
				fireController.releaseTouch();
			}
		}

	}

	/**
	 * Plays a sound with stereo volumes taken from the object's position in the window. Off-screen
	 * objects get volumes that fall with their distance d from the window centre, one channel w /
	 * (6d) and the other w / (3d); for a window 800 wide and d of 800 that is about 0.17 and 0.33.
	 * On screen both channels start at 1.0, and an object wholly on one side of the centre lowers
	 * one channel to 0.8.
	 */
	public void playSound(DrawableObject obj, int soundId) {
		Window w = getWindow();
		float centerX = w.getX() + w.getWidth() / 2;
		float left, right;
		if (obj.getX() + obj.getWidth() < w.getX()) {
			left = w.getWidth() / (6 * (centerX - obj.getX()));
			right = w.getWidth() / (3 * (centerX - obj.getX()));
		} else if (obj.getX() > w.getX() + w.getWidth()) {
			right = w.getWidth() / (6 * (obj.getX() - centerX));
			left = w.getWidth() / (3 * (obj.getX() - centerX));
		} else {
			left = 1.0f;
			right = 1.0f;
			if (obj.getX() + obj.getWidth() < centerX) {
				left = 0.80f;
			}
			if (obj.getX() > centerX) {
				right = 0.80f;
			}
		}

		SoundManager.playSound(soundId, left, right);

	}

}
