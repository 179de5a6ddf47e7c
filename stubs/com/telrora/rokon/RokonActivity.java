/*
 * Stand-in for the Rokon 2D engine's activity (the engine is not part of this project). It sets the
 * game size and scales, keeps the current scene, runs the frame loop on the main thread and hands
 * touches and keys to the scene. There is no renderer: the draw calls run but draw nothing.
 */
package com.telrora.rokon;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public abstract class RokonActivity extends Activity {
	static final long FRAME_MS = 33;
	/** A GL10 that does nothing: the stand-in has no renderer. */
	private static final GL10 NO_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	public static float widthScale;
	public static float heightScale;
	public static float gameScale;
	private static int gameWidth;
	private static int gameHeight;

	protected Scene currentScene;
	private RelativeLayout interfaceLayout;
	private boolean engineCreated;
	private boolean running;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			runFrame();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Texture.assets = getAssets();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		gameWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
		gameHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
		widthScale = gameWidth / 800f;
		heightScale = gameHeight / 480f;
		gameScale = Math.min(widthScale, heightScale);
		onCreate();
	}

	public abstract void onCreate();

	public abstract void onLoadComplete();

	public static float getGameWidth() {
		return gameWidth;
	}

	public static float getGameHeight() {
		return gameHeight;
	}

	public void forceFullscreen() {
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void forceLandscape() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void setGraphicsPath(String path) {
		Texture.graphicsPath = path;
	}

	public void setDrawPriority(int priority) {
	}

	/** Sets the game surface with the interface overlay on top, then reports the engine ready. */
	public void createEngine(boolean fullscreen) {
		FrameLayout root = new FrameLayout(this);
		// A plain empty View stands where the engine would put its GL surface, so nothing is ever
		// drawn under the interface layout added next.
		root.addView(new View(this));
		interfaceLayout = new RelativeLayout(this);
		root.addView(interfaceLayout);
		setContentView(root);
		engineCreated = true;
		handler.post(new Runnable() {
			public void run() {
				onLoadComplete();
				startLoop();
			}
		});
	}

	public RelativeLayout getInterface() {
		return interfaceLayout;
	}

	public void setScene(Scene scene) {
		currentScene = scene;
		scene.onSetScene();
	}

	private void startLoop() {
		if (!running) {
			running = true;
			handler.post(frame);
		}
	}

	private void runFrame() {
		Scene scene = currentScene;
		if (scene == null)
			return;
		scene.onGameLoop();
		scene.animate(SystemClock.uptimeMillis());
		scene.onPreDraw(NO_GL);
		scene.draw(NO_GL);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (engineCreated && currentScene != null)
			startLoop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(frame);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Scene scene = currentScene;
		if (scene == null)
			return false;
		int index = event.getActionIndex();
		float ox = scene.window == null ? 0 : scene.window.x;
		float oy = scene.window == null ? 0 : scene.window.y;
		scene.onTouch(event.getX(index) + ox, event.getY(index) + oy, event.getActionMasked(),
				event.getPointerCount(), index);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (currentScene != null)
			currentScene.onKeyDown(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (currentScene != null)
			currentScene.onKeyUp(keyCode);
		return super.onKeyUp(keyCode, event);
	}
}
