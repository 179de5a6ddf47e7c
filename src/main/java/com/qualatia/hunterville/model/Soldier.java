/*
 * Extends the engine's GameObject with one soldier's combat state and draw effects. hp,
 * recentLoseHp and status track the fight. feature supplies type, level, faction, max hp and
 * attack range, and must be set before the padding, reach and strike-chance methods run. Body
 * paddings scale GameConstants values by GameActivity.widthScale and form the hit box that
 * ArmyPhyx edges read.
 */
package com.qualatia.hunterville.model;

import android.os.SystemClock;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.constants.GameConstants;
import com.qualatia.hunterville.sprites.Laser2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/**
 * Soldier data
 */
public class Soldier extends GameObject {
    // Constants ==============================================================

    public static final int STATUS_CALLED = 0x0001;
    /**
     * In this class status is assigned and compared with == as a single code, not as a bit set.
     */
    public static final int STATUS_READY = 0x0002;
    public static final int STATUS_MOVING = 0x0008;
    public static final int STATUS_FIGHTING = 0x0010;
    public static final int STATUS_INJURING = 0x0020;
    public static final int STATUS_DYING = 0x0040;
    public static final int STATUS_DIED = 0x00080;
    public static final int STATUS_STAND = 0x0100;

    public static final int DIRECTION_LEFT = 0x0001;
    public static final int DIRECTION_RIGHT = 0x0002;
    public static final int DIRECTION_UP = 0x0003;
    public static final int DIRECTION_DOWN = 0x0004;

    private static final int MAX_SHADOW_QUEUE_LENGTH = 10;
    /**
     * The splash advances at most one tile per 40 ms. After its last tile, a new injury restarts
     * it only once 100 ms have passed since the last advance.
     */
    private static final int BLEEDING_ANIMATION_PERIOD = 40;
    private static final int BLEEDING_ANIMATION_FRAME = 100;

    private static ByteBuffer radarBuffer = ByteBuffer.allocateDirect(8 * 4);

    static {
        // Direct buffers start big-endian; native order lets GL read values written here the way
        // the platform expects.
        radarBuffer.order(ByteOrder.nativeOrder());
    }

    // Fields ==================================================================
    protected int hp;
    public SoldierFeature feature;
    public String title;
    public int status;
    /**
     * Damage summed since clearInjure; it drives hasInjured and both strike chances.
     */
    public int recentLoseHp;

    /**
     * Trail storage, allocated on the first drawShadow and nulled by resetShadow; lastPosition
     * holds x, y pairs, oldest first.
     */
    private float[] lastPosition = null;
    private Texture[] lastTexture = null;
    private int[] lastTextureTile = null;
    private int shadowQueueLength = 0;

    public long lastAnimationTime;

    private boolean bleeding; // default as false.
    private long lastBleedingTime;
    private int bleedingTile;

    /**
     * Bleeding is on by default; resetStatus turns it off along with shadow and laser.
     */
    private boolean enableBleeding = true;
    private boolean enableShadow = false;
    private boolean enableLaser = false;

    /**
     * Created by prepareLaser; without it, enableLaser draws nothing.
     */
    private Laser2 laser;
    public int stairStep = 0;

    // Constructors ============================================================
    public Soldier(float x, float y, float width, float height) {
        super(x, y, width, height);
        bleeding = false;
    }

    public void disableBleeding() {
        enableBleeding = false;
    }

    public void enableBleeding() {
        enableBleeding = true;
    }

    public void enableShadow() {
        enableShadow = true;
    }

    public void disableShadow() {
        enableShadow = false;
    }

    public void enableLaser() {
        enableLaser = true;
    }

    public void disableLaser() {
        enableLaser = false;
    }

    public void prepareLaser() {
        laser = new Laser2(this);
    }

    public void clearLaser() {
        laser = null;
        enableLaser = false;
    }

