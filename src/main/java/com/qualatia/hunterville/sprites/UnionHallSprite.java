/*
 * Draws a hall building in three damage looks (solid, stable, damaged), picked by the inherited
 * towerCondition, as a body texture with a door overlay, a rotatable chimney and a health bar.
 * onRun moves the condition one step as hp falls below stage_1 and then stage_2, swapping the body
 * texture and moving the door and chimney offsets. openDoor switches the door to tile 1, and onRun
 * switches it back after 360 ms. The door, stair, padding and health-bar getters turn
 * per-condition constants into scaled offsets, so they change as the condition changes.
 */
package com.qualatia.hunterville.sprites;

import android.os.SystemClock;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.RelativeRectF;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.scene.GameScene;

import javax.microedition.khronos.opengles.GL10;

public class UnionHallSprite extends Hall {

	/**
	 * Stage indices 0 to 9, passed as the stair argument of getStairX and getStairY.
	 */
	public static final int STAGE_ONE = 0;
	public static final int STAGE_TWO = 1;
	public static final int STAGE_THREE = 2;
	public static final int STAGE_FOUR = 3;
	public static final int STAGE_FIVE = 4;
	public static final int STAGE_SIX = 5;
	public static final int STAGE_SEVEN = 6;
	public static final int STAGE_EIGHT = 7;
	public static final int STAGE_NINE = 8;
	public static final int STAGE_TEN = 9;
	/**
	 * Door left offsets are 148 in every condition; only the top offsets differ between looks.
	 */
	private static final int HD_UNION_DOOR_LEFT_SOLID = 148;
	private static final int HD_UNION_DOOR_LEFT_STABLE = 148;
	private static final int HD_UNION_DOOR_LEFT_STAND = 148;
	private static final int HD_UNION_DOOR_TOP_SOLID = 55;
	private static final int HD_UNION_DOOR_TOP_STABLE = 68;
	private static final int HD_UNION_DOOR_TOP_STAND = 87;
	private static final int HD_CHIMNEY_LEFT = 125;
	private static final int HD_CHIMNEY_BOTTOM = 32;
	/**
	 * Condition codes compared with towerCondition; a value outside 1 to 3 falls to each switch's
	 * default branch.
	 */
	private final static int STATUS_SOLID = 1;
	private final static int STATUS_STABLE = 2;
	private final static int STATUS_DAMAGED = 3;
	/**
	 * Offset of the door from the sprite origin, not an absolute position; onDrawNormal adds x and
	 * y when drawing.
	 */
	private RelativeRectF doorPosition = new RelativeRectF();
	private Texture doorTexture;
	private int doorTextureTile;
	/**
	 * Milliseconds. onRun compares it with the SystemClock.uptimeMillis stamp from openDoor, so
	 * the check only makes sense if updateTime is on that same clock.
	 */
	private static final int DOOR_OPEN_ANIMATION_PERIOD = 360;
	private long lastDoorOpenTime;
	private float chimneyRotationPivotY;
	private float chimneyRotationPivotX;
	private float chimneyRotation;
	private Texture chimneyTexture;
	private RelativeRectF chimneyPosition = new RelativeRectF();

	private static final int HD_CHIMNEY_LEFT_2 = 125;
	private static final int HD_CHIMNEY_BOTTOM_2 = 55;
	private static final int HD_CHIMNEY_LEFT_3 = 129;
	private static final int HD_CHIMNEY_BOTTOM_3 = 74;

	public UnionHallSprite(float x, float y, float width, float height, GameScene scene) {
		super(x, y, width, height, scene);

		// initdHall reads towerCondition through getDoorX and getDoorY, so the door offset follows
		// whatever condition is set when the constructor runs.
		initdHall();
		disableBleeding();
	}

	@Override
	protected void setupFeature() {
		super.setupFeature();
		feature.isUnion = true;
	}

