/*
 * Stand-in for the Rokon engine's drawable object: position, size, colour, rotation and texture,
 * drawn through GLHelper (which draws nothing in this stand-in).
 */
package com.telrora.rokon;

import javax.microedition.khronos.opengles.GL10;

/**
 * Keeps an object's place, size, colour and texture tile. Layer.add sets layer, which remove uses
 * to take the object out again. onDraw hands every field to GLHelper.drawNormal, subtracting the
 * camera's position only when a camera is given and the object is camera-relative.
 */
public class DrawableObject {
	public float x;
	public float y;
	protected float width;
	protected float height;
	protected float red = 1;
	protected float green = 1;
	protected float blue = 1;
	protected float alpha = 1;
	protected boolean fill = true;
	protected Object blendFunction;
	protected BufferObject buffer = Rokon.triangleStripBoxBuffer;
	protected float rotation;
	protected boolean rotateAboutPoint;
	protected float rotationPivotX;
	protected float rotationPivotY;
	protected boolean border;
	protected float borderRed;
	protected float borderGreen;
	protected float borderBlue;
	protected float borderAlpha;
	protected float lineWidth;
	protected ColourBuffer colourBuffer;
	protected boolean mIsCameraRelative;
	protected Texture texture;
	protected int textureTile;
	Layer layer;

	public DrawableObject(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void move(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void setTexture(Texture texture) {
		this.texture = texture;
		textureTile = 0;
	}

	public Texture getTexture() {
		return texture;
	}

	public void setTextureTile(Texture texture, int tile) {
		this.texture = texture;
		textureTile = tile;
	}

	public void setTextureTile(int tile) {
		textureTile = tile;
	}

	public int getTextureTile() {
		return textureTile;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setRGB(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setRGBA(float red, float green, float blue, float alpha) {
		setRGB(red, green, blue);
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	/**
	 * Both edges count as inside: at x=10 with width 20, a point at x=30 is contained.
	 */
	public boolean contains(float x, float y) {
		return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
	}

	public void remove() {
		if (layer != null)
			layer.remove(this);
	}

	public void onAdd(Layer layer) {
	}

	public void onDraw(GL10 gl, CameraSystem camera) {
		onDrawNormal(gl, camera);
	}

	protected void onDrawNormal(GL10 gl, CameraSystem camera) {
		float drawX = x;
		float drawY = y;
		if (camera != null && mIsCameraRelative) {
			drawX -= camera.getCurrentpositionX();
			drawY -= camera.getCurrentpositionY();
		}
		GLHelper.drawNormal(fill, red, green, blue, alpha, blendFunction, buffer, GL10.GL_TRIANGLE_STRIP,
				drawX, drawY, width, height, rotation, rotateAboutPoint, rotationPivotX, rotationPivotY,
				border, Rokon.lineLoopBoxBuffer, borderRed, borderGreen, borderBlue, borderAlpha, lineWidth,
				texture != null, texture, textureTile, colourBuffer);
	}
}
