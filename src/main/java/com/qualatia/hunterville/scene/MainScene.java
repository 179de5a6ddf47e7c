/*
 * Runs the game's main menu. The scene first shows a full-screen backdrop with an animated loading
 * label and three dots. Then onPreDraw works through the start-up one step per frame: it loads the
 * shared textures, binds them in batches, and on the last step replaces the loading indicator with
 * menu buttons that slide in from the right edge. While status is STATUS_LOADING, onGameLoop
 * advances the loading animation. onSingleTapUp routes taps either to the buttons or to a
 * confirmation dialog for a new game. Two fields carry the shared state: status (loading, menu, or
 * open dialog) and preloadStep, which counts frames through the start-up sequence.
 */
package com.qualatia.hunterville.scene;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Scene;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.R;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.sprites.ContinueButtonSprite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Only onSingleTapUp acts among the gesture callbacks; the others return false or do nothing, so
 * those gestures are left unhandled.
 */
public class MainScene extends Scene implements GestureDetector.OnGestureListener {

	/**
	 * Layer indexes passed to add and clearLayer; the constructor asks for exactly three layers,
	 * and the dialog has a layer of its own so that clearLayer(LAYER_DIALOG) removes the dialog
	 * and nothing else.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_BUTTON = 1;
	private static final int LAYER_DIALOG = 2;

	/**
	 * Index 0 holds the loading label and indexes 1 to 3 hold the dots from left to right;
	 * dealLoadingAnimation relies on this layout.
	 */
	private Sprite[] loadingSprites;
	/**
	 * Game-area size, read once in the constructor; all layout in this class is relative to it.
	 */
	private float windowWidth, windowHeight;
	/**
	 * These buttons stay null until preload step 34 creates them, which is why every use checks
	 * for null first.
	 */
	private Sprite exitSprite, newgameSprite, optionSprite;
	private ContinueButtonSprite continueSprite;
	/**
	 * Created each time the new-game dialog opens; after the dialog closes they still refer to
	 * removed sprites, so onSingleTapUp honours taps on them only while status is STATUS_DIALOG.
	 */
	private Sprite newGameOkSprite, newGameCancelSprite;
	/**
	 * Starts as STATUS_LOADING and becomes STATUS_LOADED at preload step 34. After that it toggles
	 * with STATUS_DIALOG as the dialog opens and closes, and it never returns to loading.
	 */
	private int status;
	private static final int STATUS_LOADING = 1;
	private static final int STATUS_LOADED = 2;
	private static final int STATUS_DIALOG = 3;

	private GamePreference preference;
	/**
	 * Minimum number of milliseconds between loading-animation frames; onGameLoop animates only
	 * when more time than this has passed.
	 */
	private static final int LOADING_ANIMATION = 300;
	/**
	 * Starts at 0, so the first game-loop tick always animates.
	 */
	private long lastLoadingAnimationTime;

	/** used for background texture loading */
	int preloadStep = 0;

	/**
	 * Builds only the loading screen; the buttons come later from onPreDraw. The superclass is
	 * given three layers, with one array entry per layer, matching the LAYER_ constants.
	 */
	public MainScene(GameActivity activity) {
		super(3, new int[] { 24, 24, 24 });
		// Stored in the inherited activity field, which the rest of the class casts back to
		// GameActivity.
		this.activity = activity;

		windowHeight = GameActivity.getGameHeight();
		windowWidth = GameActivity.getGameWidth();

		// Four slots: the label plus three dots, filled by initBackgroundSprites.
		loadingSprites = new Sprite[4];
		preference = new GamePreference(activity);
		status = STATUS_LOADING;
		initBackgroundSprites();
	}

