/*
 * Runs a live wallpaper that draws a background image from assets stretched to the surface, with
 * one frame of a sprite strip over it. The engine reloads its bitmaps and draws at once whenever
 * the surface changes size. While the wallpaper is visible, each frame posts the next tick on a
 * shared Handler 40 ms later. Each tick first advances the tile counters in update() and then
 * draws with drawFrame(). Hiding the wallpaper or destroying the surface or the engine removes the
 * pending tick, which stops the loop.
 */
package com.qualatia.hunterville.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;

public class CubeWallpaper1 extends WallpaperService {
	/**
	 * Built when the service is constructed, so it is bound to that thread's looper; every engine
	 * posts and removes its own mDrawCube on it.
	 */
	private final Handler mHandler = new Handler();

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	class CubeEngine extends Engine {
		/**
		 * Reference size that onSurfaceChanged compares the real surface against to pick a scale.
		 */
		private static final int BACKGROUND_WIDTH = 480;
		private static final int BACKGROUND_HEIGHT = 800;

		/**
		 * Minimum uptime in ms between tile advances, checked with a strict ">": with 40 ms
		 * frames, 40 and 80 ms elapsed do not pass 80, so the left tile moves on the third tick;
		 * 120 also passes 90, so the right tile does too.
		 */
		private static final int LEFT_ANIMATION_PERIOD = 80;
		private static final int RIGHT_ANIMATION_PERIOD = 90;

		private final Paint mPaint = new Paint();
		private boolean mVisible;

		private Bitmap background;
		private int width;
		private int height;

		/**
		 * One animation tick; drawFrame posts this Runnable again, which keeps the loop going.
		 */
		private final Runnable mDrawCube = new Runnable() {
			public void run() {
				update();
				drawFrame();
			}
		};

		CubeEngine() {
			// Create a Paint to draw the lines for our cube
			final Paint paint = mPaint;
			paint.setColor(0xffffffff);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);

			// tile index is 0
			npcLeftTile = 0;
			npcRightTile = 0;
			// initialize animation time
			npcLeftTime = npcRightTime = SystemClock.uptimeMillis();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Drops a queued tick so drawFrame does not run after the engine is gone.
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			// Drawing here also restarts the loop, because drawFrame reposts the tick whenever
			// mVisible is true.
			if (visible) {
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawCube);
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);

			this.width = width;
			this.height = height;

			float scale;
			// Integer division decides the axis: a 960x800 surface gives 2 > 1, so scale = 800/800
			// = 1.0; 1080x1920 gives 2 vs 2, so the width branch gives 1080/480 = 2.25.
			if ((width / BACKGROUND_WIDTH) > (height / BACKGROUND_HEIGHT)) {
				scale = height * 1.0f / BACKGROUND_HEIGHT;
			} else {
				scale = width * 1.0f / BACKGROUND_WIDTH;
			}

			// Bitmaps are loaded before drawFrame, which draws the background on every frame.
			loadBackground(width, height);
			loadRoles(scale);

			drawFrame();
		}

		private void loadBackground(int width, int height) {
			// Each surface change decodes a new bitmap, so the old one is recycled first to free
			// its pixel memory.
			if (background != null && !background.isRecycled()) {
				background.recycle();
			}

			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inDither = true;
			opts.inScaled = true;

			try (InputStream in = getAssets().open("mdpi/settings/bg_options.png")) {
				Bitmap tmp = BitmapFactory.decodeStream(in);

				// Stretched to the exact surface size so that drawing it at 0,0 fills the surface;
				// the decoded original is recycled once it has been copied.
				background = Bitmap.createScaledBitmap(tmp, width, height, true);
				tmp.recycle();
			} catch (IOException e) {
			}
		}

		/**
		 * Horizontal sprite strips; the tile indexes pick one equal slice of each.
		 */
		private Bitmap npcLeft;
		private Bitmap npcRight;

		// tile index for animation
		private int npcLeftTile;
		private int npcRightTile;
		// last animation time
		private long npcLeftTime;
		private long npcRightTime;

		private void loadRoles(float scale) {
			if (npcLeft != null && !npcLeft.isRecycled()) {
				npcLeft.recycle();
			}

			if (npcRight != null && !npcRight.isRecycled()) {
				npcRight.recycle();
			}

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// With inScaled off, the sprites keep the asset's pixel size at any screen density.
			opts.inScaled = false;

			try (InputStream left = getAssets().open("mdpi/jason/npc_union_jason_fight_2.png");
					InputStream right = getAssets().open("mdpi/pumpkin/npc_trible_pumpkin_fight.png")) {
				npcLeft = BitmapFactory.decodeStream(left, null, opts);

				npcRight = BitmapFactory.decodeStream(right, null, opts);
			} catch (IOException e) {
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}

		/*
		 * Draw one frame of the animation. This method gets called repeatedly
		 * by posting a delayed Runnable while the wallpaper is visible.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();

			Canvas c = null;
			try {
				// The canvas is unlocked in finally, so the surface is released even if drawing
				// throws.
				c = holder.lockCanvas();
				if (c != null) {
					// draw something
					c.drawBitmap(background, 0, 0, null);

					drawMusic(c);
				}
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			// Reschedule the next redraw
			mHandler.removeCallbacks(mDrawCube);
			if (mVisible) {
				mHandler.postDelayed(mDrawCube, 1000 / 25);
			}
		}

		private void drawMusic(Canvas c) {
			// The left strip is cut into 4 slices; its top-left corner sits at the horizontal
			// centre, lowered by half the gap between the surface height and the shorter sprite.
			final int distance = width - npcLeft.getWidth() / 4 - npcRight.getWidth() / 5;
			final int height1 = npcLeft.getHeight() > npcRight.getHeight() ? npcRight.getHeight() : npcLeft.getHeight();
			final int x1 = width / 2;
			final int y1 = (height - height1) / 2;

			Rect source = new Rect();
			Rect target = new Rect();

			// Slice bounds for tile t run from w*t/4 to w*(t+1)/4: with w = 400 and t = 2, x spans
			// 200 to 300.
			source.set(npcLeft.getWidth() * npcLeftTile / 4, 0, npcLeft.getWidth() * (npcLeftTile + 1) / 4, npcLeft.getHeight());
			target.set(x1,
			           y1,
			           x1 + (npcLeft.getWidth() / 4),
			           y1 + npcLeft.getHeight());
			c.drawBitmap(npcLeft, source, target, null);
		}

		private void update() {
			// Each counter wraps on its own strip length (4 and 5), and its timestamp resets only
			// when it advances.
			final long time = SystemClock.uptimeMillis();
			if ((time - npcLeftTime) > LEFT_ANIMATION_PERIOD) {
				npcLeftTile = (npcLeftTile + 1) % 4;
				npcLeftTime = time;
			}
			if ((time - npcRightTime) > RIGHT_ANIMATION_PERIOD) {
				npcRightTile = (npcRightTile + 1) % 5;
				npcRightTime = time;
			}
		}

	}
}
