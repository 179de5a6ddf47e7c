/*
 * Hall building that swaps among three textures as its hp drops, and reports door, body and
 * health-bar offsets that depend on its damage state. onRun advances the state at most one step
 * per call, then hands over to Hall. Every offset getter reads towerCondition, so the offsets
 * follow the texture being shown. Drawing places a two-part health bar first, and the hall is
 * drawn after it.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.scene.GameScene;

import javax.microedition.khronos.opengles.GL10;

public class TribeHallSprite extends Hall {
	public TribeHallSprite(float x, float y, float width, float height,
			GameScene s) {
		super(x, y, width, height, s);
		disableBleeding();
		// Starts on the first of three textures; onRun switches to the second and third as hp
		// drops.
		this.texture = Textures.trible_hall1;
	}

	@Override
	protected void setupFeature() {
		super.setupFeature();
		// Runs after the base setup, so this value replaces whatever Hall set.
		feature.isUnion = false;
	}

	@Override
	public void onRun(long now) {
		// SOLID moves to STABLE once hp falls below stage_1. If hp falls past both in one step,
		// the next run moves on to DAMAGED.
		if (this.towerCondition == STATUS_SOLID && hp < stage_1) {// 如果下到第1关，并且血量小于第1关卡值
			towerCondition = STATUS_STABLE;// condition = 当前condition+1
			this.setTexture(Textures.trible_hall2);
		} else if (towerCondition == STATUS_STABLE && hp < stage_2) {// 如果已经下到第2关,并且血量小于第2关卡值
			towerCondition = STATUS_DAMAGED;
			this.setTexture(Textures.trible_hall3);
		}
		super.onRun(now);
	}

	@Override
	public int injure(int i) {
		return super.injure(i);
	}

	/**
	 * Door point, scaled per axis. A condition outside the three cases keeps 200; for example,
	 * STABLE with widthScale 1.5 gives x + 301.5.
	 */
	public float getDoorX() {
		float padding = 200f;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 199f;
			break;
		case STATUS_STABLE:
			padding = 201f;
			break;
		case STATUS_DAMAGED:
			padding = 201f;
			break;
		}
		return x + padding * GameActivity.widthScale;

	}

	public float getDoorY() {
		float padding = 200f;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 200f;
			break;
		case STATUS_STABLE:
			padding = 202f;
			break;
		case STATUS_DAMAGED:
			padding = 208f;
			break;
		}
		return y + padding * GameActivity.heightScale;
	}

	@Override
	public float getBodyPaddingLeft() {
		// Unscaled inset per state, multiplied by widthScale; any other condition yields 0.
		float padding = 0;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 156.0f;
			break;
		case STATUS_STABLE:
			padding = 156.0f;
			break;
		case STATUS_DAMAGED:
			padding = 145.0f;
			break;
		}
		return padding * GameActivity.widthScale;
	}

	@Override
	public float getBodyPaddingRight() {
		float padding = 0;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 120.0f;
			break;
		case STATUS_STABLE:
			padding = 120.0f;
			break;
		case STATUS_DAMAGED:
			padding = 127.0f;
			break;
		}
		return padding * GameActivity.widthScale;
	}

	/**
	 * Offset at which the bar's right edge is placed, relative to the sprite's x; drawBloodBar
	 * subtracts the bar width from it.
	 */
	private float getBloodBarPaddingLeft() {
		float padding = 0;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 173.0f;
			break;
		case STATUS_STABLE:
			padding = 152.0f;
			break;
		case STATUS_DAMAGED:
			padding = 180.0f;
			break;
		}
		return padding * GameActivity.widthScale;
	}

	private float getBloodBarPaddingTop() {
		float padding = 0;
		switch (this.towerCondition) {
		case STATUS_SOLID:
			padding = 54.0f;
			break;
		case STATUS_STABLE:
			padding = 78.0f;
			break;
		case STATUS_DAMAGED:
			padding = 120.0f;
			break;
		}
		return padding * GameActivity.heightScale;
	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		// The bar is drawn first, so the hall's own drawing comes after it.
		drawBloodBar(gl, camera);
		super.onDrawNormal(gl, camera);
	}

	private void drawBloodBar(GL10 gl, CameraSystem camera) {
		// Full bar width grows with level. Example: level 2 with scale 1 gives 60; hp 50 of maxHp
		// 100 gives a red part 30 wide.
		float twidth = (10 * level + 40) * GameActivity.heightScale;
		float ratio = (hp * 1.0f) / feature.maxHp;
		float bwidth = twidth * ratio;
		float bheight = 6 * GameActivity.heightScale;
		float barX = 0;
		float barY = 0;
		if (camera != null && mIsCameraRelative) {
			barX = getX() + getBloodBarPaddingLeft() - twidth
					- camera.getCurrentpositionX();
			barY = getY() + getBloodBarPaddingTop()
					- camera.getCurrentpositionY();
		} else {
			barX = getX() + getBloodBarPaddingLeft() - twidth;
			barY = getY() + getBloodBarPaddingTop();
		}
		// The red part is right-aligned at barX + twidth - bwidth, and the white call that follows
		// fills the remaining twidth - bwidth from barX. At full hp the white part has zero width.
		GLHelper.drawNormal(true,// fill
				1, 0, 0, 0.5f,// r g b a
				blendFunction, // blendFunction
				buffer,
				GL10.GL_TRIANGLE_STRIP, barX + twidth - bwidth,
				barY, bwidth, bheight, // x,y , width,height
				0, false,// rotation, rotateAboutPoint
				rotationPivotX, rotationPivotY, false,// border
				Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue,
				borderAlpha, lineWidth,// border red,green,blue,alpha,lineWidth
				false, null, textureTile, colourBuffer);// texture,textureTile,
		// colourBuffer
		GLHelper.drawNormal(true,// fill
				1, 1, 1, 0.5f,// r g b a
				blendFunction, // blendFunction
				buffer,
				GL10.GL_TRIANGLE_STRIP, barX, barY, twidth
						- bwidth, bheight, // x,y , width,height
				0, false,// rotation, rotateAboutPoint
				rotationPivotX, rotationPivotY, false,// border
				Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue,
				borderAlpha, lineWidth,// border red,green,blue,alpha,lineWidth
				false, null, textureTile, colourBuffer);// texture,textureTile,
		// colourBuffer
	}
}