	/**
	 * Lays out the loading indicator against the bottom-right corner. Dots are placed from right
	 * to left into indexes 3, 2 and 1, then the label goes left of the leftmost dot. Example with
	 * windowWidth 800, dot tile width 10, label tile width 70 and widthScale 1: spaceWidth is 10,
	 * the dots start at x 775, 755 and 735, and the label lands at 645.
	 */
	private void initBackgroundSprites() {
		Texture textureBg = Textures.game_main_bg_loadinga;
		Sprite bg = new Sprite(0, 0, windowWidth, windowHeight);
		bg.setTexture(textureBg);
		add(LAYER_BACKGROUND, bg);
		Texture loading = Textures.game_main_loading;
		Texture dot = Textures.game_main_loading_point;
		// Gap between dots: one seventh of the label tile's width.
		float spaceWidth = loading.getTileWidth() / 7;
		// Multiplication binds first, so only the 5-pixel margin is scaled; the first dot sits one
		// gap plus that margin in from the right edge.
		float x = windowWidth - dot.getTileWidth() - spaceWidth - 5
				* GameActivity.widthScale;
		float y = windowHeight - dot.getTileHeight() - 10
				* GameActivity.heightScale;
		for (int i = loadingSprites.length - 1; i > 0; i--) {
			Sprite dotSprite = new Sprite(x, y, dot.getTileWidth(),
					dot.getTileHeight());
			// Each dot starts on tile 0; nextTile cycles it later.
			dotSprite.setTextureTile(dot, 0);
			loadingSprites[i] = dotSprite;
			add(LAYER_BACKGROUND, dotSprite);
			x -= dot.getTileWidth() + spaceWidth;
		}
		// After the loop, x already sits one dot width plus one gap left of the leftmost dot, so
		// the label's right edge ends there.
		x -= loading.getTileWidth();
		// Recomputed with the label's own height so that the label and the dots share the same
		// bottom edge, 10 scaled pixels above the window bottom.
		y = windowHeight - loading.getTileHeight() - 10
				* GameActivity.heightScale;
		Sprite loadingSprite = new Sprite(x, y, loading.getTileWidth(),
				loading.getTileHeight());
		loadingSprite.setTextureTile(loading, 0);
		add(LAYER_BACKGROUND, loadingSprite);
		loadingSprites[0] = loadingSprite;
	}

	/**
	 * Called once, at preload step 34. It adds a second backdrop that fades from alpha 0 to 1 over
	 * 1000 ms. It creates the four buttons at x equal to windowWidth, just past the right edge,
	 * then moves each over 1000 ms to a spot flush with the right edge. Resting stack: exit at the
	 * top, option at the bottom, continue directly above option, and new game directly above
	 * continue.
	 */
	private void initClickableSprites() {
		// Add grave
		Texture grave = Textures.game_main_bg_loadingb;
		// Anchored to the bottom-left corner at the texture's own size, not stretched to the
		// window.
		Sprite gs = new Sprite(0, windowHeight - grave.getHeight(),
				grave.getWidth(), grave.getHeight());
		gs.setAlpha(0.0f);
		gs.setTexture(grave);
		add(LAYER_BACKGROUND, gs);
		gs.fade(1.0f, 1000);

		// exit button
		Texture exit = Textures.game_main_exit;
		exitSprite = new Sprite(windowWidth, 0, exit.getWidth(),
				exit.getHeight());
		exitSprite.setTexture(exit);
		add(LAYER_BUTTON, exitSprite);

		Texture option = Textures.game_main_bt_options;
		optionSprite = new Sprite(windowWidth, windowHeight - option.getHeight(),
				option.getWidth(), option.getHeight());
		optionSprite.setTexture(option);
		add(LAYER_BUTTON, optionSprite);

		// continue button
		Texture contin = Textures.game_main_bt_continue;
		// No size is passed here; the continue texture's width and height serve only to position
		// this button, both here and in its moveTo below.
		continueSprite = new ContinueButtonSprite(windowWidth, windowHeight
				- option.getHeight() - contin.getHeight(),
				GameConstants.getDefaultTypeface(activity));
		continueSprite.setText("Continue");
		// Tilted by -10 through rotate, and added to the background layer, unlike the other
		// buttons.
		continueSprite.rotate(-10);
		add(LAYER_BACKGROUND, continueSprite);

		// newgame button
		Texture new_game = Textures.game_main_bt_newgame;
		newgameSprite = new Sprite(windowWidth, windowHeight
				- option.getHeight() - contin.getHeight() - new_game.getHeight(),
				new_game.getWidth(), new_game.getHeight());
		newgameSprite.setTexture(new_game);
		add(LAYER_BUTTON, newgameSprite);

		// Each target x subtracts the button's width from windowWidth so that every right edge
		// lines up with the screen edge.
		exitSprite.moveTo(windowWidth - exit.getWidth(), 0, 1000);
		optionSprite.moveTo(windowWidth - option.getWidth(), windowHeight - option.getHeight(), 1000);
		continueSprite.moveTo(windowWidth - contin.getWidth(), windowHeight
				- option.getHeight() - contin.getHeight(), 1000);
		newgameSprite.moveTo(windowWidth - new_game.getWidth(), windowHeight
				- option.getHeight() - contin.getHeight() - new_game.getHeight(),
				1000);
	}

