/*
 * Draws a heads-up readout of gold and mana. Gold is shown as an icon near the right edge, with
 * its value right-aligned just left of the icon. Mana is shown near the top-left as an icon, then
 * current mana, a slash and mana capacity. Each number is split into per-digit sprites whose
 * textures come from number_texture. setResource must be called before onRun, since onRun reads
 * the resource it stores. Each frame onRun compares the live ResourceManager with a private copy
 * and rebuilds only the part that changed, and onDrawNormal draws the gold group and then, through
 * drawManaInfo, the mana group.
 */
package com.qualatia.hunterville.sprites;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.Font;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.RelativeRectF;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.Upgradable;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.preference.GamePreference;
import com.qualatia.hunterville.scene.ResourceManager;
import com.qualatia.hunterville.util.MathUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs each frame through onRun; its onUpgrade body is empty, so upgrades show up only through the
 * capacity comparison in onRun.
 */
public class ResourceSprite extends NumberSprite implements Upgradable,
		GameRunnable {

	// Gold Data Structures
	private Texture goldLitteralTexture;
	private RelativeRectF goldLitteralPosition = new RelativeRectF();
	/**
	 * Gold digit slots with the most significant digit first; after a rebuild only the first
	 * goldDigitCount slots hold a texture.
	 */
	private PureTextSprite currentGoldSprites[];
	private int goldDigitCount;

	// Mana Data Structures
	private Texture manaTexture;
	private RelativeRectF manaPosition = new RelativeRectF();
	private PureTextSprite mCurrentManaSprites[];
	private PureTextSprite mManaCapacitySprites[];
	private Texture slashTexture;
	private RelativeRectF slashPosition = new RelativeRectF();
	/**
	 * Number of current-mana digits last laid out; a new count below it triggers clearing of the
	 * trailing slots.
	 */
	private int currentDigitCount;
	private int capacityDigitCount;

	// Global Objects
	private ResourceManager resourceBackup;
	/**
	 * Live values shared with the game and read every frame; resourceBackup keeps the values last
	 * rendered, so onRun can spot what changed.
	 */
	private ResourceManager resource;
	/**
	 * Gap placed between icon, digits and slash, scaled with the game scale.
	 */
	private final float wordPadding = 5 * GameActivity.gameScale;
	private final float wordMarginTop = 10 * GameActivity.heightScale;
	private float windowWidth;

	public ResourceSprite(float x, float y, Font font, float paddingTop,
			float paddingRight, float windowWidth, float pauseWidth) {
		super(x, y, 10, 10, font);
		// Twelve gold slots and five each for current mana and capacity; a value's digit count
		// must not exceed its array's length, or the fill loops index past the end.
		currentGoldSprites = new PureTextSprite[12];
		mCurrentManaSprites = new PureTextSprite[5];
		mManaCapacitySprites = new PureTextSprite[5];
		// Shared box buffer that every drawNormal call in this class draws through.
		buffer = Rokon.triangleStripBoxBuffer;
		goldDigitCount = 0;
		currentDigitCount = 0;
		capacityDigitCount = 0;
		this.windowWidth = windowWidth;
		resourceBackup = new ResourceManager();
		// Comes after windowWidth is set, because initSprites anchors the gold icon against
		// windowWidth.
		initSprites(paddingTop, paddingRight, pauseWidth);
	}

	private void initSprites(float paddingTop, float paddingRight,
			float pauseWidth) {
		// Init Mana Resource
		manaTexture = Textures.game_main_mana;
		// The mana icon is shifted right by pauseWidth; its digits, slash and capacity are laid
		// out to its right later.
		manaPosition.x = wordPaddingTop + pauseWidth;
		manaPosition.y = wordMarginTop;
		manaPosition.width = manaTexture.getWidth();
		manaPosition.height = manaTexture.getHeight();
		// The slash keeps x = 0 until repositionManaValue places it after the current digits.
		slashTexture = mTextFont.createTexture("/");
		slashPosition.x = 0;
		slashPosition.y = wordMarginTop;
		slashPosition.width = slashTexture.getWidth();
		slashPosition.height = slashTexture.getHeight();

		// Init Gold Resource
		goldLitteralTexture = Textures.game_main_gold;
		// Puts the icon's right edge paddingRight from the window edge; for example, window 800,
		// icon 40 and padding 10 give x = 750.
		goldLitteralPosition.x = windowWidth - goldLitteralTexture.getWidth()
				- paddingRight;
		goldLitteralPosition.y = paddingTop;
		goldLitteralPosition.width = goldLitteralTexture.getWidth();
		goldLitteralPosition.height = goldLitteralTexture.getHeight();

		
		// Slots start with no texture and zero size, so the draw loops skip them until a value
		// fills them.
		for (int i = 0; i < 12; i++) {
			currentGoldSprites[i] = new PureTextSprite(0, paddingTop, 0, 0);
		}
		for (int i = 0; i < 5; i++) {
			mCurrentManaSprites[i] = new PureTextSprite(0, wordMarginTop, 0, 0);
			mManaCapacitySprites[i] = new PureTextSprite(0, wordMarginTop, 0, 0);
			
		}
	}

	/**
	 * Copies the live values into the backup so the first onRun sees no change, then builds gold
	 * and forces a full mana build that includes capacity.
	 */
	public void setResource(ResourceManager resource) {
		this.resource = resource;
		resourceBackup.setGold(resource.getGold());
		resourceBackup.setMana(resource.getMana());
		resourceBackup.setManaCapacity(resource.getManaCapacity());
		onGoldChanged();
		onManaChange(true);
	}

	private void onGoldChanged() {
		int value = resource.getGold();
		int digitCount = MathUtil.getDigitCount(value);
		// Clear digits left over from a longer previous value
		if (digitCount < goldDigitCount) {
			for (int i = digitCount; i < goldDigitCount; i++) {
				currentGoldSprites[i].setTexture(null);
				currentGoldSprites[i].setSize(0, 0);
			}
		}
		// Fills slots from the last one back, so slot 0 holds the most significant digit. For 305
		// with digitCount 3: slot 2 gets 5, slot 1 gets 0, slot 0 gets 3.
		int digit = 0;
		for (int i = digitCount; i > 0; i--) {
			digit = value % 10;
			Texture t = number_texture[digit];
			currentGoldSprites[i - 1].setTexture(t);
			currentGoldSprites[i - 1].setSize(t.getWidth(), t.getHeight());
			value = value / 10;
		}
		// Digit x positions are recomputed only when the length changes; a new value of the same
		// length keeps the previous positions.
		if (digitCount != goldDigitCount) {
			goldDigitCount = digitCount;
			// repositionGoldValue reads slot goldDigitCount - 1, so a count of 0 must not reach it.
			if (goldDigitCount > 0)
				repositionGoldValue();
		}
	}

	/**
	 * On an upgrade, the capacity digits are refreshed first, so that repositionManaValue works
	 * from the new capacityDigitCount. The layout is forced even if the current mana length is
	 * unchanged.
	 */
	private void onManaChange(boolean upgrade) {
		if (upgrade)
			onManaCapacityUpgrade();
		int digitCount = MathUtil.getDigitCount(resource.getMana());
		onManaChange(digitCount);
		if (digitCount != currentDigitCount || upgrade) {
			currentDigitCount = digitCount;
			repositionManaValue();
		}
	}

	/**
	 * Same fill scheme as gold, for current mana: clear slots past the new length, then write
	 * digits from the last slot back. currentDigitCount is left untouched here so the clearing
	 * range is still known; the caller updates it afterwards.
	 */
	private void onManaChange(int digitCount) {
		if (digitCount < currentDigitCount) {
			for (int i = digitCount; i < currentDigitCount; i++) {
				mCurrentManaSprites[i].setTexture(null);
				mCurrentManaSprites[i].setSize(0, 0);
			}
		}
		int value = resource.getMana();
		int digit = 0;
		for (int i = digitCount; i > 0; i--) {
			digit = value % 10;
			Texture t = number_texture[digit];
			mCurrentManaSprites[i - 1].setTexture(t);
			mCurrentManaSprites[i - 1].setSize(t.getWidth(), t.getHeight());
			value = value / 10;
		}
	}

	/**
	 * Fills the capacity slots from the last one back and records the length that
	 * repositionManaValue lays out.
	 */
	private void onManaCapacityUpgrade() {
		int digitCount = MathUtil.getDigitCount(resource.getManaCapacity());
		int value = resource.getManaCapacity();
		int digit = 0;
		capacityDigitCount = digitCount;
		for (int i = digitCount; i > 0; i--) {
			digit = value % 10;
			Texture t = number_texture[digit];
			mManaCapacitySprites[i - 1].setTexture(t);
			mManaCapacitySprites[i - 1].setSize(t.getWidth(), t.getHeight());
			value = value / 10;
		}
	}

	private void repositionManaValue() {
		// Lays out left to right. Example: icon x 50, width 30, padding 5, two digits 10 wide
		// each. Digits go at 85 and 95, the slash at 110, and with a slash width of 8 the capacity
		// starts at 123.
		float x = manaPosition.x + manaPosition.width + wordPadding;
		int i = 0;
		for (i = 0; i < currentDigitCount; i++) {
			mCurrentManaSprites[i].setX(x);
			x = x + mCurrentManaSprites[i].getWidth();
		}
		x = x + wordPadding;
		slashPosition.x = x;
		x = x + slashPosition.width + wordPadding;
		for (i = 0; i < capacityDigitCount; i++) {
			mManaCapacitySprites[i].setX(x);
			x = x + mManaCapacitySprites[i].getWidth();
		}
	}

	/**
	 * Each branch rebuilds only when the live value differs from the backup, so an unchanged frame
	 * does no texture work.
	 */
	public void onRun(long now) {
		if (resource.getGold() != resourceBackup.getGold()) {
			onGoldChanged();
			resourceBackup.setGold(resource.getGold());
		}
		boolean upgrade = false;
		// The capacity copy is updated here, and the redraw it flags happens in the mana branch
		// below, which a flagged upgrade enters even when mana is unchanged.
		if (resource.getManaCapacity() != resourceBackup.getManaCapacity()) {
			resourceBackup.setManaCapacity(resource.getManaCapacity());
			upgrade = true;
		}
		if (resource.getMana() != resourceBackup.getMana() || upgrade) {
			// A negative mana is clamped to 0 in the shared resource itself, before it is copied
			// and drawn, so the digit loops never get a negative value.
			if (resource.getMana() < 0) {
				resource.setMana(0);
			}
			resourceBackup.setMana(resource.getMana());
			onManaChange(upgrade);
		}
	}

	@Override
	public void onUpgrade(GamePreference preference) {

	}

	/**
	 * Right-aligns the digits so the last one ends wordPadding left of the icon. Example: icon x
	 * 700, padding 5, three digits 10 wide each. Slot 2 goes at 685, slot 1 at 675 and slot 0 at
	 * 665.
	 */
	private void repositionGoldValue() {
		float x = goldLitteralPosition.x - wordPadding;
		x = x - currentGoldSprites[goldDigitCount - 1].getWidth();
		for (int i = goldDigitCount - 1; i >= 0; i--) {
			currentGoldSprites[i].setX(x);
			x = x - currentGoldSprites[i].getWidth();
		}
	}

	/**
	 * The two branches differ only in subtracting the camera position. The icon uses the sprite's
	 * alpha, while digits always draw at alpha 1.
	 */
	@Override
	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		if (camera != null && mIsCameraRelative) {
			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP,
					goldLitteralPosition.x - camera.getCurrentpositionX(),
					goldLitteralPosition.y - camera.getCurrentpositionY(),
					goldLitteralPosition.width, goldLitteralPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					goldLitteralTexture != null, goldLitteralTexture,
					0, colourBuffer);
			for (int i = 0; i < currentGoldSprites.length; i++) {
				PureTextSprite sprite = currentGoldSprites[i];
				// Skips emptied slots and any slot under 0.01 in either dimension, which covers
				// the zero size set when a slot is cleared.
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP, sprite
								.getX() - camera.getCurrentpositionX(), sprite
								.getY() - camera.getCurrentpositionY(), sprite
								.getWidth(), sprite.getHeight(), rotation,
						rotateAboutPoint, rotationPivotX, rotationPivotY,
						border, Rokon.lineLoopBoxBuffer, borderRed,
						borderGreen, borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
		} else {
			// Screen-space branch, taken when there is no camera or the sprite is not
			// camera-relative.
			GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP,
					goldLitteralPosition.x, goldLitteralPosition.y,
					goldLitteralPosition.width, goldLitteralPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					goldLitteralTexture != null, goldLitteralTexture,
					0, colourBuffer);
			for (int i = 0; i < currentGoldSprites.length; i++) {
				PureTextSprite sprite = currentGoldSprites[i];
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP,
						sprite.getX(), sprite.getY(), sprite.getWidth(), sprite
								.getHeight(), rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
		}
		// The mana group is drawn after gold, under the same camera rule.
		drawManaInfo(gl, camera);
	}

	/**
	 * Draws the mana icon, current digits, slash and capacity digits in that order, all at alpha
	 * 1, at the x positions set by repositionManaValue.
	 */
	private void drawManaInfo(GL10 gl, CameraSystem camera) {
		if (camera != null && mIsCameraRelative) {
			GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP, manaPosition.x
							- camera.getCurrentpositionX(), manaPosition.y
							- camera.getCurrentpositionY(), manaPosition.width,
					manaPosition.height, rotation, rotateAboutPoint,
					rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue,
					borderAlpha, lineWidth, manaTexture != null, manaTexture,
					0, colourBuffer);
			for (int i = 0; i < mCurrentManaSprites.length; i++) {
				PureTextSprite sprite = mCurrentManaSprites[i];
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP, sprite
								.getX() - camera.getCurrentpositionX(), sprite
								.getY() - camera.getCurrentpositionY(), sprite
								.getWidth(), sprite.getHeight(), rotation,
						rotateAboutPoint, rotationPivotX, rotationPivotY,
						border, Rokon.lineLoopBoxBuffer, borderRed,
						borderGreen, borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
			GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP, slashPosition.x
							- camera.getCurrentpositionX(), slashPosition.y
							- camera.getCurrentpositionY(), slashPosition.width,
					slashPosition.height, rotation, rotateAboutPoint,
					rotationPivotX, rotationPivotY, border,
					Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, slashTexture != null,
					slashTexture, 0, colourBuffer);
			for (int i = 0; i < mManaCapacitySprites.length; i++) {
				PureTextSprite sprite = mManaCapacitySprites[i];
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP, sprite
								.getX() - camera.getCurrentpositionX(), sprite
								.getY() - camera.getCurrentpositionY(), sprite
								.getWidth(), sprite.getHeight(), rotation,
						rotateAboutPoint, rotationPivotX, rotationPivotY,
						border, Rokon.lineLoopBoxBuffer, borderRed,
						borderGreen, borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
		} else {
			GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP, manaPosition.x,
					manaPosition.y, manaPosition.width, manaPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth, manaTexture != null,
					manaTexture, 0, colourBuffer);
			for (int i = 0; i < mCurrentManaSprites.length; i++) {
				PureTextSprite sprite = mCurrentManaSprites[i];
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP,
						sprite.getX(), sprite.getY(), sprite.getWidth(), sprite
								.getHeight(), rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
			GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
					buffer, GL10.GL_TRIANGLE_STRIP, slashPosition.x,
					slashPosition.y, slashPosition.width, slashPosition.height,
					rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
					border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
					borderBlue, borderAlpha, lineWidth,
					slashTexture != null, slashTexture, 0,
					colourBuffer);
			for (int i = 0; i < mManaCapacitySprites.length; i++) {
				PureTextSprite sprite = mManaCapacitySprites[i];
				if (sprite.getTexture() == null)
					continue;
				if (sprite.getWidth() < 0.01f)
					continue;
				if (sprite.getHeight() < 0.01f)
					continue;
				GLHelper.drawNormal(fill, red, green, blue, 1f, blendFunction,
						buffer, GL10.GL_TRIANGLE_STRIP,
						sprite.getX(), sprite.getY(), sprite.getWidth(), sprite
								.getHeight(), rotation, rotateAboutPoint,
						rotationPivotX, rotationPivotY, border,
						Rokon.lineLoopBoxBuffer, borderRed, borderGreen,
						borderBlue, borderAlpha, lineWidth,
						sprite.getTexture() != null, sprite.getTexture(),
						0, colourBuffer);
			}
		}
	}
}
