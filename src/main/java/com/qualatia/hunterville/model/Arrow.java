/*
 * Holds a projectile's flight state on top of the engine's GameObject: status (starting hidden),
 * velocity, pending acceleration, draw angle and animation timing. accelerate feeds half of the
 * remaining pending acceleration into velocity on each call, so each push is smaller than the
 * last.
 */
package com.qualatia.hunterville.model;

import com.badlogic.gdx.math.Vector2;
import com.telrora.rokon.GameObject;

public class Arrow extends GameObject {
    public static final int STATUS_FLYING = 1;
    public static final int STATUS_LAND = 2;
    public static final int STATUS_HIDE = 3;
    
    public static final int PERIOD_LAND_ROT = 300;
    
    public int status = Arrow.STATUS_HIDE;
    public Vector2 velocity = new Vector2();
    public Vector2 acceleration = new Vector2();
    public float angle;
    public long lastAnimationTime;
    public boolean attaked = false;
    
    private static final long serialVersionUID = 19861211;
    
    public Arrow(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
    
    public void setVelocity(float x, float y) {
        velocity.x = x;
        velocity.y = y;
    }
    public void setStartAcceleration(float x_a, float y_a) {
        this.acceleration.x = x_a;
        this.acceleration.y = y_a;
    }
    
    public void accelerateY(float y_a) {
        velocity.y += y_a;
    }
    
    /**
     * A pending y push of 8 adds 4, then 2, then 1, and so on. x is fed only while its remainder
     * exceeds 1, so 3 adds 1.5 and then 0.75, and stops with 0.75 left.
     */
    public void accelerate() {
        if (acceleration.x > 1) {
            float delta = acceleration.x / 2;
            velocity.x += delta;
            acceleration.x -= delta;
        }
        float delta = acceleration.y / 2;
        velocity.y += delta;
        acceleration.y -= delta;
    }
    
    public void animateNextTile() {
        // Wraps to tile 0 after the last tile.
        textureTile = (textureTile + 1) % texture.getTileCount();
    }
    
    public void setAngle(float degree) {
        this.angle = degree;
    }
    
    public float getAngle() {
        return angle;
    }
}
