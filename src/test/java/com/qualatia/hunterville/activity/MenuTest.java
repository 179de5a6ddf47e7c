/*
 * Exercises the main menu of GameActivity under Robolectric. Every test starts the activity and
 * runs 3000 ms of game time so loading is over and the four menu buttons answer taps. Taps, keys
 * and waits go through Host, and scene changes are checked by the type of the current scene. The
 * tests cover the new-game dialogs, options, continue, score submission with its progress dialog
 * and started activities, the overlay view and the menu music. Media players are gathered as they
 * are created so the music tests can pick out the newest one.
 */
package com.qualatia.hunterville.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.qualatia.hunterville.R;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.preference.GameProfile;
import com.qualatia.hunterville.scene.GameScene;
import com.qualatia.hunterville.scene.MainScene;
import com.qualatia.hunterville.scene.OptionScene;
import com.qualatia.hunterville.scene.UpgradeScene;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.Host;
import com.telrora.rokon.Sprite;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private ActivityController<GameActivity> controller;
	private GameActivity activity;
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void startToTheMenu() {
		// Every MediaPlayer made during the test lands in players, so the newest track is always
		// the last entry.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Host.start();
		activity = controller.get();
		// Three seconds of frames let the loading label go and the menu buttons appear before any
		// test taps them.
		Host.run(3000);
	}

	private DrawableObject find(String image) {
		return Host.find(activity, image);
	}

	@Test
	public void newGameDialogCancelThenOkResetsAndStartsTheTutorial() {
		GamePreference preference = new GamePreference(activity);
		// Stage 4 with first use off makes the later reset visible: both must change when OK is
		// pressed.
		preference.setStage(4);
		preference.setFirstUse(false);
		Sprite newGame = (Sprite) find("button/bt_newgame.png");
		Host.tap(activity, newGame);
		assertNotNull(find("main/newgamedia_bg.png"));
		DrawableObject cancel = find("main/cancelbt.png");
		DrawableObject ok = find("main/okbt.png");

		Host.tap(activity, 10, 10);
		assertNotNull("a tap elsewhere leaves the dialog", find("main/okbt.png"));

		Host.tap(activity, cancel);
		assertNull(find("main/okbt.png"));
		// Cancelling must also release the New Game button; if it stayed pressed, the menu would
		// not take the Continue tap checked next.
		assertFalse(Host.pressed(newGame));
		Host.tap(activity, find("button/bt_continue.png"));
		assertTrue("the menu answers taps again", Host.scene(activity) instanceof UpgradeScene);

		Host.key(activity, KeyEvent.KEYCODE_BACK);
		Host.tap(activity, newGame);
		Host.tap(activity, find("main/okbt.png"));
		assertTrue(Host.scene(activity) instanceof GameScene);
		// After OK the saved stage falls from 4 to 0, and the tutorial shows even though first use
		// was set off beforehand.
		assertEquals(0, preference.getStage());
		Host.run(300);
		assertNotNull("the first battle opens with the tutorial", find("tutorial.png"));
	}

	@Test
	public void alertDialogStartsANewGameOrCancelsAndReleasesTheButtons() {
		Sprite newGame = (Sprite) find("button/bt_newgame.png");
		// setClicked puts the button in its pressed state, as a real tap would before the dialog
		// opens.
		newGame.setClicked();
		activity.showNewgameAletDialog();
		// The dialog is shown by a posted step, so 100 ms of frames run before it is looked up.
		Host.run(100);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.new_game_dialog_mesg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.run(100);
		assertFalse(dialog.isShowing());
		assertFalse(Host.pressed(newGame));
		assertTrue(Host.scene(activity) instanceof MainScene);

		activity.showNewgameAletDialog();
		Host.run(100);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.run(100);
		assertTrue(Host.scene(activity) instanceof GameScene);
	}

	@Test
	public void continueShowsTheUpgradeScreen() {
		Host.tap(activity, find("button/bt_continue.png"));
		assertTrue(Host.scene(activity) instanceof UpgradeScene);
	}

	@Test
	public void optionsOpenAndDoneOrBackReturnToTheMenu() {
		Host.tap(activity, find("button/bt_options.png"));
		assertTrue(Host.scene(activity) instanceof OptionScene);
		Host.tap(activity, find("settings/bt_done.png"));
		assertTrue(Host.scene(activity) instanceof MainScene);

		Host.tap(activity, find("button/bt_options.png"));
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(Host.scene(activity) instanceof MainScene);
	}

	/**
	 * Taps Exit and waits for the submit's progress dialog to close. It runs up to 200 frames of
	 * 33 ms, about 6.6 s of game time, and yields so background work can get the CPU. Afterwards
	 * isSubmitScore must be clear again.
	 */
	private void submit() {
		Host.tap(activity, find("main/exit.png"));
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.dm_submit_score_text), shadowOf(progress).getMessage().toString());
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Host.run(33);
			Thread.yield();
		}
		assertFalse(activity.isSubmitScore);
	}

	@Test
	public void exitSubmitsTheScoreAndOpensTheGameCenter() {
		new GameProfile(activity).setScore(1234);
		submit();
		assertEquals("Submit Score Success.", ShadowToast.getTextOfLatestToast());
		Intent first = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameCenterActivity.class.getName(), first.getComponent().getClassName());
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", first.getStringExtra("classname"));
		// Running the started activity for real lets the second submit open the leaderboard
		// instead of the profile.
		org.robolectric.Robolectric.buildActivity(GameCenterActivity.class, first).setup();

		submit();
		Intent second = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.doodlemobile.gamecenter.LeaderBoardActivity", second.getStringExtra("classname"));
	}

	@Test
	public void aSecondSubmitClosesTheFirstDialogAndTheFirstOpenIsTakenBeforeSubmitting() {
		List<Runnable> background = new ArrayList<Runnable>();
		// Background tasks are only collected, so both submits are pending together and run only
		// when the loop below runs them.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		activity.submitScore();
		Host.run(33);
		Dialog first = ShadowDialog.getLatestDialog();
		activity.submitScore();
		Host.run(33);
		// The game center's submit may end the first open while it runs.
		GameCenterPrefences.setIsFirstOpen(false);
		for (Runnable task : background)
			task.run();
		Host.run(100);
		assertFalse("the cancelled submit's dialog is closed", first.isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The profile still opens: whether this is the first open was read when submitScore was
		// called, not after the background work changed it.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", opened.getStringExtra("classname"));
	}

	@Test
	public void exitWithoutANetworkSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the submit fails at once: a failure toast and no activity.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		submit();
		assertEquals("Submit Score Failed(Not Available Network)", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backOnTheMenuFinishes() {
		Host.key(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void featureViewShowsOnTheMenuAndGoesWhenLeaving() {
		// The overlay holds one child, the feature view, while the menu shows, and none after
		// leaving for the upgrade screen.
		RelativeLayout overlay = activity.getInterface();
		assertEquals(1, overlay.getChildCount());
		Host.tap(activity, find("button/bt_continue.png"));
		assertEquals(0, overlay.getChildCount());
	}

	@Test
	public void menuMusicLoopsAndFollowsPauseAndTheSetting() {
		// Ninety seconds of frames leave time for the menu track to be created and started before
		// it is inspected.
		Host.run(90000);
		MediaPlayer music = players.get(players.size() - 1);
		assertEquals(R.raw.menu1, shadowOf(music).getSourceResId());
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
		SoundManager.setMusicOn(false);
		assertFalse(music.isPlaying());
		// The music switch is static, so it is turned back on to leave later tests with music
		// playing.
		SoundManager.setMusicOn(true);
	}
}
