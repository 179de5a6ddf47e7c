package com.qualatia.hunterville.scene;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telrora.rokon.Scene;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.activity.SoundManager;
import com.qualatia.hunterville.preference.GameProfile;

/**
 * This is a class to define how to draw and display the options Scene of the
 * Game.
 */
public class OptionScene extends Scene implements GestureDetector.OnGestureListener {

	private float windowWidth;
	private float windowHeight;
	private float buttonCheckerPadding;

	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_BUTTON = 1;
	private static final int BUTTON_CHECK_PADDING = 30;

	private Sprite buttonDoneSprite;

	// checkbox for each item of the options
	private Sprite musicCheckBoxSprite;
	private Sprite soundCheckBoxSprite;
	private Sprite specialFxCheckBoxSprite;
	private Sprite vibrateCheckBoxSprite;

	/**
	 * Constructor for the OptionScene. This basically initializes the
	 * background and the option sprites.
	 * 
	 * @param gameActivity
	 *            The activity or game that we are using this scene in.
	 */
	public OptionScene(GameActivity gameActivity) {
		// The button layer gets nine sprites here: the done button, four icons and four check
		// boxes. The background layer gets one.
		super(2, new int[] { 2, 32 }); // 2 layers: background and buttons.

		// activity is assigned as the passed in activity.
		activity = gameActivity;
		windowWidth = GameActivity.getGameWidth();
		windowHeight = GameActivity.getGameHeight();
		// The padding scales with screen width. For example, a widthScale of 1.5 gives 30 * 1.5 =
		// 45.
		buttonCheckerPadding = BUTTON_CHECK_PADDING * GameActivity.widthScale;
		// initialize sprites.
		this.initSprites();
	}

