/*
 * Main game activity built on the Rokon engine. onCreate sets up fullscreen landscape, font sizes,
 * vibration, gestures and a wake lock, then creates the engine; onLoadComplete loads textures and
 * audio and opens the main scene. Scenes are created lazily and switched through moveToScene,
 * which records the scene being left, points the shared gesture forwarder at the new scene and
 * picks the background music. Dialogs, feature overlays and score submission are requested by
 * posting messages to a Handler, so that work runs on the thread that created the activity. Score
 * submission runs as an AsyncTask: it shows a progress dialog, calls the network client off the UI
 * thread, then shows a toast and, on success, opens a game-center screen.
 */
package com.qualatia.hunterville.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.net.Client;
import com.flurry.android.FlurryAgent;
import com.telrora.rokon.RokonActivity;
import com.telrora.rokon.Scene;
import com.qualatia.hunterville.R;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.constants.SoundConstants;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.preference.GameProfile;
import com.qualatia.hunterville.scene.GameScene;
import com.qualatia.hunterville.scene.MainScene;
import com.qualatia.hunterville.scene.OptionScene;
import com.qualatia.hunterville.scene.UpgradeScene;
import com.qualatia.hunterville.util.VibratorManager;

public class GameActivity extends RokonActivity {
	private RelativeLayout mFeatureView;
	private RelativeLayout mMainFeatureView;
	public static final int HANDLER_SUBMIT_SCORE = 100000;
	/**
	 * Scene ids handled by moveToScene; any other id changes nothing but still re-applies the
	 * current scene and its music.
	 */
	public static final int SCENE_GAME = 1;
	public static final int SCENE_UPGRADE = 2;
	public static final int SCENE_MAIN = 3;
	public static final int SCENE_OPTION = 4;
	private MainScene mainScene;
	private GestureDetector gestureDetector;

	private GameGestureListener mGestureListener;

	private OptionScene optionScene;

	public static float scale;

	private PowerManager mPowerManager;

	private PowerManager.WakeLock mWakeLock;

	private GameScene gameScene;