    /**
     * Zeroes hp, sets status to moving and rewinds the splash; the effect flags and the trail are
     * left to resetStatus.
     */
    public void dispose() {
        hp = 0;
        status = Soldier.STATUS_MOVING;
        bleedingTile = 0;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public int getHp() {
        return hp;
    }

    /**
     * Returns the new hp, which can go below zero: 500 hit twice by 300 gives 200, then -100.
     * Setting bleeding asks dealDrawBlood to play the splash.
     */
    public int injure(int reduceHp) {
        recentLoseHp += reduceHp;
        bleeding = true;
        return hp -= reduceHp;
    }

    public boolean isUnion() {
        return feature.isUnion;
    }

    public boolean hasInjured() {
        return recentLoseHp > 0;
    }

    /**
     * The chance grows with recent loss: losing 100 of 1000 max hp gives 0.3. A loss of a third or
     * more makes the strike certain, and no loss never strikes.
     */
    public boolean hasSufferCriticalStrike() {
        return Math.random() < (recentLoseHp * 3f / feature.maxHp);
    }

    /**
     * Same rule with factor 7, so the same 100 of 1000 gives 0.7, and a loss of a seventh makes
     * the strike certain.
     */
    public boolean hasSufferSlightStrike() {
        return Math.random() < (recentLoseHp * 7f / feature.maxHp);
    }

    public void clearInjure() {
        recentLoseHp = 0;
    }

    /**
     * Clears effects and injury for a reused soldier; hp and status are left to dispose, and the
     * trail is reallocated on the next drawShadow.
     */
    public void resetStatus() {
        enableBleeding = false;
        enableLaser = false;
        bleeding = false;
        stairStep = 0;
        recentLoseHp = 0;
        resetShadow();
        enableShadow = false;
    }

    public void animateNextTile() {
        textureTile = (textureTile + 1) % texture.getTileCount();
    }

    /*
     * @return the bodyPaddingLeft
     */
    public float getBodyPaddingLeft() {
        // Padding depends on status, so the hit box changes when a soldier switches between moving
        // and fighting.
        return GameConstants.getSoldierBodyPaddingLeft(feature.type, feature.level, status)
                * GameActivity.widthScale;
    }

    /*
     * @return the bodyPaddingRight
     */
    public float getBodyPaddingRight() {
        return GameConstants.getSoldierBodyPaddingRight(feature.type, feature.level, status)
                * GameActivity.widthScale;
    }

    /**
     * Takes the facing-side padding for fighting minus the one for moving, less 5 × widthScale;
     * union soldiers use the right side and horde soldiers the left.
     */
    public float getWeaponExtend() {
        if (isUnion()) {
            return
                    (GameConstants.getSoldierBodyPaddingRight(feature.type, feature.level,
                            Soldier.STATUS_FIGHTING)
                    - GameConstants.getSoldierBodyPaddingRight(feature.type, feature.level,
                            Soldier.STATUS_MOVING) - GameActivity.widthScale
                    * 5);
        } else {
            return (GameConstants.getSoldierBodyPaddingLeft(feature.type, feature.level,
                    Soldier.STATUS_FIGHTING)
                    - GameConstants.getSoldierBodyPaddingLeft(feature.type, feature.level,
                            Soldier.STATUS_MOVING) - GameActivity.widthScale * 5);
        }
    }

    /**
     * Returns the world x at the far edge of reach. Union example with widthScale 1: x 100, width
     * 80, current right padding 20, fighting right padding 10 and range 30 give 100 + 60 + 10 + 30
     * − 3 = 197. Horde soldiers mirror this leftward.
     */
    public float getAttackArea() {
        if (isUnion()) {
            float bodyPaddingRight =
                    GameConstants.getSoldierBodyPaddingRight(feature.type, feature.level,
                            Soldier.STATUS_FIGHTING)
                    * GameActivity.widthScale;
            float bodyPaddingLeft = getWidth() - getBodyPaddingRight();
            return getX() + bodyPaddingLeft + bodyPaddingRight + feature.attackRange
                    - GameActivity.widthScale * 3;
        } else {
            float bodyPaddingLeft = getBodyPaddingLeft();
            float bodyPaddingRight =
                    GameConstants.getSoldierBodyPaddingLeft(feature.type, feature.level,
                            Soldier.STATUS_FIGHTING)
                    * GameActivity.widthScale;
            return getX() + bodyPaddingLeft - bodyPaddingRight - feature.attackRange
                    + GameActivity.widthScale * 3;
        }
    }

    @Override
    protected void onDrawNormal(GL10 gl, CameraSystem camera) {
        // Draw order sets the layering: blood, then trail, then sprite, then the laser on top,
        // drawn only while fighting.
        dealDrawBlood(gl, camera);
        if (enableShadow) {
            drawShadow(gl, camera);
        }
        super.onDrawNormal(gl, camera);
        if (enableLaser && laser != null && status == STATUS_FIGHTING) {
            laser.onDrawNormal(gl, camera);
        }
    }

    /**
     * Advances the bleeding animation and draws it while it is active.
     */
    private void dealDrawBlood(GL10 gl, CameraSystem camera) {
        // Needs feature to pick the side's texture, and returns early after a splash has ended
        // until injure sets bleeding again.
        if (!enableBleeding || !bleeding || feature == null) {
            return;
        }

        Texture bleedingtexture;
        if (feature.isUnion) {
            bleedingtexture = Textures.bleeding_critical_left_texture;
        } else {
            bleedingtexture = Textures.bleeding_critical_right_texture;
        }
        long timeMilli = SystemClock.uptimeMillis();
        if (bleedingTile < bleedingtexture.getTileCount()
                && lastBleedingTime + BLEEDING_ANIMATION_PERIOD < timeMilli) {
            bleedingTile++;
            lastBleedingTime = timeMilli;
        }
        // On the call that reaches the last tile, bleeding is cleared and nothing is drawn, since
        // that index is past the texture's tiles. A new hit within 100 ms is dropped the same way.
        if (bleedingTile == bleedingtexture.getTileCount()) {
            bleeding = false;
            if (lastBleedingTime + BLEEDING_ANIMATION_FRAME < timeMilli) {
                bleeding = true;
                bleedingTile = 0;
            }
        }
        if (bleeding) {
            drawBlood(gl, camera);
        }
    }

    /**
     * Union soldiers get the splash just left of the body's left edge, and horde soldiers get it
     * at the right edge; vertically it sits one tile height above mid-height.
     */
    private void drawBlood(GL10 gl, CameraSystem camera) {
        Texture bleedingtexture;
        float drawX;
        if (feature.isUnion) {
            bleedingtexture = Textures.bleeding_critical_left_texture;
            drawX = getX() + getBodyPaddingLeft() - bleedingtexture.getTileWidth();
        } else {
            bleedingtexture = Textures.bleeding_critical_right_texture;
            drawX = getX() + getWidth() - getBodyPaddingRight();
        }

        // Camera-relative objects subtract the camera position; the other path draws with rotation
        // 0 instead of the object's rotation.
        if (camera != null && mIsCameraRelative) {
            GLHelper.drawNormal(this.fill, this.red, this.green, this.blue, 1.0f, this.blendFunction,
                    this.buffer, GL10.GL_TRIANGLE_STRIP, drawX - camera.getCurrentpositionX(),
                    getY() + getHeight() / 2 - bleedingtexture.getTileHeight()
                            - camera.getCurrentpositionY(), bleedingtexture.getTileWidth(),
                    bleedingtexture.getTileHeight(), this.rotation, false, this.rotationPivotX,
                    this.rotationPivotY, false, Rokon.lineLoopBoxBuffer, this.borderRed,
                    this.borderGreen, this.borderBlue, this.borderAlpha, this.lineWidth,
                    bleedingtexture != null, bleedingtexture, this.bleedingTile, this.colourBuffer);
        } else {
            GLHelper.drawNormal(this.fill, this.red, this.green, this.blue, 1.0f, this.blendFunction,
                    this.buffer, GL10.GL_TRIANGLE_STRIP, drawX, getY() + getHeight() / 2
                            - bleedingtexture.getTileHeight(), bleedingtexture.getTileWidth(),
                    bleedingtexture.getTileHeight(), 0, false, this.rotationPivotX, this.rotationPivotY,
                    false, Rokon.lineLoopBoxBuffer, this.borderRed, this.borderGreen, this.borderBlue,
                    this.borderAlpha, this.lineWidth, bleedingtexture != null, bleedingtexture,
                    this.bleedingTile, this.colourBuffer);
        }
    }

    /**
     * reset the shadow
     */
    private void resetShadow() {
        lastPosition = null;
        lastTexture = null;
        lastTextureTile = null;
        shadowQueueLength = 0;
    }

    /**
     * draw shadows.
     */
    protected void drawShadow(GL10 gl, CameraSystem camera) {
        if (lastPosition == null) {
            shadowQueueLength = 0;
            lastPosition = new float[MAX_SHADOW_QUEUE_LENGTH * 2];
            lastTexture = new Texture[MAX_SHADOW_QUEUE_LENGTH];
            lastTextureTile = new int[MAX_SHADOW_QUEUE_LENGTH];
        }
        // first, draw stored shadows
        for (int i = 0; i < shadowQueueLength; i += 4) {
            float alpha = (MAX_SHADOW_QUEUE_LENGTH - shadowQueueLength + i) / 10f;
            GLHelper.drawNormal(fill, .43f, .06f, .55f, alpha, blendFunction, buffer,
                    GL10.GL_TRIANGLE_STRIP, lastPosition[i * 2], lastPosition[i * 2 + 1], width, height,
                    rotation, rotateAboutPoint, rotationPivotX, rotationPivotY, false,
                    Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha,
                    lineWidth, texture != null, lastTexture[i], lastTextureTile[i], colourBuffer);
        }
        // secondly , store current position and status;
        // don't add when stop
        if (shadowQueueLength > 0
                && this.status == STATUS_MOVING
                && (Math.abs(lastPosition[(shadowQueueLength - 1) * 2] - getX()) < GameActivity.widthScale)) {
            return;
        }
        addShadow();
    }

    private void addShadow() {
        // Fills up to 10 entries, then shifts every entry down one and drops the oldest, so the
        // newest always sits at the end.
        if (shadowQueueLength < MAX_SHADOW_QUEUE_LENGTH) {
            shadowQueueLength++;
        } else {
            for (int i = 0; i < shadowQueueLength - 1; i++) {
                lastPosition[i * 2] = lastPosition[i * 2 + 2];
                lastPosition[i * 2 + 1] = lastPosition[i * 2 + 3];
                lastTexture[i] = lastTexture[i + 1];
                lastTextureTile[i] = lastTextureTile[i + 1];
            }
        }
        int i = shadowQueueLength - 1;
        // Stores the current texture and tile so the trail shows the pose of that moment.
        lastPosition[i * 2] = getX();
        lastPosition[i * 2 + 1] = getY();
        lastTexture[i] = texture;
        lastTextureTile[i] = textureTile;
    }
}
