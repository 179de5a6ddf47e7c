/*
 * Animates a pool of 50 snowball sprites that drift diagonally across the particle area while each
 * also circles around its drifting position. The pool is filled when the particle is added to a
 * layer. After that, updateSprite moves each ball every frame and respawns it once it passes the
 * right or bottom edge.
 */
package com.qualatia.hunterville.scene;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.Layer;
import com.telrora.rokon.ParticleSprite;
import com.telrora.rokon.Sprite;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.util.MathUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * particle of rolling snow ball.
 */
public class SnowballParticle extends ParticleSprite {
	public static final int SNOWBALL_COUNT = 50;

	/**
	 * Drift per unit of timeDelay, applied in updateSprite, so balls move right and down.
	 */
	private final float vx = 100.f, vy = 60.f;
	/**
	 * cr is the radius of each ball's circle, and cp is the lifeTime needed for one full turn: at
	 * lifeTime 1.5 the angle argument is 1.5 / 3 * 360 = 180.
	 */
	private final float cr = 10.f, cp = 3.f;

	class Snowball extends Sprite {
		public float lifeTime;

		public Snowball() {
			super(0, 0, Textures.snowball.getWidth(), Textures.snowball
					.getHeight());
			this.setTexture(Textures.snowball);
		}

		@Override
		public void onDraw(GL10 gl, CameraSystem cs) {
			super.onDraw(gl, cs);
		}

		void reset(float width, float height) {
			lifeTime = 0;
			// Respawns x in [-width, width) and y in (-height, 0], so the ball re-enters from
			// above or from the left.
			this.setXY((float) Math.random() * 2 * width - width,
					-(float) Math.random() * height);
		}

		@Override
		public float getX() {
			// Adds the circular offset to the drifting base x; updateSprite tests the raw x field,
			// so the respawn check ignores this offset.
			float bx = super.getX();
			return bx + cr * MathUtil.cos(lifeTime / cp * 360);
		}

		@Override
		public float getY() {
			float by = super.getY();
			return by + cr * MathUtil.sin(lifeTime / cp * 360);
		}
	}

	public SnowballParticle(float width, float height) {
		super(SNOWBALL_COUNT, 0, 0, width, height);
	}

	@Override
	public void onAdd(Layer layer) {
		super.onAdd(layer);
		_InitSnowballs();
	}

	private void _InitSnowballs() {
		for (int i = 0; i < SNOWBALL_COUNT; i++) {
			Snowball p = new Snowball();

			p.x = (float) Math.random() * width;
			p.y = (float) Math.random() * height;
			// A random start in [0, cp) spreads the balls' phases around their circles.
			p.lifeTime = (float) Math.random() * cp;
			addSprite(p);
		}
	}

	@Override
	protected int updateSprite(Sprite sprite, float timeDelay) {
		Snowball sb = (Snowball) sprite;
		sb.move(vx * timeDelay, vy * timeDelay);
		sb.lifeTime += timeDelay;
		if (sb.y > height || sb.x > width) {
			sb.reset(width, height);
		}
		return 0;
	}

}
