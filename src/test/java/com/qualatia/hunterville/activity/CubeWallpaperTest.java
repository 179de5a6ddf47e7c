/*
 * Drives the live wallpaper's engine under Robolectric and checks two things. A 480 by 800 surface
 * sizes the background bitmap to match. Visibility decides whether frames keep coming: while
 * visible, 200 ms moves the left soldier's tile on and queues another frame on the main looper.
 * Once hidden, 500 ms pass with the tile unchanged and nothing queued.
 */
package com.qualatia.hunterville.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.telrora.rokon.Host;

@RunWith(RobolectricTestRunner.class)
public class CubeWallpaperTest {
	@Test
	public void drawsWhileVisibleAndStopsWhenHidden() {
		CubeWallpaper1 service = Robolectric.setupService(CubeWallpaper1.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		Bitmap background = Host.field(engine, "background");
		assertEquals(480, background.getWidth());
		assertEquals(800, background.getHeight());
		Bitmap soldier = Host.field(engine, "npcLeft");
		// At this surface size the soldier strips are 4 × 320 = 1280 and 5 × 320 = 1600 pixels
		// wide.
		assertEquals(4 * 320, soldier.getWidth());
		assertEquals(5 * 320, Host.<Bitmap>field(engine, "npcRight").getWidth());

		engine.onVisibilityChanged(true);
		int tile = Host.<Integer>field(engine, "npcLeftTile");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNotEquals(tile, (int) Host.<Integer>field(engine, "npcLeftTile"));
		// A paused Robolectric looper reports Duration.ZERO when its queue is empty, so any other
		// value means the engine posted its next frame.
		assertNotEquals("next frame posted", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

		engine.onVisibilityChanged(false);
		// The tile is read again after hiding, so a frame drawn before the hide does not count
		// against the check.
		tile = Host.<Integer>field(engine, "npcLeftTile");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(tile, (int) Host.<Integer>field(engine, "npcLeftTile"));
		assertEquals("no frame posted", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