	private void initdHall() {
		this.texture = Textures.union_hall1;
		doorTexture = Textures.union_hall_door;
		doorTextureTile = 0;

		// getDoorX returns x plus the scaled padding, so subtracting x leaves only the offset; for
		// example, 148 with widthScale 1.5 gives 222.
		doorPosition.x = this.getDoorX() - x;
		doorPosition.y = this.getDoorY() - y;
		doorPosition.width = Textures.union_hall_door.getTileWidth();
		doorPosition.height = Textures.union_hall_door.getTileHeight();

		chimneyTexture = Textures.union_chimney;

		chimneyRotation = 0;
		// The pivot is 10 scaled units in from the chimney's left edge and 10 up from its bottom,
		// so rotation swings the chimney about a point near its base.
		chimneyRotationPivotX = GameActivity.widthScale * 10;
		chimneyRotationPivotY = chimneyTexture.getHeight()
				- GameActivity.heightScale * 10;

		chimneyPosition.x = HD_CHIMNEY_LEFT * GameActivity.widthScale;
		// The constant marks the chimney's bottom edge, so the texture height is subtracted to get
		// its top; for example, 32 * 2 - 40 = 24 with heightScale 2 and height 40.
		chimneyPosition.y = HD_CHIMNEY_BOTTOM * GameActivity.heightScale
				- Textures.union_chimney.getHeight();
		chimneyPosition.width = Textures.union_chimney.getWidth();
		chimneyPosition.height = Textures.union_chimney.getHeight();
	}

	/**
	 * Absolute position: sprite origin plus the current chimney offset, which moves when onRun
	 * changes the condition.
	 */
	public float getChimneyX() {
		return this.x + chimneyPosition.x;
	}

	public float getChimneyY() {
		return this.y + chimneyPosition.y;
	}

	/**
	 * Gives the absolute door left edge; every condition, including an unknown one, uses 148
	 * scaled by widthScale.
	 */
	public float getDoorX() {
		float padding = HD_UNION_DOOR_LEFT_SOLID;
		switch (towerCondition) {
		case STATUS_SOLID:
			padding = HD_UNION_DOOR_LEFT_SOLID;
			break;
		case STATUS_STABLE:
			padding = HD_UNION_DOOR_LEFT_STABLE;
			break;
		case STATUS_DAMAGED:
			padding = HD_UNION_DOOR_LEFT_STAND;
			break;
		default:
			break;
		}
		return x + padding * GameActivity.widthScale;
	}

	/**
	 * Absolute door top: 55, 68 or 87 for solid, stable or damaged, scaled by heightScale; for
	 * example, stable with heightScale 1.5 gives y + 102.
	 */
	public float getDoorY() {
		float padding = HD_UNION_DOOR_TOP_SOLID;
		switch (towerCondition) {
		case STATUS_SOLID:
			padding = HD_UNION_DOOR_TOP_SOLID;
			break;
		case STATUS_STABLE:
			padding = HD_UNION_DOOR_TOP_STABLE;
			break;
		case STATUS_DAMAGED:
			padding = HD_UNION_DOOR_TOP_STAND;
			break;
		default:
			break;
		}
		return y + padding * GameActivity.heightScale;
	}

