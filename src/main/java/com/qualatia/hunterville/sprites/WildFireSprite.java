/*
 * Shows a line of fire that grows out from the sprite's centre until it spans the sprite's width,
 * flickers until six seconds after construction, then dies out flame by flame from the left,
 * shrinking the sprite as it goes. onRun drives every state change from the time it is given,
 * onDrawNormal draws each flame that has not vanished relative to the camera, and
 * isFireExtinguished reports when none are left. All of these share the flames list, which stays
 * ordered left to right because new flames are only inserted at index 0 or appended.
 */
package com.qualatia.hunterville.sprites;

import android.os.SystemClock;

import com.telrora.rokon.CameraSystem;
import com.telrora.rokon.GLHelper;
import com.telrora.rokon.Rokon;
import com.telrora.rokon.Sprite;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.GameRunnable;
import com.qualatia.hunterville.Textures;
import com.qualatia.hunterville.activity.GameActivity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class WildFireSprite extends Sprite implements GameRunnable {
    /**
     * Minimum gap in milliseconds between flicker frames of one flame.
     */
    private static final int FIRE_ANIMATION_TIME = 80;

    /**
     * Burning phase length, counted from animationStartTime; after it, no new flames spread and
     * extinguishing begins.
     */
    private static final int FIRE_BURNNING_PERIOD = 6 * 1000;

    /**
     * Minimum gap between two spreading steps; each step adds at most one flame per side.
     */
    private static final int FIRE_SPREAD_PERIOD = 240;

    private static final int STATUS_BURNING = 0x01;

    private static final int STATUS_DISAPEAR = 0x03;

    private static final int STATUS_EXTINGUISH = 0x02;

    /**
     * Tiles that a burning flame alternates between.
     */
    private static final int[] FLAME = {
        0, 1
    };

    /**
     * Gap between extinguish frames of the leading dying flame.
     */
    private static final int FIRE_EXTINGUISH_PERIOD = 120;

    /**
     * Starts at 0, so the first onRun that sees a time past FIRE_SPREAD_PERIOD places the first
     * flame.
     */
    private long lastSpreadTime;

    private ArrayList<AnimationInfo> wildfires = new ArrayList<AnimationInfo>();

    private long animationStartTime = SystemClock.uptimeMillis();

    private final int damage;

    public WildFireSprite(float x, float y, float width, float height, int damage) {
        super(x, y, width, height);
        this.damage = damage;
    }

    public int getDamage() {
        return damage;
    }

    /**
     * Cycles through FLAME by position: tile 0 becomes 1 and tile 1 becomes 0.
     */
    private void doFireBurningAnimation(AnimationInfo anim) {
        int t = anim.textureTile;
        t = (t + 1) % FLAME.length;
        anim.textureTile = FLAME[t];
    }

    /**
     * Compares the span from the first flame's left edge to the last flame's right edge with the
     * sprite width; an empty list counts as spreading, so the first flame gets placed.
     */
    private boolean isSpreading() {
        if(wildfires == null) return false;
        else if(wildfires.size() <= 0) return true;
        AnimationInfo first = wildfires.get(0);
        AnimationInfo last = wildfires.get(wildfires.size() - 1);
        float w = last.x + last.width - first.x;
        return w < this.width;
    }

    private void checkSpreading(long now) {
        Texture fire = Textures.effect_fireline;
        if(wildfires.size() <= 0) {
            // Centres the first flame: with x 100, width 200 and a 40-wide tile, fx is 180,
            // covering 180 to 220.
            float fx = this.x - fire.getTileWidth() / 2 + this.width / 2;
            AnimationInfo animation = makeFire(fx, now);
            wildfires.add(animation);
        } else {
            AnimationInfo first = wildfires.get(0);
            if(first.x > this.x) {
                // The new left flame overlaps its neighbour by 6 scaled units: with first.x 180,
                // tile 40 and widthScale 1 it starts at 146.
                float deltax = first.x - fire.getTileWidth() + GameActivity.widthScale * 6.0F;
                AnimationInfo an1 = makeFire(deltax, now);
                wildfires.add(0, an1);
            }
            AnimationInfo last = wildfires.get(wildfires.size() - 1);
            if(last.x + last.width < this.x + this.width) {
                // Mirrors the left case: last.x 180 gives 214.
                float deltax = last.x + fire.getTileWidth() - GameActivity.widthScale * 6.0F;
                AnimationInfo an2 = makeFire(deltax, now);
                wildfires.add(an2);
            }
        }
    }

    private AnimationInfo makeFire(float x, long now) {
        Texture fire = Textures.effect_fireline;
        AnimationInfo animation = new AnimationInfo();
        animation.texture = fire;
        animation.textureTile = 0;
        animation.lastAnimationTime = now;
        animation.x = x;
        // Flames keep the sprite's y from when they were created.
        animation.y = this.y;
        animation.height = fire.getTileHeight();
        animation.width = fire.getTileWidth();
        animation.status = STATUS_BURNING;
        return animation;
    }

    /**
     * True when every entry is null or has vanished; an empty list also gives true.
     */
    public boolean isFireExtinguished() {
        int i = 0;
        while(i < wildfires.size()) {
            AnimationInfo temp = wildfires.get(i);
            if(temp != null && temp.status != STATUS_DISAPEAR) {
                break;
            }
            i++;
        }
        return i == wildfires.size();
    }

    @Override
    public void onDrawNormal(GL10 gl, CameraSystem camera) {
        float dx = 0.0F;
        float dy = 0.0F;
        if(camera != null) {
            dx = camera.getCurrentpositionX();
            dy = camera.getCurrentpositionY();
        }
        // Vanished flames are skipped, and positions are shifted by the camera position when one
        // is given.
        for(int i = 0; i < wildfires.size(); i++) {
            AnimationInfo anim = wildfires.get(i);
            if(anim.texture != null && anim.status != STATUS_DISAPEAR) {
                GLHelper.drawNormal(true,
                        0.8f,
                        1.0F,
                        1.0F,
                        0.5F,
                        null,
                        Rokon.triangleStripBoxBuffer,
                        GL10.GL_TRIANGLE_STRIP,
                        anim.x - dx,
                        anim.y - dy,
                        anim.width,
                        anim.height,
                        0,
                        false,
                        0,
                        0,
                        false,
                        Rokon.lineLoopBoxBuffer,
                        0,
                        0,
                        0,
                        0,
                        0,
                        anim.texture != null,
                        anim.texture,
                        anim.textureTile,
                        null);
            }
        }
    }

    @Override
    public void onRun(long now) {
        if(now - animationStartTime < FIRE_BURNNING_PERIOD) {
            if(now - lastSpreadTime > FIRE_SPREAD_PERIOD && isSpreading()) {
                checkSpreading(now);
                lastSpreadTime = now;
            }
            for(int i = 0; i < wildfires.size(); i++) {
                AnimationInfo anim = wildfires.get(i);
                if(now - anim.lastAnimationTime > FIRE_ANIMATION_TIME) {
                    doFireBurningAnimation(anim);
                    anim.lastAnimationTime = now;
                }
            }
        } else {
            if(wildfires.size() <= 0) return;
            // Finds the leftmost flame that has not yet vanished; only that flame advances toward
            // vanishing.
            int j = 0;
            while(j < wildfires.size()) {
                AnimationInfo anim = wildfires.get(j);
                if(anim.status != STATUS_DISAPEAR) break;
                j++;
            }
            AnimationInfo anim = wildfires.get(j);
            if(now - anim.lastAnimationTime > FIRE_EXTINGUISH_PERIOD) {
                // On its last tile the flame vanishes and the sprite's left edge moves to that
                // flame's right edge; otherwise it steps one tile further.
                if(anim.textureTile + 1 == anim.texture.getTileCount()) {
                    anim.status = STATUS_DISAPEAR;
                    // shrink the sprite to the flames that are still left
                    this.x = anim.x + anim.width;
                    this.width -= anim.width;
                } else {
                    anim.textureTile += 1;
                    anim.status = STATUS_EXTINGUISH;
                }
                anim.lastAnimationTime = now;
                // Neighbours to the right are drawn into extinguishing too; the bound is the
                // leading flame's tile index, so with j 0 and tile 3 flames 1 and 2 each step one
                // tile.
                for(int i = j + 1; i < wildfires.size() && i < anim.textureTile; i++) {
                    AnimationInfo an = wildfires.get(i);
                    an.status = STATUS_EXTINGUISH;
                    if(an.textureTile + 1 < an.texture.getTileCount()) {
                        an.textureTile += 1;
                        an.lastAnimationTime = now;
                    }
                }
            }
            for(int i = j + 1; i < wildfires.size(); i++) {
                AnimationInfo anim2 = wildfires.get(i);
                // only for flames that just burn
                if(anim2.status == STATUS_BURNING
                        && now - anim2.lastAnimationTime > FIRE_ANIMATION_TIME) {
                    doFireBurningAnimation(anim2);
                    anim2.lastAnimationTime = now;
                }
            }
        }
    }

    /**
     * Per-flame state in world coordinates, drawn at its position minus the camera offset.
     */
    private static final class AnimationInfo {
        float height;

        long lastAnimationTime;

        int status;

        Texture texture;

        int textureTile;

        float width;

        float x;

        float y;
    }
}