	@Override
	public void onReady() {

	}

	/**
	 * Clears the clicked state that onSingleTapUp sets on a tapped button, since taps that leave
	 * this scene never release it themselves. Null buttons are skipped, so the call does nothing
	 * before step 34.
	 */
	@Override
	public void onSetScene() {
		clearButtonClickStatus();
		((GameActivity) activity).showMainFeature();

	}

	/**
	 * Removes the label and dots from the scene; the isAdded check skips any sprite already
	 * removed. The array keeps its references afterwards.
	 */
	private void dissmissLoadingSprites() {
		for (int i = 0; i < loadingSprites.length; i++) {
			Sprite tmp = loadingSprites[i];
			if (tmp.isAdded()) {
				tmp.remove();
			}
		}
	}

	@Override
	public void onKeyDown(int keyCode) {

	}

	@Override
	public void onKeyUp(int keyCode) {

	}

	/**
	 * Throttles the loading animation to one frame per LOADING_ANIMATION ms of uptime. Once step
	 * 34 moves status out of STATUS_LOADING, the animation stops for good.
	 */
	@Override
	public void onGameLoop() {
		if (status == STATUS_LOADING) {
			long now = SystemClock.uptimeMillis();
			if (now - lastLoadingAnimationTime > LOADING_ANIMATION
					&& loadingSprites != null) {
				dealLoadingAnimation();
				lastLoadingAnimationTime = now;
			}
		}
	}

	/**
	 * Builds the confirmation dialog on LAYER_DIALOG: a background centred in the window, one line
	 * of text rendered into a new texture, and OK and Cancel buttons in a row below the text. A
	 * new Font and text texture are made each time the dialog opens, and clearLayer(LAYER_DIALOG)
	 * in onSingleTapUp removes all these sprites together.
	 */
	private void showNewGameAlertDialog() {
		Texture bg = Textures.game_main_newgamedia_bg;
		// Example: a 400x200 background in an 800x480 window puts the dialog's top-left corner at
		// (200, 140).
		float dialogX = (windowWidth - bg.getWidth()) / 2;
		float dialogY = (windowHeight - bg.getHeight()) / 2;
		Sprite background = new Sprite(dialogX, dialogY, bg.getWidth(),
				bg.getHeight());
		background.setTexture(bg);
		add(LAYER_DIALOG, background);
		Font font = new Font(GameConstants.getDefaultTypeface(activity));
		// Base size 24, scaled by gameScale.
		font.setFontSize(24 * GameActivity.gameScale);
		font.paint.setAntiAlias(true);
		// Text offset inside the dialog: 100 scaled pixels right of its left edge and 60 below its
		// top edge.
		float wordTop = 60 * GameActivity.heightScale;
		float wordLeft = 100 * GameActivity.widthScale;
		String text = activity.getString(R.string.new_game_dialog_mesg);
		Texture words = font.createTextureByLine(text);
		Sprite wordSprite = new Sprite(dialogX + wordLeft, dialogY + wordTop,
				words.getWidth(), words.getHeight());
		wordSprite.setTexture(words);
		add(LAYER_DIALOG, wordSprite);
		Texture ok = Textures.game_main_okbt;
		Texture cancel = Textures.game_main_cancelbt;
		float paddingLeft = 60 * GameActivity.widthScale;
		// The top of the button row is the text's bottom edge moved up by 5 scaled pixels; only
		// the 5 is scaled, because multiplication binds first.
		float buttonY = wordTop + words.getHeight() + dialogY - 5
				* GameActivity.heightScale;
		newGameOkSprite = new Sprite(dialogX + paddingLeft, buttonY,
				ok.getWidth(), ok.getHeight());
		newGameOkSprite.setTexture(ok);
		add(LAYER_DIALOG, newGameOkSprite);
		// Cancel sits right of OK with a gap of 5 scaled pixels; both buttons share buttonY.
		newGameCancelSprite = new Sprite(dialogX + (paddingLeft + ok.getWidth())
				+ 5 * GameActivity.widthScale, buttonY, cancel.getWidth(),
				cancel.getHeight());
		newGameCancelSprite.setTexture(cancel);
		add(LAYER_DIALOG, newGameCancelSprite);
	}

