/*
 * Builds digit textures 0–9 once with black outlined text, then shows an integer by giving each
 * digit's texture to a row of text sprites.
 */
package com.qualatia.hunterville.sprites;

import android.graphics.Paint;

import com.telrora.rokon.Font;
import com.telrora.rokon.GameObject;
import com.telrora.rokon.TextTexture;
import com.telrora.rokon.Texture;
import com.qualatia.hunterville.activity.GameActivity;
import com.qualatia.hunterville.util.MathUtil;

public class NumberSprite extends GameObject{

	protected final float wordPaddingTop;	
	protected Font mTextFont;
	protected TextTexture[] number_texture;
	
	public NumberSprite(float x, float y, float width, float height, Font font) {
		super(x, y, width, height);
		
		wordPaddingTop = 10f * GameActivity.gameScale;
		number_texture = new TextTexture[10];
		initNumbers(font);
	}

	/**
	 * 設定字型大小並產生 0~9 的數字貼圖.
	 * @param font font used for the digits
	 */
	private void initNumbers(Font font) {
		mTextFont = font;
		// This changes the font object passed in, so other users of that same font see the new
		// size and stroke style.
		mTextFont.setFontSize(GameActivity.fontSize);
		
		mTextFont.paint.setARGB(255, 0, 0, 0);
		mTextFont.paint.setStyle(Paint.Style.STROKE); 
		mTextFont.paint.setStrokeWidth(2f);
		
		for (int i = 0; i < 10; i++) {
			number_texture[i] = mTextFont.createTexture(String.valueOf( i ));
		}
	}
	
	/**
	 * Fills textSprites[0..r-1] from right to left and returns r, the number of digits. For 305: r
	 * = 3, sprite[2] gets 5, sprite[1] gets 0 and sprite[0] gets 3. The array needs at least r
	 * entries.
	 */
	int showNumberText( PureTextSprite[] textSprites, int value) {
		int r = MathUtil.getDigitCount(value);
		
		for (int i = r; i > 0 ; i--) {
			PureTextSprite ts = textSprites[i-1];
			int num = value % 10;
			
			Texture texture = number_texture[ num ];
			
			ts.setTexture(texture);
			ts.setSize(texture.getWidth(), texture.getHeight());
			value /= 10;
		}
		return r;

	}
}
