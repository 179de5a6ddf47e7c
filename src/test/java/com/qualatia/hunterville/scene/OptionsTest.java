/*
 * Drives the options screen under Robolectric, tapping sprites as a player would. After each tap
 * it checks three things together: the saved profile, the SoundManager state and the check box
 * image. Each test starts a new activity and lets 3000 ms of the host's clock pass before its
 * first tap, so that the menu's buttons are in the current scene. The second test opens options
 * from a running battle, then reads the battle's managers by reflection to see that the new
 * settings reach them.
 */
package com.qualatia.hunterville.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.activity.SoundManager;
import com.qualatia.hunterville.preference.GameProfile;
import com.telrora.rokon.Host;
import com.telrora.rokon.Sprite;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private GameActivity activity;
	private GameProfile profile;

	@Before
	public void startToTheMenu() {
		activity = Host.start().get();
		profile = new GameProfile(activity);
		Host.run(3000);
	}

	/**
	 * Reads the current scene's field of that name by reflection, looking through its superclasses
	 * too; Host.field throws IllegalArgumentException when no class declares it.
	 */
	private Sprite box(String name) {
		return Host.field(Host.scene(activity), name);
	}

	/**
	 * The tests compare this string with asset paths, so the image a box holds tells whether it
	 * shows on or off.
	 */
	private static String image(Sprite box) {
		return box.getTexture().toString();
	}

	@Test
	public void boxesShowAndFlipTheSavedSettings() {
		// Vibrate is saved as on before the options screen opens, so its box must show on while
		// specialFx shows off.
		profile.setVibratorOn(true);
		Host.tap(activity, Host.find(activity, "button/bt_options.png"));
		assertEquals("settings/bt_on.png", image(box("musicCheckBoxSprite")));
		assertEquals("settings/bt_on.png", image(box("vibrateCheckBoxSprite")));
		assertEquals("settings/bt_off.png", image(box("specialFxCheckBoxSprite")));

		Host.tap(activity, box("musicCheckBoxSprite"));
		assertFalse(profile.isMusicOn());
		assertFalse(SoundManager.isMusicOn());
		assertEquals("settings/bt_off.png", image(box("musicCheckBoxSprite")));
		Host.tap(activity, box("soundCheckBoxSprite"));
		assertFalse(profile.isSoundOn());
		assertFalse(SoundManager.isSoundOn());
		Host.tap(activity, box("specialFxCheckBoxSprite"));
		assertTrue(profile.isSpecialEffectOn());
		assertEquals("settings/bt_on.png", image(box("specialFxCheckBoxSprite")));
		Host.tap(activity, box("vibrateCheckBoxSprite"));
		assertFalse(profile.isVibratorOn());

		// A second tap on sound turns it back on, so the toggle is checked in both directions.
		Host.tap(activity, box("soundCheckBoxSprite"));
		assertTrue(SoundManager.isSoundOn());
		Host.tap(activity, box("buttonDoneSprite"));
		assertTrue(Host.scene(activity) instanceof MainScene);
	}

	@Test
	public void optionsFromThePausedBattleReturnToItWithTheNewEffects() {
		Host.tap(activity, Host.find(activity, "button/bt_newgame.png"));
		Host.tap(activity, Host.find(activity, "main/okbt.png"));
		GameScene battle = (GameScene) Host.scene(activity);
		// The back presses and the five second wait bring up a screen with the options button,
		// while the battle scene kept above stays alive.
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.run(5000);
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.tap(activity, Host.find(activity, "button/bt_options.png"));
		Host.tap(activity, box("specialFxCheckBoxSprite"));
		Host.tap(activity, box("vibrateCheckBoxSprite"));
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		// Back from options must return to the battle kept above, not to a new scene.
		assertEquals(battle, Host.scene(activity));
		// The flags are read from the managers' own fields, so the new settings must have been
		// pushed into the running battle and not only saved.
		BowManager bow = Host.field(battle, "arrowManager");
		assertTrue(Host.<Boolean>field(bow, "effectOn"));
		assertTrue(Host.<Boolean>field(bow, "vibratorOn"));
		ArmyManager army = Host.field(battle, "armyManager");
		assertTrue(Host.<Boolean>field(army, "effectOn"));
	}
}