	/**
	 * Advances the label's tile, then walks dots 1 to 3, advancing each one's tile. It stops at
	 * the first dot whose alpha is below 0.01 and makes that dot fully opaque; dots to its right
	 * keep their tile on that call. If the walk finds no hidden dot, every dot is hidden, and the
	 * next calls show dot 1, then dot 2, then dot 3, after which the cycle repeats.
	 */
	private void dealLoadingAnimation() {
		Sprite loading = loadingSprites[0];
		nextTile(loading);
		int i = 1;
		for (; i < loadingSprites.length; i++) {
			Sprite tmp = loadingSprites[i];
			// A null slot ends the call early and skips the hide-all step.
			if (tmp == null) {
				return;
			}
			nextTile(tmp);
			if (tmp.getAlpha() < 0.01f) {
				tmp.setAlpha(1.0f);
				break;
			}
		}
		// i reaches the array length only when the loop never broke, meaning every dot was already
		// visible.
		if (i == loadingSprites.length) {
			for (int j = 1; j < loadingSprites.length; j++) {
				loadingSprites[j].setAlpha(0.0f);
			}
		}
	}

	/**
	 * Moves to the next tile and wraps to 0 after the last one; for example, tile 2 of a 3-tile
	 * texture goes to 3 % 3 = 0.
	 */
	private void nextTile(Sprite sprite) {
		int nexttile = sprite.getTextureTile() + 1;
		sprite.setTextureTile(nexttile % sprite.getTexture().getTileCount());
	}

