/*
 * Stand-in for the Rokon engine's texture: an image under assets/<graphics path>, read for its
 * size and cut into columns x rows tiles of equal size. Nothing is uploaded: there is no renderer.
 */
package com.telrora.rokon;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
	static AssetManager assets;
	static String graphicsPath = "";

	private final String path;
	private final float width;
	private final float height;
	private final int columns;
	private final int rows;

	public Texture(String path, float wratio, float hratio) {
		this(path, 1, 1, wratio, hratio);
	}

	public Texture(String path, int columns, int rows, float wratio, float hratio) {
		this.path = path;
		this.columns = columns;
		this.rows = rows;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = assets.open(graphicsPath + path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalStateException("No image at " + graphicsPath + path, e);
		}
		width = options.outWidth * wratio;
		height = options.outHeight * hratio;
	}

	/** A one-tile texture of an already drawn bitmap's size. */
	protected Texture(Bitmap bitmap) {
		this.path = "text " + bitmap.getWidth() + "x" + bitmap.getHeight();
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.columns = 1;
		this.rows = 1;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getTileWidth() {
		return width / columns;
	}

	public float getTileHeight() {
		return height / rows;
	}

	public int getTileCount() {
		return columns * rows;
	}

	public void reload() {
	}

	/** The image it was read from, as the host shows it. */
	@Override
	public String toString() {
		return path;
	}
}