	private UpgradeScene upgradeScene;
	private Scene lastScene;
	/**
	 * Set in onCreate from the engine's scale factors: a widthScale of 1.5 gives fontWidth 36 and
	 * fontSize 54.
	 */
	public static float fontHeight;
	public static float fontWidth;
	public static float fontSize;
	/**
	 * Handler command.
	 */
	private static final int WHAT_SHOW_DIALOG = 0;
	/**
	 * Message codes for the handler below; the public show/dismiss/submit methods only post these,
	 * so they can be called from any thread.
	 */
	private static final int WHAT_SHOW_FEATUREVIEW = 1;
	private static final int WHAT_DISMISS_FEATUREVIEW = 2;
	private static final int WHAT_SUBMIT_SCORE = 3;
	private static final int WHAT_SHOW_MAIN_FEATURE_VIEW = 4;
	private static final int WHAT_DISMISS_MAIN_FEATURE_VIEW = 5;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_SHOW_DIALOG:
				showDialog(msg.arg1);
				break;
			case WHAT_SHOW_FEATUREVIEW:
				initFeatureView();
				break;
			case WHAT_DISMISS_FEATUREVIEW:
				dismissFeatureView();
				break;
			case WHAT_SUBMIT_SCORE:
				_submitScoreInternal();
				break;
			case WHAT_SHOW_MAIN_FEATURE_VIEW:
				initMainFeatureView();
				break;
			case WHAT_DISMISS_MAIN_FEATURE_VIEW:
				dismissMainFeatureView();
				break;
			}
		}
	};
	/**
	 * True from the start of a submission until its onPostExecute.
	 */
	boolean isSubmitScore = false;
	ProgressDialog mInitDialog = null;
	SubmitScoreTask mSubmitScoreTask = null;
	private static final int DLG_NEW_GAME = 1;

	@Override
	public void onCreate() {
		// Volume control stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Full window and landscape.
		forceFullscreen();
		forceLandscape();

		// DoodleMobile SDK init.
		DoodleMobileSettings.getInstance(this);

		// Resource path.
		setGraphicsPath("mdpi/");

		// Base sizes of 24, 18 and 36 are multiplied by the engine's width and height scales.
		fontWidth = 24 * widthScale;
		fontHeight = 18 * heightScale;
		fontSize = 36 * widthScale;
		VibratorManager.prepare(this);

		mGestureListener = new GameGestureListener();
		gestureDetector = new GestureDetector(mGestureListener);

		mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen is held bright only while
		// the activity is in the foreground.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, this.getClass().getName());

		setDrawPriority(1);
		// The engine is created last, after the graphics path, helpers and draw priority are set.
		createEngine(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		DoodleMobile.onStartSession(this, "YOUR_DOODLEMOBILE_APP_ID");
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWakeLock != null)
			mWakeLock.acquire();
		SoundManager.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		SoundManager.onPause();
		if (mWakeLock != null)
			mWakeLock.release();
	}

	@Override
	public void onStop() {
		super.onStop();
		DoodleMobile.onEndSession(this);
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onLoadComplete() {
		// Textures and audio are prepared before the first scene is set.
		Textures.loadMain(widthScale, heightScale);

		// load audio
		initAudioController();

		// dispatch move main event
		moveToScene(SCENE_MAIN);
	}

	private void initAudioController() {
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Music volume is 75% of the stream maximum, e.g. 0.75 * 15 = 11.25.
		final int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		GameProfile profile = new GameProfile(this);
		SoundManager.setMusicOn(profile.isMusicOn());
		SoundManager.setSoundOn(profile.isSoundOn());
		SoundManager.setBgMusic(this, R.raw.menu1);
		SoundManager.setMusicVolume(max * 0.75f);
		SoundManager.prepareSounds(this, SoundConstants.SOUND_IDS, SoundConstants.SOUND_PATH);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector, which forwards it to the current scene; only
		// the game scene also gets the raw event through super.
		this.gestureDetector.onTouchEvent(event);
		if (currentScene == gameScene) {
			return super.onTouchEvent(event);
		} else {
			return false;

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key: options returns to where it came from, the game scene handles the key itself,
		// upgrade goes to main, and main closes the activity; other cases use the default
		// behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentScene == optionScene) {
				quitOptionScene();
				return true;
			} else if (currentScene == gameScene) {
				gameScene.onKeyDown(keyCode);
				return true;
			} else if (currentScene == upgradeScene) {
				moveToScene(SCENE_MAIN);
				return true;
			} else if (currentScene == mainScene) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void moveToScene(int type) {
		switch (type) {
		case SCENE_GAME:
			onMoveToGameScene();
			break;
		case SCENE_UPGRADE:
			onMoveToUpgradeScene();
			break;
		case SCENE_MAIN:
			onMoveToMainScene();
			break;
		case SCENE_OPTION:
			onMoveToOptionScene();
			break;
		default:
			break;
		}

		// onMoveTo* has already set lastScene. Going from options or upgrade to another non-game
		// scene keeps the current track playing; going from main to options, or from the game to
		// options, switches to the menu track.
		if (currentScene != null) {
			if (currentScene == gameScene) {
				SoundManager.setBgMusic(this, R.raw.bgm_longlonglongversion);
			} else if (lastScene == optionScene || lastScene == upgradeScene) {
				// do nothing
			} else {
				SoundManager.setBgMusic(this, R.raw.menu1);
			}
			setScene(currentScene);
		}
	}

	/**
	 * Each onMoveTo* method reuses the scene or builds it once, retargets the gesture forwarder,
	 * and saves the scene being left in lastScene, which quitOptionScene reads.
	 */
	private void onMoveToGameScene() {
		if (gameScene == null)
			gameScene = new GameScene(this);
		mGestureListener.setGestureListener(gameScene);
		lastScene = currentScene;
		currentScene = gameScene;
	}

	private void onMoveToUpgradeScene() {
		if (upgradeScene == null)
			upgradeScene = new UpgradeScene(this);
		mGestureListener.setGestureListener(upgradeScene);
		lastScene = currentScene;
		currentScene = upgradeScene;
	}

	private void onMoveToMainScene() {
		if (mainScene == null)
			mainScene = new MainScene(this);
		mGestureListener.setGestureListener(mainScene);
		lastScene = currentScene;
		currentScene = mainScene;
	}

	private void onMoveToOptionScene() {
		if (optionScene == null)
			optionScene = new OptionScene(this);
		mGestureListener.setGestureListener(optionScene);
		lastScene = currentScene;
		currentScene = optionScene;
	}

	public void quitOptionScene() {
		// Options opened from the game return to the same game scene instance; otherwise they
		// return to main.
		if (lastScene == gameScene) {
			moveToScene(SCENE_GAME);
		} else
			moveToScene(SCENE_MAIN);
	}

	public void newGame() {
		GamePreference preference = new GamePreference(this);
		// Preferences are reset, and upgradeScene is nulled so the next visit builds a new one.
		preference.reset();

		upgradeScene = null;
		gameScene = new GameScene(this);
		moveToScene(SCENE_GAME);
	}

	public void continueGame() {
		moveToScene(SCENE_UPGRADE);
	}

	public void restartGame() {
		// A new GameScene replaces the current one without resetting preferences.
		gameScene = new GameScene(this);
		moveToScene(SCENE_GAME);
	}

	/**
	 * go to next level.
	 */
	public void gameNextLevel() {
		// Each level starts a freshly built GameScene.
		gameScene = new GameScene(this);
		moveToScene(SCENE_GAME);
	}

	public static void playSound(int id) {
		// Every effect plays at a fixed 0.8 volume on both channels.
		SoundManager.playSound(id, 0.8f, 0.8f);
	}

	public void showNewgameAletDialog() {
		// showDialog runs from the handler; arg1 carries the dialog id to onCreateDialog.
		Message m = handler.obtainMessage(WHAT_SHOW_DIALOG);
		m.arg1 = DLG_NEW_GAME;
		handler.sendMessage(m);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		// Ids other than DLG_NEW_GAME return null.
		Dialog dialog = null;
		switch (id) {
		case DLG_NEW_GAME:
			dialog = createNewGameDialog();
			break;
		}
		return dialog;
	}

	private Dialog createNewGameDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.new_game_dialog_title);
		builder.setMessage(R.string.new_game_dialog_mesg);
		builder.setPositiveButton(R.string.new_game_button_mesg, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// new game. ...
				newGame();
			}
		});
		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		Dialog dlg = builder.create();
		// Runs after either button; it clears the main scene's pressed-button state only if the
		// main scene is still current.
		dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (currentScene == mainScene) {
					mainScene.clearButtonClickStatus();
				}
			}
		});
		return dlg;
	}

	public void submitScore() {
		handler.sendEmptyMessage(WHAT_SUBMIT_SCORE);
	}

	/**
	 * submit score to server.
	 */
	private void _submitScoreInternal() {
		// The first-open flag is read before the network call, and onPostExecute uses it to choose
		// the screen to open.
		beforeSubmitFirst = GameCenterPrefences.getIsFirstOpen();
		isSubmitScore = true;
		// Any earlier submission is cancelled so only one task runs at a time. A cancelled task
		// never reaches onPostExecute, so its progress dialog is closed here.
		if (mSubmitScoreTask != null && !mSubmitScoreTask.isCancelled()) {
			mSubmitScoreTask.cancel(true);
			if (mInitDialog != null && mInitDialog.isShowing()) {
				mInitDialog.dismiss();
			}
			mSubmitScoreTask = null;
		}
		mSubmitScoreTask = new SubmitScoreTask();
		mSubmitScoreTask.execute();
	}

	private class SubmitScoreTask extends AsyncTask<Integer, String, Integer> {
		@Override
		public void onPreExecute() {
			// Runs on the UI thread; the dialog is kept in mInitDialog so that both onPostExecute
			// and the cancel path in _submitScoreInternal can dismiss it.
			mInitDialog = ProgressDialog.show(GameActivity.this,
					getResources().getString(R.string.dm_submit_score_title),
					getResources().getString(R.string.dm_submit_score_text));
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			// Runs on a worker thread and ignores its params; the blocking network call happens
			// here.
			return submitScoreIntenal();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (mInitDialog != null && mInitDialog.isShowing()) {
				mInitDialog.dismiss();
			}
			if (result == APICode.SUCCESS) {
				Toast.makeText(getBaseContext(), "Submit Score Success.", Toast.LENGTH_SHORT).show();
				isSubmitScore = false;

				// Success opens the profile screen on first open, as read before submitting,
				// otherwise the leaderboard, with request codes 100001 and 100002.
				if (beforeSubmitFirst) {
					Intent i = new Intent(GameActivity.this, GameCenterActivity.class);
					i.putExtra("classname", "com.doodlemobile.gamecenter.ProfileActivity");
					startActivityForResult(i, 100001);
				} else {
					Intent i = new Intent(GameActivity.this, GameCenterActivity.class);
					i.putExtra("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
					startActivityForResult(i, 100002);
				}

			} else if (result == APICode.NETWORK_UNREACHABLE) {
				Toast.makeText(getBaseContext(), "Submit Score Failed(Not Available Network)", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(getBaseContext(), "Submit Score Failed.", Toast.LENGTH_SHORT).show();
			}
			// Cleared on every outcome, not only on success.
			isSubmitScore = false;
		}
	}

	public int submitScoreIntenal() {
		// Submits the score stored in the profile and turns the client result into a code: success
		// if it connected, NETWORK_UNREACHABLE if the client reports that error, ERROR for any
		// other failure.
		GameProfile profile = new GameProfile(this);
		SubmitScore submitScoreAPI = new SubmitScore(getBaseContext(), profile.getScore());
		int code = 0;
		boolean connected = Client.connect(getBaseContext(), submitScoreAPI);
		if (!connected) {
			if (APICode.NETWORK_UNREACHABLE == Client.getErrorCode()) {
				code = APICode.NETWORK_UNREACHABLE;
			} else {

				code = APICode.ERROR;
			}
		} else
			code = APICode.SUCCESS;
		return code;
	}

	/**
	 * Stays true until a submission reads the stored flag.
	 */
	boolean beforeSubmitFirst = true;

	/**
	 * The show and dismiss methods only post messages; the inflating and removing happens in the
	 * handler.
	 */
	public void showFeature() {
		handler.sendEmptyMessage(WHAT_SHOW_FEATUREVIEW);
	}

	public void dismissFeature() {
		handler.sendEmptyMessage(WHAT_DISMISS_FEATUREVIEW);
	}

	public void showMainFeature() {
		handler.sendEmptyMessage(WHAT_SHOW_MAIN_FEATURE_VIEW);

	}

	public void dismissMainFeature() {
		handler.sendEmptyMessage(WHAT_DISMISS_MAIN_FEATURE_VIEW);
	}

	private void initMainFeatureView() {
		// inflate with a non-null root attaches the layout to that root and returns the root
		// itself, so the field holds the interface layout; setting it VISIBLE undoes a GONE left
		// by a dismiss.
		mMainFeatureView = (RelativeLayout) LayoutInflater.from(GameActivity.this).inflate(R.layout.main_feature_view, getInterface());
		mMainFeatureView.setVisibility(View.VISIBLE);
	}

	private void dismissMainFeatureView() {
		// Removes every child of the interface layout, not only this overlay, and nulls the field
		// so a second dismiss does nothing.
		if (mMainFeatureView != null) {
			mMainFeatureView.setVisibility(View.GONE);
			RelativeLayout inter = getInterface();
			inter.removeAllViews();
			mMainFeatureView = null;
		}
	}

	private void initFeatureView() {
		mFeatureView = (RelativeLayout) LayoutInflater.from(GameActivity.this).inflate(R.layout.featureview, getInterface());
		mFeatureView.setVisibility(View.VISIBLE);
	}

	private void dismissFeatureView() {
		if (mFeatureView != null) {
			mFeatureView.setVisibility(View.GONE);
			RelativeLayout inter = getInterface();
			inter.removeAllViews();
			mFeatureView = null;
		}

	}

}