	/**
	 * Checks the tap against the buttons in a fixed order, acts on the first match only, and
	 * returns true when a button handled the tap. In STATUS_DIALOG only OK and Cancel respond, and
	 * any other tap returns false and leaves the dialog open. During loading every button is null,
	 * so nothing matches and the result is false.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		if (status == STATUS_DIALOG) {
			if (newGameOkSprite != null && newGameOkSprite.contains(x, y)) {
				newGameOkSprite.setClicked();
				((GameActivity) activity).dismissMainFeature();
				((GameActivity) activity).newGame();
			} else if (newGameCancelSprite != null
					&& newGameCancelSprite.contains(x, y)) {
				newGameCancelSprite.setClicked();
				// Also releases the new-game button that was pressed to open the dialog.
				clearButtonClickStatus();
			} else {
				return false;
			}
			// Reached only after OK or Cancel: removes everything on the dialog layer and returns
			// to the menu state.
			clearLayer(LAYER_DIALOG);
			status = STATUS_LOADED;
		} else {
			if (exitSprite != null && exitSprite.contains(x, y)) {
				exitSprite.setClicked();
				((GameActivity) activity).submitScore();
			} else if (newgameSprite != null && newgameSprite.contains(x, y)) {
				newgameSprite.setClicked();
				// From here taps go to the dialog branch; the new-game button stays clicked until
				// clearButtonClickStatus runs.
				status = STATUS_DIALOG;
				showNewGameAlertDialog();
			} else if (continueSprite != null && continueSprite.contains(x, y)) {
				continueSprite.setClicked();
				((GameActivity) activity).dismissMainFeature();
				((GameActivity) activity).continueGame();
			} else if (optionSprite != null && optionSprite.contains(x, y)) {
				optionSprite.setClicked();
				((GameActivity) activity).dismissMainFeature();
				((GameActivity) activity).moveToScene(GameActivity.SCENE_OPTION);
			} else {
				return false;
			}
		}
		return true;

	}

	/**
	 * Down events are not consumed; only onSingleTapUp reacts to taps.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * Each null check matters: the menu buttons exist only from step 34 on, and the dialog buttons
	 * exist only after the dialog has opened once.
	 */
	public void clearButtonClickStatus() {
		if (exitSprite != null) {
			exitSprite.releaseClicked();
		}
		if (newgameSprite != null) {
			newgameSprite.releaseClicked();
		}
		if (continueSprite != null) {
			continueSprite.releaseClicked();
		}
		if (optionSprite != null) {
			optionSprite.releaseClicked();
		}
		if (newGameCancelSprite != null) {
			newGameCancelSprite.releaseClicked();
		}
		if (newGameOkSprite != null) {
			newGameOkSprite.releaseClicked();
		}
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	/**
	 * Spreads start-up work across frames. Each draw runs the case for the current preloadStep and
	 * then increments it. Frame 0 does no loading work, frame 1 loads the texture set with the
	 * screen scales, and frames 2 to 33 bind batches of textures through GLHelper. Frame 34 swaps
	 * the loading indicator for the buttons. Steps without a case (0, 10 and 12) fall to the
	 * default and do nothing, as does every step after 34.
	 */
	@Override
	public void onPreDraw(GL10 gl) {
		super.onPreDraw(gl);
		// one preload step per frame; the last step shows the menu buttons
		switch (preloadStep) {
		case 1:
			Textures.load(GameActivity.widthScale, GameActivity.heightScale);
			break;

		case 2:
			// Each binding step handles a batch of a few textures, spreading the binding over many
			// frames.
			GLHelper.bindTexture(Textures.game_main_gold);
			GLHelper.bindTexture(Textures.game_main_mana);
			GLHelper.bindTexture(Textures.game_mana_booster);
			GLHelper.bindTexture(Textures.game_mana_booster_fire);
			GLHelper.bindTexture(Textures.game_mana_booster_wood);
			GLHelper.bindTexture(Textures.game_bottom_background_left);
			break;
		case 3:
			GLHelper.bindTexture(Textures.game_bottom_background_right);
			GLHelper.bindTexture(Textures.game_background_lawn_left);
			GLHelper.bindTexture(Textures.game_background_lawn_right);
			GLHelper.bindTexture(Textures.game_background_mountain_left);
			GLHelper.bindTexture(Textures.game_background_mountain_right);
			GLHelper.bindTexture(Textures.game_element_moon);
			break;
		case 4:
			GLHelper.bindTexture(Textures.game_element_cloud1);
			GLHelper.bindTexture(Textures.game_element_cloud2);
			GLHelper.bindTexture(Textures.game_element_anchor);
			GLHelper.bindTexture(Textures.game_element_rudder);
			break;
		case 5:
			GLHelper.bindTexture(Textures.game_element_fire_bow);
			GLHelper.bindTexture(Textures.game_element_fire_crater);
			GLHelper.bindTexture(Textures.effect_blowup);
			break;
		case 6:
			GLHelper.bindTexture(Textures.game_element_fire_controller);
			GLHelper.bindTexture(Textures.game_element_fire_stop);
			GLHelper.bindTexture(Textures.game_element_pause);
			break;
		case 7:
			GLHelper.bindTexture(Textures.union_hall1);
			GLHelper.bindTexture(Textures.union_hall2);
			GLHelper.bindTexture(Textures.union_hall3);
			GLHelper.bindTexture(Textures.union_hall_door);
			break;
		case 8:
			GLHelper.bindTexture(Textures.union_chimney);
			GLHelper.bindTexture(Textures.trible_hall1);
			GLHelper.bindTexture(Textures.trible_hall2);
			GLHelper.bindTexture(Textures.trible_hall3);
			break;
		case 9:
			GLHelper.bindTexture(Textures.bleeding_critical_left_texture);
			GLHelper.bindTexture(Textures.bleeding_critical_right_texture);
			GLHelper.bindTexture(Textures.bleeding_slight_left_texture);
			GLHelper.bindTexture(Textures.bleeding_slight_right_texture);
			break;
		case 11:
			GLHelper.bindTexture(Textures.option_bg);
			GLHelper.bindTexture(Textures.option_green_paper_gold);
			GLHelper.bindTexture(Textures.option_need_gold);
			GLHelper.bindTexture(Textures.option_lv);
			GLHelper.bindTexture(Textures.option_line);
			GLHelper.bindTexture(Textures.option_side_paper);
			GLHelper.bindTexture(Textures.option_select);
			GLHelper.bindTexture(Textures.option_mana);
			GLHelper.bindTexture(Textures.option_green_paper);
			GLHelper.bindTexture(Textures.option_discription);
			GLHelper.bindTexture(Textures.option_arrow);
			break;
		case 13:
			GLHelper.bindTexture(Textures.npc_trible_sprite_hurt);
			GLHelper.bindTexture(Textures.npc_trible_sprite_walk);
			// Picks one of three fight textures by level: below 5, 5 to 9, or 10 and above. Unlike
			// most later cases, a level of 0 or less still binds the first.
			int lv = preference.getLevel(11);
			if (lv < 5) {
				GLHelper.bindTexture(Textures.npc_trible_sprite_fight);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_trible_sprite_fight_2);
			} else {
				GLHelper.bindTexture(Textures.npc_trible_sprite_fight_3);
			}
			break;
		case 14:
			// From here most cases read a level and bind nothing when it is 0 or less; otherwise
			// they use the same three tiers: below 5, 5 to 9, and 10 and above.
			lv = preference.getLevel(12);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_fight);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_hurt);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_walk);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_hurt_2);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_walk_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_fight_3);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_hurt_3);
					GLHelper.bindTexture(Textures.npc_trible_pumpkin_walk_3);
				}
			}
			break;
		case 15:
			lv = preference.getLevel(13);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_cowboy_fight);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_hurt);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_walk);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_cowboy_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_hurt_2);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_walk_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_cowboy_fight_3);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_hurt_3);
					GLHelper.bindTexture(Textures.npc_trible_cowboy_walk_3);
				}
			}
			break;
		case 16:
			GLHelper.bindTexture(Textures.npc_trible_rage_fight);
			GLHelper.bindTexture(Textures.npc_trible_rage_hurt);
			GLHelper.bindTexture(Textures.npc_trible_rage_walk);
			GLHelper.bindTexture(Textures.npc_trible_rage_fight_2);
			GLHelper.bindTexture(Textures.npc_trible_rage_fight_3);
			break;
		case 17:
			lv = preference.getLevel(15);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_fight);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_hurt);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_walk);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_hurt_2);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_walk_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_fight_3);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_hurt_3);
					GLHelper.bindTexture(Textures.npc_trible_pumpkinboy_walk_3);
				}
			}
			break;
		case 18:
			lv = preference.getLevel(16);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_freddie_walk);
					GLHelper.bindTexture(Textures.npc_trible_freddie_fight);
					GLHelper.bindTexture(Textures.npc_trible_freddie_hurt);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_freddie_walk_2);
					GLHelper.bindTexture(Textures.npc_trible_freddie_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_freddie_hurt_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_freddie_walk_3);
					GLHelper.bindTexture(Textures.npc_trible_freddie_fight_3);
					GLHelper.bindTexture(Textures.npc_trible_freddie_hurt_3);
				}
			}
			break;
		case 19:
			lv = preference.getLevel(17);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_jelly_fight);
					GLHelper.bindTexture(Textures.npc_trible_jelly_hurt);
					GLHelper.bindTexture(Textures.npc_trible_jelly_walk);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_jelly_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_jelly_hurt_2);
					GLHelper.bindTexture(Textures.npc_trible_jelly_walk_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_jelly_fight_3);
				}
			}
			break;
		case 20:
			lv = preference.getLevel(18);
			if (lv > 0) {
				if (lv < 5) {
					GLHelper.bindTexture(Textures.npc_trible_lucifer_fight);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_hurt);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_walk);
				} else if (lv >= 5 && lv < 10) {
					GLHelper.bindTexture(Textures.npc_trible_lucifer_fight_2);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_hurt_2);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_walk_2);
				} else {
					GLHelper.bindTexture(Textures.npc_trible_lucifer_fight_3);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_hurt_3);
					GLHelper.bindTexture(Textures.npc_trible_lucifer_walk_3);
				}
			}
			break;
		case 21:
			lv = preference.getLevel(19);
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_trible_wizard_fight);
				GLHelper.bindTexture(Textures.npc_trible_wizard_hurt);
				GLHelper.bindTexture(Textures.npc_trible_wizard_walk);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_trible_wizard_fight_2);
				GLHelper.bindTexture(Textures.npc_trible_wizard_fight_3);
				GLHelper.bindTexture(Textures.npc_trible_caesar_fight);
				GLHelper.bindTexture(Textures.npc_trible_caesar_hurt);
				GLHelper.bindTexture(Textures.npc_trible_caesar_walk);
			}
			break;
		case 22:
			// Cases 22 to 25 take the top tier only at exactly level 10; a level above 10, or of 0
			// or less, binds nothing.
			lv = preference.getLevel(1);
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_union_jason_fight);
				GLHelper.bindTexture(Textures.npc_union_jason_hurt);
				GLHelper.bindTexture(Textures.npc_union_jason_walk);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_union_jason_fight_2);
				GLHelper.bindTexture(Textures.npc_union_jason_hurt_2);
				GLHelper.bindTexture(Textures.npc_union_jason_walk_2);
			} else if (lv == 10) {
				GLHelper.bindTexture(Textures.npc_union_jason_fight_3);
				GLHelper.bindTexture(Textures.npc_union_jason_hurt_3);
				GLHelper.bindTexture(Textures.npc_union_jason_walk_3);
			}
			break;
		case 23:
			lv = preference.getLevel(2);
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_union_bond_fight);
				GLHelper.bindTexture(Textures.npc_union_bond_hurt);
				GLHelper.bindTexture(Textures.npc_union_bond_walk);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_union_bond_fight_2);
				GLHelper.bindTexture(Textures.npc_union_bond_hurt_2);
				GLHelper.bindTexture(Textures.npc_union_bond_walk_2);
			} else if (lv == 10) {
				GLHelper.bindTexture(Textures.npc_union_bond_fight_3);
				GLHelper.bindTexture(Textures.npc_union_bond_hurt_3);
				GLHelper.bindTexture(Textures.npc_union_bond_walk_3);
			}
			break;
		case 24:
			lv = preference.getLevel(3);
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_union_gangster_fight);
				GLHelper.bindTexture(Textures.npc_union_gangster_hurt);
				GLHelper.bindTexture(Textures.npc_union_gangster_walk);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_union_gangster_fight_2);
				GLHelper.bindTexture(Textures.npc_union_gangster_hurt_2);
				GLHelper.bindTexture(Textures.npc_union_gangster_walk_2);
			} else if (lv == 10) {
				GLHelper.bindTexture(Textures.npc_union_gangster_fight_3);
				GLHelper.bindTexture(Textures.npc_union_gangster_hurt_3);
				GLHelper.bindTexture(Textures.npc_union_gangster_walk_3);
			}
			break;
		case 25:
			lv = preference.getLevel(4);
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_union_jack_fight);
				GLHelper.bindTexture(Textures.npc_union_jack_hurt);
				GLHelper.bindTexture(Textures.npc_union_jack_walk);
			} else if (lv >= 5 && lv < 10) {
				GLHelper.bindTexture(Textures.npc_union_jack_fight_2);
				GLHelper.bindTexture(Textures.npc_union_jack_hurt_2);
				GLHelper.bindTexture(Textures.npc_union_jack_walk_2);
			} else if (lv == 10) {
				GLHelper.bindTexture(Textures.npc_union_jack_fight_3);
				GLHelper.bindTexture(Textures.npc_union_jack_hurt_3);
				GLHelper.bindTexture(Textures.npc_union_jack_walk_3);
			}
			break;
		case 26:
			lv = preference.getLevel(5);
			// Any positive level binds all three tiers of these textures at once.
			if (lv > 0) {
				GLHelper.bindTexture(Textures.npc_union_ryan_fight);
				GLHelper.bindTexture(Textures.npc_union_ryan_walk);
				GLHelper.bindTexture(Textures.npc_union_ryan_fight_2);
				GLHelper.bindTexture(Textures.npc_union_ryan_walk_2);
				GLHelper.bindTexture(Textures.npc_union_ryan_fight_3);
				GLHelper.bindTexture(Textures.npc_union_ryan_walk_3);

			}
			break;
		case 27:
			lv = preference.getLevel(6);
			// Only levels 1 to 4 take the first branch; every other level, including 0 or less,
			// binds the later-tier textures.
			if (lv > 0 && lv < 5) {
				GLHelper.bindTexture(Textures.npc_union_edward_prepare);
				GLHelper.bindTexture(Textures.npc_union_edward_fight);
				GLHelper.bindTexture(Textures.npc_union_edward_hurt);
				GLHelper.bindTexture(Textures.npc_union_edward_walk);
			} else {
				GLHelper.bindTexture(Textures.npc_union_edward_fight_2);
				GLHelper.bindTexture(Textures.npc_union_edward_hurt_2);
				GLHelper.bindTexture(Textures.npc_union_edward_walk_2);
				GLHelper.bindTexture(Textures.npc_union_edward_fight_3);
			}
			break;
		case 28:
			lv = preference.getLevel(7);
			if (lv > 0) {
				GLHelper.bindTexture(Textures.npc_union_firespitter_prepare);
				GLHelper.bindTexture(Textures.npc_union_firespitter_fight);
				GLHelper.bindTexture(Textures.npc_union_firespitter_hurt);
				GLHelper.bindTexture(Textures.npc_union_firespitter_walk);

				GLHelper.bindTexture(Textures.npc_union_firespitter_fight_2);
				GLHelper.bindTexture(Textures.npc_union_firespitter_fight_3);

			}
			break;
		case 29:
			lv = preference.getLevel(8);
			if (lv > 0) {
				GLHelper.bindTexture(Textures.npc_union_superman_walk_suiton);
				GLHelper.bindTexture(Textures.npc_union_superman_fight);
				GLHelper.bindTexture(Textures.npc_union_superman_hurt);
				GLHelper.bindTexture(Textures.npc_union_superman_transform);
			}
			break;
		case 30:
			// The logo steps bind their textures without reading any level.
			GLHelper.bindTexture(Textures.logo_mask);
			GLHelper.bindTexture(Textures.logo_aim);
			GLHelper.bindTexture(Textures.logo_aim3);
			GLHelper.bindTexture(Textures.logo_aim2);
			GLHelper.bindTexture(Textures.logo_castle_hp2);
			GLHelper.bindTexture(Textures.logo_castle_hp3);
			GLHelper.bindTexture(Textures.logo_castle_hp);
			GLHelper.bindTexture(Textures.logo_speed);
			GLHelper.bindTexture(Textures.logo_speed2);
			GLHelper.bindTexture(Textures.logo_speed3);
			break;
		case 31:
			GLHelper.bindTexture(Textures.logo_speed_of_mana);
			GLHelper.bindTexture(Textures.logo_speed_of_mana2);
			GLHelper.bindTexture(Textures.logo_speed_of_mana3);
			GLHelper.bindTexture(Textures.logo_mana_max1);
			GLHelper.bindTexture(Textures.logo_mana_max2);
			GLHelper.bindTexture(Textures.logo_mana_max3);
			GLHelper.bindTexture(Textures.logo_jack);
			GLHelper.bindTexture(Textures.logo_jack2);
			GLHelper.bindTexture(Textures.logo_jack3);
			GLHelper.bindTexture(Textures.logo_ryan);
			GLHelper.bindTexture(Textures.logo_ryan2);
			GLHelper.bindTexture(Textures.logo_ryan3);
			break;
		case 32:
			GLHelper.bindTexture(Textures.logo_kick_ass);
			GLHelper.bindTexture(Textures.logo_kick_ass2);
			GLHelper.bindTexture(Textures.logo_kick_ass3);
			GLHelper.bindTexture(Textures.logo_bond1);
			GLHelper.bindTexture(Textures.logo_bond2);
			GLHelper.bindTexture(Textures.logo_bond3);
			GLHelper.bindTexture(Textures.logo_edward);
			GLHelper.bindTexture(Textures.logo_edward2);
			GLHelper.bindTexture(Textures.logo_edward3);
			GLHelper.bindTexture(Textures.logo_superman);
			GLHelper.bindTexture(Textures.logo_superman2);
			GLHelper.bindTexture(Textures.logo_superman3);
			break;
		case 33:
			GLHelper.bindTexture(Textures.logo_jason);
			GLHelper.bindTexture(Textures.logo_jason2);
			GLHelper.bindTexture(Textures.logo_jason3);
			GLHelper.bindTexture(Textures.logo_t800);
			GLHelper.bindTexture(Textures.logo_t8002);
			GLHelper.bindTexture(Textures.logo_t8003);
			GLHelper.bindTexture(Textures.logo_cooltime);
			GLHelper.bindTexture(Textures.logo_cooltime2);
			GLHelper.bindTexture(Textures.logo_cooltime3);
			GLHelper.bindTexture(Textures.logo_gold);
			GLHelper.bindTexture(Textures.logo_gold2);
			GLHelper.bindTexture(Textures.logo_gold3);
			GLHelper.bindTexture(Textures.logo_power1);
			GLHelper.bindTexture(Textures.logo_power2);
			GLHelper.bindTexture(Textures.logo_power3);
			break;
		case 34:
			// Final step. The indicator is removed before the buttons are added, and setting
			// STATUS_LOADED stops onGameLoop from animating the removed sprites.
			dissmissLoadingSprites();
			initClickableSprites();
			status = STATUS_LOADED;
			break;
		default:
			break;
		}
		// Incremented after every frame, so the next frame runs the next case; past 34, only the
		// default is reached.
		preloadStep++;

	}

}