	/**
	 * Unlike getDoorX, this returns only the scaled offset, without x. Damaged defines just
	 * indices 0 and 1, matching getMaxStair's 2; other stairs, conditions or out-of-range indices
	 * keep the default 204. For example, STAGE_TWO while stable gives 189 * widthScale.
	 */
	public float getStairX(int stair) {
		float padding = 204;

		switch (stair) {
		case STAGE_ONE:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 174;
				break;
			case STATUS_DAMAGED:
				padding = 174;
				break;
			default:
				break;
			}
			break;
		case STAGE_TWO:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 189;
				break;
			case STATUS_DAMAGED:
				padding = 174;
				break;
			default:
				break;
			}
			break;
		case STAGE_THREE:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 195;
				break;
			default:
				break;
			}
			break;
		case STAGE_FOUR:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 204;
				break;
			default:
				break;
			}
			break;
		case STAGE_FIVE:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 214;
				break;
			default:
				break;
			}
			break;
		case STAGE_SIX:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 223;
				break;
			default:
				break;
			}
			break;
		case STAGE_SEVEN:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 231;
				break;
			default:
				break;
			}
			break;
		case STAGE_EIGHT:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 241;
				break;
			default:
				break;
			}
			break;
		case STAGE_NINE:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 252;
				break;
			default:
				break;
			}
			break;
		case STAGE_TEN:
			switch (towerCondition) {
			case STATUS_SOLID:
			case STATUS_STABLE:
				padding = 267;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		return padding * GameActivity.widthScale;
	}

	/**
	 * Offset only, scaled by heightScale, with 200 as the fallback. STAGE_TEN is defined only for
	 * solid, which matches getMaxStair giving 10 stairs for solid and 9 for stable.
	 */
	public float getStairY(int stair) {
		float padding = 200;

		switch (stair) {
		case STAGE_ONE:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 102;
				break;
			case STATUS_STABLE:
				padding = 115;
				break;
			case STATUS_DAMAGED:
				padding = 128;
				break;
			default:
				break;
			}
			break;
		case STAGE_TWO:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 109;
				break;
			case STATUS_STABLE:
				padding = 120;
				break;
			case STATUS_DAMAGED:
				padding = 252;
				break;
			default:
				break;
			}
			break;
		case STAGE_THREE:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 119;
				break;
			case STATUS_STABLE:
				padding = 129;
				break;
			default:
				break;
			}
			break;
		case STAGE_FOUR:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 138;
				break;
			case STATUS_STABLE:
				padding = 147;
				break;
			default:
				break;
			}
			break;
		case STAGE_FIVE:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 153;
				break;
			case STATUS_STABLE:
				padding = 164;
				break;
			default:
				break;
			}
			break;
		case STAGE_SIX:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 168;
				break;
			case STATUS_STABLE:
				padding = 175;
				break;
			default:
				break;
			}
			break;
		case STAGE_SEVEN:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 183;
				break;
			case STATUS_STABLE:
				padding = 207;
				break;
			default:
				break;
			}
			break;
		case STAGE_EIGHT:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 203;
				break;
			case STATUS_STABLE:
				padding = 225;
				break;
			default:
				break;
			}
			break;
		case STAGE_NINE:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 222;
				break;
			case STATUS_STABLE:
				padding = 246;
				break;
			default:
				break;
			}
			break;
		case STAGE_TEN:
			switch (towerCondition) {
			case STATUS_SOLID:
				padding = 246;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		return padding * GameActivity.heightScale;
	}

	/**
	 * Number of stairs usable in the current condition: 10, 9 or 2. An unknown condition gives 0.
	 */
	public int getMaxStair() {
		int maxStair = 0;
		switch (towerCondition) {
		case STATUS_SOLID:
			maxStair = 10;
			break;
		case STATUS_STABLE:
			maxStair = 9;
			break;
		case STATUS_DAMAGED:
			maxStair = 2;
			break;
		default:
			break;
		}

		return maxStair;
	}

	public float getChimneyRotation() {
		return chimneyRotation;
	}

	public void setChimneyRotation(float rotation) {
		this.chimneyRotation = rotation;
	}

	public float getChimneyWidth() {
		return chimneyPosition.width;
	}

	public float getChimneyHeight() {
		return chimneyPosition.height;
	}

	public float getChimneyRotationPivotX() {
		return chimneyRotationPivotX;
	}

	public float getChimneyRotationPivotY() {
		return chimneyRotationPivotY;
	}

	/**
	 * Left padding is 112 in every condition.
	 */
	@Override
	public float getBodyPaddingLeft() {
		float padding = 112;
		switch (towerCondition) {
		case STATUS_SOLID:
			padding = 112;
			break;
		case STATUS_STABLE:
			padding = 112;
			break;
		case STATUS_DAMAGED:
			padding = 112;
			break;
		default:
			break;
		}
		return padding * GameActivity.widthScale;
	}

	/**
	 * Right padding is 100 in all three known conditions; only an unknown condition keeps 112.
	 */
	@Override
	public float getBodyPaddingRight() {
		float padding = 112;
		switch (towerCondition) {
		case STATUS_SOLID:
			padding = 100;
			break;
		case STATUS_STABLE:
			padding = 100;
			break;
		case STATUS_DAMAGED:
			padding = 100;
			break;
		default:
			break;
		}
		return padding * GameActivity.widthScale;
	}

	/**
	 * Adds to the current angle, then clamps the total to the range -45 to 50 degrees; for
	 * example, 40 plus 15 gives 55, which is held at 50.
	 */
	public void rotateChimney(float degree) {
		chimneyRotation += degree;
		if (chimneyRotation < -45.0f) {
			chimneyRotation = -45.0f;
		} else if (chimneyRotation > 50.0f) {
			chimneyRotation = 50.0f;
		}
	}

	/**
	 * Calling this again while the door is open restarts the 360 ms window from the new time.
	 */
	public void openDoor() {
		lastDoorOpenTime = SystemClock.uptimeMillis();
		doorTextureTile = 1;
	}

	@Override
	public void onRun(long updateTime) {
		// close the door again once the open animation has elapsed
		if (doorTextureTile == 1) {
			if (updateTime > lastDoorOpenTime + DOOR_OPEN_ANIMATION_PERIOD) {
				doorTextureTile = 0;
			}
		}

		// switch to the next, more damaged look as hp drops past the stage thresholds
		if (this.towerCondition == STATUS_SOLID
				&& hp < stage_1) {
			this.texture = Textures.union_hall2;
			chimneyPosition.x = HD_CHIMNEY_LEFT_2 * GameActivity.widthScale;
			chimneyPosition.y = HD_CHIMNEY_BOTTOM_2
					* GameActivity.heightScale
					- Textures.union_chimney.getHeight();

			// The same scaled constants that getDoorX and getDoorY would give, set directly, since
			// the condition is only updated afterwards.
			doorPosition.x = GameActivity.widthScale * HD_UNION_DOOR_LEFT_STABLE;
			doorPosition.y = GameActivity.heightScale * HD_UNION_DOOR_TOP_STABLE;

			scene.rotateBow(0);
			towerCondition = STATUS_STABLE;
		} else if (this.towerCondition == STATUS_STABLE
				&& hp < stage_2) {
			this.texture = Textures.union_hall3;
			chimneyPosition.x = HD_CHIMNEY_LEFT_3 * GameActivity.widthScale;
			chimneyPosition.y = HD_CHIMNEY_BOTTOM_3
					* GameActivity.heightScale
					- Textures.union_chimney.getHeight();

			doorPosition.x = GameActivity.widthScale * HD_UNION_DOOR_LEFT_STAND;
			doorPosition.y = GameActivity.heightScale * HD_UNION_DOOR_TOP_STAND;
			// Only the damaged look changes the door height, to 48 scaled units; the other looks
			// keep the tile height set in initdHall.
			doorPosition.height = 48 * GameActivity.heightScale;

			scene.rotateBow(0);
			towerCondition = STATUS_DAMAGED;
		}
		// Runs after the condition update, so the superclass sees the new condition on the same
		// update.
		super.onRun(updateTime);
	}

	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		// Body, door and chimney are drawn in that order, so later parts cover earlier ones. The
		// camera branch only subtracts the camera position. The door shares the body's rotation
		// and pivot. The chimney uses its own angle, always rotates about its pivot, and always
		// uses tile 0.
		if (camera != null && mIsCameraRelative) {
			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					getX() - camera.getCurrentpositionX(), 
					getY() - camera.getCurrentpositionY(),
					width, height, rotation, rotateAboutPoint,
					rotationPivotX, rotationPivotY, border, Rokon.lineLoopBoxBuffer,
					borderRed, borderGreen, borderBlue, borderAlpha, lineWidth, texture != null, texture, textureTile,
					colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					x + doorPosition.x - camera.getCurrentpositionX(), 
					y + doorPosition.y - camera.getCurrentpositionY(),
					doorPosition.width, doorPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY, border, Rokon.lineLoopBoxBuffer, borderRed,
					borderGreen, borderBlue, borderAlpha, lineWidth, doorTexture != null, doorTexture,
					doorTextureTile, colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					x + chimneyPosition.x - camera.getCurrentpositionX(), 
					y + chimneyPosition.y - camera.getCurrentpositionY(),
					chimneyPosition.width, chimneyPosition.height, chimneyRotation,
					true, chimneyRotationPivotX, chimneyRotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha,
					lineWidth, chimneyTexture != null, chimneyTexture, 0, colourBuffer);
		} else {
			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					getX(), getY(), width, height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY, border, Rokon.lineLoopBoxBuffer,
					borderRed, borderGreen, borderBlue, borderAlpha, lineWidth, texture != null, texture, textureTile,
					colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					x + doorPosition.x, 
					y + doorPosition.y,
					doorPosition.width, doorPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY, border, Rokon.lineLoopBoxBuffer, borderRed,
					borderGreen, borderBlue, borderAlpha, lineWidth, doorTexture != null, doorTexture,
					doorTextureTile, colourBuffer);

			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
					x + chimneyPosition.x, 
					y + chimneyPosition.y,
					chimneyPosition.width, chimneyPosition.height, chimneyRotation,
					true, chimneyRotationPivotX, chimneyRotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha,
					lineWidth, chimneyTexture != null, chimneyTexture, 0, colourBuffer);

		}

		
		// Drawn last, so the health bar sits on top of the hall.
		drawBloodBar(gl, camera);
	}

	private void drawBloodBar(GL10 gl, CameraSystem camera) {
		// Full bar width grows with level and is scaled by heightScale. The red part covers the hp
		// / maxHp share, and the white part fills the rest to its right. For example, level 2, hp
		// 30, maxHp 120 and scale 1 give 60 total, 15 red and 45 white. Multiplying by 1.0f makes
		// the division floating point.
		float twidth = (level * 10 + 40) * GameActivity.heightScale;
		float ratio = hp * 1.0f / feature.maxHp;
		float bwidth = twidth * ratio;
		float bheight = 6 * GameActivity.heightScale;

		if (camera != null && mIsCameraRelative) {
			// The bar's left edge sits getBloodBarPaddingRight in from the sprite's right edge,
			// and getBloodBarPaddingTop down from its top.
			GLHelper.drawNormal(true, 1.0f, 0f, 0f, 0.5f, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, 
					getX() + width - getBloodBarPaddingRight() - camera.getCurrentpositionX(),
					getY() + getBloodBarPaddingTop() - camera.getCurrentpositionY() 
					, bwidth, bheight, 0.0f,
					false, rotationPivotX, rotationPivotY, false,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha,
					lineWidth, false, null, textureTile, colourBuffer);
			GLHelper.drawNormal(true, 1.0f, 1.0f, 1.0f, 0.5f, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, 
					getX() + width - getBloodBarPaddingRight() + bwidth - camera.getCurrentpositionX(),
					getY() + getBloodBarPaddingTop() - camera.getCurrentpositionY(),
					twidth - bwidth, bheight, 0.0f, false, rotationPivotX, rotationPivotY, 
					false, Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue,
					borderAlpha, lineWidth, false, null, textureTile, colourBuffer);
		} else {
			GLHelper.drawNormal(true, 1.0f, 0f, 0f, 0.5f, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, 
					getX() + width - getBloodBarPaddingRight(), getY() + getBloodBarPaddingTop(),
					bwidth, bheight, 0.0f,
					false, rotationPivotX, rotationPivotY, false,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha,
					lineWidth, false, null, textureTile, colourBuffer);
			GLHelper.drawNormal(true, 1.0f, 1.0f, 1.0f, 0.5f, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP, 
					getX() + width - getBloodBarPaddingRight() + bwidth, getY() + getBloodBarPaddingTop(),
					twidth - bwidth, bheight, 0.0f, false, rotationPivotX, rotationPivotY, 
					false, Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue,
					borderAlpha, lineWidth, false, null, textureTile, colourBuffer);

		}

	}

	/**
	 * 130, 135 or 132 scaled units for the three looks; an unknown condition gives 0.
	 */
	private float getBloodBarPaddingRight() {

		float padding = 0;

		switch (towerCondition) {
		case STATUS_SOLID:
			padding = 130;
			break;
		case STATUS_STABLE:
			padding = 135;
			break;
		case STATUS_DAMAGED:
			padding = 132;
			break;
		default:
			break;
		}
		return padding * GameActivity.widthScale;
	}

	/**
	 * The bar moves down as damage grows (8, 35, 60 scaled units); an unknown condition gives 0.
	 */
	private float getBloodBarPaddingTop() {
		float padding = 0;
		switch (towerCondition) {
		case STATUS_SOLID:
			padding = 8;
			break;
		case STATUS_STABLE:
			padding = 35;
			break;
		case STATUS_DAMAGED:
			padding = 60;
			break;
		default:
			break;
		}
		return padding * GameActivity.heightScale;
	}

}
