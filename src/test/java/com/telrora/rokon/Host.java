package com.telrora.rokon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.qualatia.hunterville.activity.GameActivity;

/**
 * The host's part: starts GameActivity as Android would, lets the host's clock run the engine's
 * frame loop, hands it touches and keys, and reads what the current scene shows.
 */
public final class Host {
	private Host() {
	}

	public static ActivityController<GameActivity> start() {
		// Each start is a new process: the game's singleton is made anew from this run's preferences.
		setStatic(com.qualatia.hunterville.scene.SoldierFeatureManager.class, "_INSTANCE", null);
		// Robolectric's MediaPlayer plays any sound it is given for three seconds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
			info.events.clear();
			info.scheduleEventAtOffset(3000, Host::trackEnds);
			return info;
		});
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	/**
	 * The end of a track. Robolectric's own end restarts a looping track and then schedules its
	 * next end twice, so the queued ends double with each loop; this one first drops what is queued.
	 */
	private static void trackEnds(android.media.MediaPlayer player, ShadowMediaPlayer shadow) {
		shadow.doStop();
		if (player.isLooping()) {
			shadow.setCurrentPosition(0);
			shadow.doStart();
		} else {
			shadow.invokeCompletionListener();
		}
	}

	/** Runs the main looper, and with it the frame loop, for the given time of the host's clock. */
	public static void run(long ms) {
		for (long t = 0; t < ms; t += RokonActivity.FRAME_MS)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RokonActivity.FRAME_MS));
	}

	public static void tap(GameActivity activity, float x, float y) {
		long now = SystemClock.uptimeMillis();
		touch(activity, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		touch(activity, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		run(RokonActivity.FRAME_MS * 2);
	}

	public static void tap(GameActivity activity, DrawableObject target) {
		tap(activity, target.x + target.width / 2, target.y + target.height / 2);
	}

	public static void touch(GameActivity activity, MotionEvent event) {
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void key(GameActivity activity, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		run(RokonActivity.FRAME_MS * 2);
	}

	/** Scrolls with one finger from (x, y) by dx to the left, as a drag on the screen. */
	public static void drag(GameActivity activity, float x, float y, float dx) {
		long now = SystemClock.uptimeMillis();
		touch(activity, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++)
			touch(activity, MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x - dx * i / 5, y, 0));
		touch(activity, MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - dx, y, 0));
		run(RokonActivity.FRAME_MS);
	}

	/** A field of the game's own objects, which the host reads as a player reads the screen. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	private static void setStatic(Class<?> owner, String name, Object value) {
		try {
			java.lang.reflect.Field f = owner.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Window window(Scene scene) {
		return scene.window;
	}

	public static Scene scene(RokonActivity activity) {
		return activity.currentScene;
	}

	/** The object in the current scene drawn with the given image, or null. */
	public static DrawableObject find(RokonActivity activity, String image) {
		for (Layer layer : activity.currentScene.layers)
			for (DrawableObject object : layer.getObjects())
				if (object.texture != null && object.texture.toString().equals(image))
					return object;
		return null;
	}

	public static boolean pressed(Sprite sprite) {
		return sprite.getRed() < 1;
	}

	/** The current scene and, layer by layer, each object with its place, size and image. */
	public static String describe(RokonActivity activity) {
		Scene scene = activity.currentScene;
		StringBuilder out = new StringBuilder(scene.getClass().getSimpleName()).append('\n');
		for (int i = 0; i < scene.layers.length; i++) {
			out.append("layer ").append(i).append('\n');
			for (DrawableObject o : scene.layers[i].getObjects())
				out.append(String.format("  %-22s x=%7.1f y=%6.1f w=%6.1f h=%6.1f alpha=%.2f %s%n",
						o.getClass().getSimpleName(), o.x, o.y, o.width, o.height, o.alpha,
						o.texture == null ? "(no texture)" : o.texture + " tile " + o.textureTile));
		}
		return out.toString();
	}
}