	/**
	 * initSprites initializes and adds each of the button sprites. it requires
	 * the buttons to be loaded in order before this method can be called.
	 * 
	 * It assigns the button coordinates relative to the given screen size.
	 */
	private void initSprites() {
		// the background sprite.
		Sprite backgroundSprite = new Sprite(0, 0, windowWidth,
				windowHeight);
		// assigns the background a texture.
		backgroundSprite
				.setTexture(Textures.game_option_bg_options);

		this.add(LAYER_BACKGROUND, backgroundSprite);

		// the Done Button.
		Texture butDoneTexture = Textures.game_option_bt_done;

		// Anchors the done button to the bottom-left corner: y = windowHeight - texture height.
		buttonDoneSprite = new Sprite(0, windowHeight
				- butDoneTexture.getHeight(), butDoneTexture.getWidth(),
				butDoneTexture.getHeight());
		buttonDoneSprite.setTexture(butDoneTexture);

		this.add(LAYER_BUTTON, buttonDoneSprite);

		// The option rows share a scaled band 352 units tall that starts 70 scaled units from the
		// top.
		float optionAvaliableHeight = GameActivity.heightScale * 352;

		// get the option icon texture.

		float optionMarginTop = GameActivity.heightScale * 70;

		Texture butSoundTexture = Textures.game_main_bt_options_sound;
		Texture butMusicTexture = Textures.game_main_bt_options_music;
		Texture butFxTexture = Textures.game_main_bt_options_specialfx;
		Texture butVibrateTexture = Textures.game_main_bt_options_vibrate;

		Texture butOffTexture = Textures.game_option_bt_off;
		// Centers one row (icon, padding, check box) horizontally. The sound icon width stands in
		// for every row. For example, a window of 800, icon 200, padding 30 and box 100 give a
		// left edge of (800 - 200 - 30 - 100) / 2 = 235.
		float optionIconLeft = (windowWidth - butSoundTexture.getWidth()
				- buttonCheckerPadding - butOffTexture.getWidth()) / 2;

		// vertical gap between the option rows
		float rowGap = (optionAvaliableHeight - butSoundTexture.getHeight()
				- butFxTexture.getHeight() - butVibrateTexture.getHeight() - butMusicTexture
					.getHeight()) / 5;
		// rowGap is the height left over after the four icons, split into five equal gaps: one
		// above, three between and one below the rows. For example, (352 - 4 * 60) / 5 = 22.4. The
		// first row sits one gap below the top margin.
		float rowY = optionMarginTop + rowGap;

		Sprite musicIconSprite = new Sprite(optionIconLeft, rowY,
				butMusicTexture.getWidth(), butMusicTexture.getHeight());
		musicIconSprite.setTexture(butMusicTexture);
		// The check box is centered vertically on its icon, using the off texture's tile height.
		musicCheckBoxSprite = new Sprite(optionIconLeft
				+ butMusicTexture.getWidth() + buttonCheckerPadding, musicIconSprite.getY()
				+ (musicIconSprite.getHeight() - butOffTexture.getTileHeight())
				/ 2, butOffTexture.getWidth(), butOffTexture.getHeight());
		musicCheckBoxSprite.setTexture(butOffTexture);

		// Each following row starts one icon height plus one gap lower.
		rowY = rowY + butMusicTexture.getHeight() + rowGap;

		Sprite soundIconSprite = new Sprite(optionIconLeft, rowY,
				butSoundTexture.getWidth(), butSoundTexture.getHeight());
		soundIconSprite.setTexture(butSoundTexture);
		soundCheckBoxSprite = new Sprite(optionIconLeft
				+ butSoundTexture.getWidth() + buttonCheckerPadding, soundIconSprite.getY()
				+ (soundIconSprite.getHeight() - butOffTexture.getTileHeight())
				/ 2, butOffTexture.getWidth(), butOffTexture.getHeight());
		soundCheckBoxSprite.setTexture(butOffTexture);

		rowY += rowGap;
		rowY += butSoundTexture.getHeight();

		Sprite specialFxIconSprite = new Sprite(optionIconLeft, rowY,
				butFxTexture.getWidth(), butFxTexture.getHeight());

		specialFxIconSprite.setTexture(butFxTexture);
		specialFxCheckBoxSprite = new Sprite(optionIconLeft
				+ butFxTexture.getWidth() + buttonCheckerPadding, specialFxIconSprite.getY()
				+ (specialFxIconSprite.getHeight() - butOffTexture
						.getTileHeight()) / 2, butOffTexture.getWidth(),
				butOffTexture.getHeight());
		specialFxCheckBoxSprite.setTexture(butOffTexture);

		rowY = rowY + butFxTexture.getHeight() + rowGap;

		Sprite vibrateIconSprite = new Sprite(optionIconLeft, rowY,
				butVibrateTexture.getWidth(), butVibrateTexture.getHeight());

		vibrateIconSprite.setTexture(butVibrateTexture);
		vibrateCheckBoxSprite = new Sprite(optionIconLeft
				+ butVibrateTexture.getWidth() + buttonCheckerPadding, vibrateIconSprite.getY()
				+ (vibrateIconSprite.getHeight() - butOffTexture
						.getTileHeight()) / 2, butOffTexture.getWidth(),
				butOffTexture.getHeight());
		vibrateCheckBoxSprite.setTexture(butOffTexture);

		this.add(LAYER_BUTTON, musicIconSprite);
		this.add(LAYER_BUTTON, musicCheckBoxSprite);

		this.add(LAYER_BUTTON, soundIconSprite);
		this.add(LAYER_BUTTON, soundCheckBoxSprite);

		this.add(LAYER_BUTTON, specialFxIconSprite);
		this.add(LAYER_BUTTON, specialFxCheckBoxSprite);

		this.add(LAYER_BUTTON, vibrateIconSprite);
		this.add(LAYER_BUTTON, vibrateCheckBoxSprite);

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onReady() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onSetScene() {
		// Re-reads the saved profile every time the scene is shown, so the boxes match the stored
		// settings rather than their last drawn state.
		resetOptionsStatus();
	}

	/**
	 * Reset all the check box texture according to the profile information.
	 */
	private void resetOptionsStatus() {
		GameProfile profile = new GameProfile(activity);
		Texture butOffTexture = Textures.game_option_bt_off;
		Texture butOnTexture = Textures.game_option_bt_on;
		// reset for special effect button.
		if (profile.isSpecialEffectOn()) {
			specialFxCheckBoxSprite.setTexture(butOnTexture);
		} else {
			specialFxCheckBoxSprite.setTexture(butOffTexture);
		}
		// reset for vibrator button.
		if (profile.isVibratorOn()) {
			vibrateCheckBoxSprite.setTexture(butOnTexture);
		} else {
			vibrateCheckBoxSprite.setTexture(butOffTexture);
		}
		// reset for sound button.
		if (profile.isSoundOn()) {
			soundCheckBoxSprite.setTexture(butOnTexture);
		} else {
			soundCheckBoxSprite.setTexture(butOffTexture);
		}
		// reset for music button.
		if (profile.isMusicOn()) {
			musicCheckBoxSprite.setTexture(butOnTexture);
		} else {
			musicCheckBoxSprite.setTexture(butOffTexture);
		}

		// reset for done button.
		if (buttonDoneSprite != null) {
			// Clears the pressed state left by the Done tap that closed this scene the last time.
			buttonDoneSprite.releaseClicked();
		}
	}

	@Override
	public void onKeyDown(int key) {

	}

	@Override
	public void onKeyUp(int key) {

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
	public void onGameLoop() {

	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Check boxes are tested before the done button, and the first hit wins. Only the box taps
		// report the event as handled.
		if (soundCheckBoxSprite != null && soundCheckBoxSprite.contains(x, y)) {
			dealSoundChecked();
			return true;
		} else if (specialFxCheckBoxSprite != null
				&& specialFxCheckBoxSprite.contains(x, y)) {
			dealFxChecked();
			return true;
		} else if (vibrateCheckBoxSprite != null
				&& vibrateCheckBoxSprite.contains(x, y)) {
			dealVibrateChecked();
			return true;
		} else if (musicCheckBoxSprite != null
				&& musicCheckBoxSprite.contains(x, y)) {
			dealMusicChecked();
			return true;
		} else if (buttonDoneSprite != null && buttonDoneSprite.contains(x, y)) {
			buttonDoneSprite.setClicked();
			((GameActivity) activity).quitOptionScene();
		}
		return false;
	}

	/**
	 * turn on/off the sound. Update the game profile, then update the texture
	 * of the check box.
	 */
	private void dealSoundChecked() {
		// The toggle is based on the stored value, not the box texture, so the two cannot drift
		// apart after a tap.
		GameProfile profile = new GameProfile(activity);
		boolean isSoundOn = profile.isSoundOn();
		profile.setSoundOn(!isSoundOn);
		// The running SoundManager is updated together with the saved profile.
		SoundManager.setSoundOn(!isSoundOn);
		Texture butTexture = !isSoundOn ? Textures.game_option_bt_on
				: Textures.game_option_bt_off;
		soundCheckBoxSprite.setTexture(butTexture);
	}

	/**
	 * turn on / off the special effect. Update the game profile, then update
	 * the texture of the check box.
	 */
	private void dealFxChecked() {
		GameProfile profile = new GameProfile(activity);
		boolean isSpecialEffectOn = profile.isSpecialEffectOn();
		// Special effects and vibration are only saved to the profile; no SoundManager call
		// follows.
		profile.setSpecialEffect(!isSpecialEffectOn);
		Texture butTexture = !isSpecialEffectOn ? Textures.game_option_bt_on
				: Textures.game_option_bt_off;
		specialFxCheckBoxSprite.setTexture(butTexture);
	}

	/**
	 * turn on / off the vibrator. Update the game profile, then update the
	 * texture of the check box.
	 */
	private void dealVibrateChecked() {
		GameProfile profile = new GameProfile(activity);
		boolean isVibratorOn = profile.isVibratorOn();
		profile.setVibratorOn(!isVibratorOn);
		Texture butTexture = !isVibratorOn ? Textures.game_option_bt_on
				: Textures.game_option_bt_off;
		vibrateCheckBoxSprite.setTexture(butTexture);
	}

	/**
	 * turn on / off the music. Update the game profile, then update the texture
	 * of the check box.
	 */
	private void dealMusicChecked() {
		GameProfile profile = new GameProfile(activity);
		boolean isMusicOn = profile.isMusicOn();
		profile.setMusicOn(!isMusicOn);
		// Music is switched in SoundManager as well as saved, just like sound.
		SoundManager.setMusicOn(!isMusicOn);
		Texture butTexture = !isMusicOn ? Textures.game_option_bt_on
				: Textures.game_option_bt_off;
		musicCheckBoxSprite.setTexture(butTexture);
	}
}
