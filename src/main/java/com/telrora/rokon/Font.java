/*
 * Renders strings into ARGB_8888 bitmaps wrapped as TextTexture objects, using one anti-aliased
 * Paint set up with the typeface at size 64. Each method measures the text with that Paint, sizes
 * a bitmap from the measured ink or advance widths, draws into it through a Canvas and logs the
 * size via Debug. The Paint, its cached font metrics and the bounds Rect are shared by all calls,
 * so a colour or size set by one call carries into later ones. The wrapping methods store lines in
 * a fixed array starting at index 1 and put line i's baseline at i times the font's line height.
 */
package com.telrora.rokon;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class Font {

	public static final int MAX_LINES = 64;
	public static final float DEFAULT_FONT_SIZE = 64F;

	/**
	 * Read by the wrapping methods for line height (bottom minus top), so it must be re-read
	 * whenever the text size changes, as setFontSize does.
	 */
	protected Paint.FontMetrics fontMetrics;
	protected Typeface typeface;
	/**
	 * Scratch rectangle reused by the single-line renders; each call overwrites it.
	 */
	protected Rect bounds;

	public Paint paint;

	public Font(Typeface typeface) {
		this.typeface = typeface;
		init();
	}

	public Font(String assetPath) {
		this.typeface = Typeface.DEFAULT;
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(typeface);
		paint.setTextSize(DEFAULT_FONT_SIZE);
		fontMetrics = paint.getFontMetrics();
		bounds = new Rect();
	}
	
	public void setFontSize(float fontSize) {
		paint.setTextSize(fontSize);
		fontMetrics = paint.getFontMetrics();
	}
	
	public TextTexture createTexture(String text) {
		paint.getTextBounds(text, 0, text.length(), bounds);
		// Text with no visible ink gives a zero width or height, which createBitmap rejects, so
		// each is at least 1.
		int bitmapWidth = Math.max(1, bounds.right - bounds.left);
		int bitmapHeight = Math.max(1, bounds.bottom - bounds.top);
		Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Config.ARGB_8888);
		Debug.print("Created texture, " + bitmapWidth + "x" + bitmapHeight);
		Canvas canvas = new Canvas(bmp);
		// Drawing at minus the ink's left and top moves the ink to the bitmap's corner: with
		// bounds left 2, top -40, right 50, bottom 10 the bitmap is 48x50 and the baseline falls
		// at y 40.
		canvas.drawText(text, 0 - bounds.left, 0 - bounds.top, paint);
		return new TextTexture(bmp);
	}
	
	public TextTexture createTexture(String text, int red, int green, int blue) {
		paint.getTextBounds(text, 0, text.length(), bounds);
		// The colour stays on the shared Paint, so every later texture from this Font is drawn in
		// it too.
		paint.setColor(Color.rgb(red, green, blue));
		int bitmapWidth = Math.max(1, bounds.right - bounds.left);
		int bitmapHeight = Math.max(1, bounds.bottom - bounds.top);
		Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Config.ARGB_8888);
		Debug.print("Created texture, " + bitmapWidth + "x" + bitmapHeight);
		Canvas canvas = new Canvas(bmp);
		canvas.drawText(text, 0 - bounds.left, 0 - bounds.top, paint);
		return new TextTexture(bmp);
	}	
	
	public TextTexture createTexture(String text, int width) {
		// Index 0 is never filled because lineCount starts at 1, so the text must wrap into at
		// most 63 lines.
		String[] lines = new String[MAX_LINES];
		int lineIndexStart = 0;
		int lineCount = 1;
		int currentLineWidth = 1;
		Rect testRect = new Rect();

		for (int index = 0; index < text.length(); index++) {
			paint.getTextBounds(text, index, index + 1, testRect);
			// Each character's bounds right edge stands in for its advance; with width 100 and
			// characters 30 wide the running total goes 31, 61, 91, then 121 breaks before the
			// fourth character.
			if (currentLineWidth + testRect.right > width) {
				lines[lineCount] = text.substring(lineIndexStart, index);
				lineIndexStart = index;
				lineCount++;
				currentLineWidth = testRect.right;
			}
			else {
				currentLineWidth += testRect.right;
			}
			if (index == text.length() - 1) {
				lines[lineCount] = text.substring(lineIndexStart, text.length());
			}
		}
		int bitmapWidth = width;
		// Empty text skips the loop, leaving one blank line of height plus 5 pixels.
		int bitmapHeight = (int) (fontMetrics.bottom - fontMetrics.top) * lineCount + 5; // crop the bitmap
		Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// With lines starting at index 1, the first baseline lands one full line height down,
		// leaving room for its ascent.
		for (int i = 0; i <= lineCount; i++) {
			if (lines[i] != null)
				canvas.drawText(lines[i], 0, (int) (fontMetrics.bottom - fontMetrics.top) * i, paint);
		}
		Debug.print("Created texture, " + bitmapWidth + "x" + bitmapHeight);
		return new TextTexture(bmp);
	}
	
	public TextTexture createTextureByLine(String text) {
		TextTexture txt = null;
		
		String lines[] = text.split("\n");
		// Text without a newline falls back to the ink-tight single-line bitmap.
		if (lines.length < 2) {
			txt = createTexture(text);
		} else {
			int widthes[] = new int[lines.length];
			int tops[] = new int[lines.length];
			
			int lineWidth = 0;
			int lineHeight = 0;
			
			Rect testRect = new Rect();
			for(int i=0; i<lines.length; i++) {
				paint.getTextBounds(lines[i], 0, lines[i].length(), testRect);
				int w = testRect.right - testRect.left;
				int h = testRect.bottom - testRect.top;
				if (lineWidth < w) {
					lineWidth = w;
				}
				if (lineHeight < h) {
					lineHeight = h;
				}
				widthes[i] = w;
				tops[i] = testRect.top;
			}
			
			// Every row gets the tallest line's ink height plus 5 pixels; width is the widest
			// line's ink.
			Bitmap bmp = Bitmap.createBitmap(Math.max(1, lineWidth), (lineHeight + 5) * lines.length, Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			for(int i=0; i<lines.length; i++) {
				// Lines are centred by ink width, so a 120-pixel line in a 200-pixel bitmap starts
				// at x 40, and subtracting its top places its ink top at row i times lineHeight.
				canvas.drawText(lines[i], (lineWidth - widthes[i])/2, i*lineHeight - tops[i], paint);
			}
			// Logs the widest and tallest line sizes rather than the bitmap's height.
			Debug.print("Created texture, " + lineWidth + "x" + lineHeight);
			txt = new TextTexture(bmp);
		}
		return txt;
	}
	
	public TextTexture createTextureAsLong2(String text, int spaceWidth) {
		TextTexture txt = null;

		paint.getTextBounds(text, 0, text.length(), bounds);
		int bitmapWidth = bounds.right - bounds.left;
		// Text narrower than spaceWidth is drawn on one ink-tight line the way createTexture does.
		if (bitmapWidth < spaceWidth) {
			int bitmapHeight = bounds.bottom - bounds.top;
			Bitmap bmp = Bitmap.createBitmap(Math.max(1, bitmapWidth), Math.max(1, bitmapHeight), Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			canvas.drawText(text, 0 - bounds.left, 0 - bounds.top, paint);
			txt = new TextTexture(bmp);
		} else {
			bitmapWidth = 0;
			String[] lines = new String[MAX_LINES];
			int lineIndexStart = 0;
			int lineCount = 1;
			int currentLineWidth = 0;
			int blankWidth = 0;
			int current_pos;
			String[] splited_text;
			
			Rect rct = new Rect();
			paint.getTextBounds(" ", 0, 1, rct);
			// Each space is charged this ink width when line widths are summed.
			blankWidth = rct.right - rct.left;

			currentLineWidth = blankWidth;
			// split drops trailing empty strings, so text of only spaces yields an empty array and
			// goes to the per-character branch; runs of spaces inside the text give empty words
			// that are skipped below.
			splited_text = text.split(" ");
			if (splited_text != null && splited_text.length > 0) {
				current_pos = 0;
				for(int i=0; i<splited_text.length; i++) {
					if (splited_text[i] != null && splited_text[i].length() > 0) {
						paint.getTextBounds(splited_text[i], 0, splited_text[i].length(), rct);
						// A word wider than the line on its own is kept on a line of its own.
						if (current_pos > lineIndexStart && currentLineWidth + rct.right - rct.left + blankWidth > spaceWidth) {
							paint.getTextBounds(text, lineIndexStart, current_pos, rct);
							if (bitmapWidth < rct.right - rct.left)
								bitmapWidth  = rct.right - rct.left;
							// The closed line runs up to current_pos, so it keeps the spaces after
							// its last word; bitmapWidth grows to the widest closed line's ink.
							lines[lineCount++] = text.substring(lineIndexStart, current_pos);
							lineIndexStart = current_pos;
							currentLineWidth = blankWidth;
							// Decrementing i retries the same word on the fresh line, where
							// current_pos equals lineIndexStart so the word is placed whatever its
							// width.
							i--;
						} else {
							current_pos += splited_text[i].length();
							// Spaces (code 32) after the word are consumed here, each adding
							// blankWidth, so current_pos moves to where the next word starts.
							while(current_pos < text.length() && text.charAt(current_pos) == 32) {
								current_pos++;
								currentLineWidth += blankWidth;
							} 
							
							if (current_pos > text.length()) 
								current_pos = text.length();
							
							currentLineWidth += rct.right - rct.left;
						}
						// The last word has been placed: the rest of the text is the last line.
						if (i == splited_text.length - 1) {
							lines[lineCount] = text.substring(lineIndexStart, text.length());
							paint.getTextBounds(text, lineIndexStart, text.length(), rct);
							if (rct.right - rct.left > bitmapWidth)
								bitmapWidth  = rct.right - rct.left;
						}
					}
				}
			} else {
				// On overflow the line ends before character i and the next one starts with it;
				// otherwise currentLineWidth is re-measured as the ink width of the line so far.
				for (int i = 0; i < text.length(); i++) {
					paint.getTextBounds(text, i, i + 1, rct);
					currentLineWidth += rct.right;
					if (currentLineWidth + rct.right - rct.left > spaceWidth) {
						lines[lineCount++] = text.substring(lineIndexStart, i);
						lineIndexStart = i;
						currentLineWidth = rct.right - rct.left;
						
						paint.getTextBounds(text, lineIndexStart, i, rct);
						if (rct.right - rct.left > bitmapWidth)
							bitmapWidth  = rct.right - rct.left;
					} else {
						paint.getTextBounds(text, lineIndexStart, i + 1, rct);
						currentLineWidth  = rct.right - rct.left;
					}
					if (i == (text.length() - 1)) {
						lines[lineCount] = text.substring(lineIndexStart, text.length());
						paint.getTextBounds(text, lineIndexStart, text.length(), rct);
						if (rct.right - rct.left > bitmapWidth)
							bitmapWidth  = rct.right - rct.left;
					}
				}
			}
			// Crop the bitmap
			int bitmapHeight = (int)(fontMetrics.bottom - fontMetrics.top) * lineCount + 5; 
			
			// Text with no measured ink width, such as only spaces, takes the full spaceWidth so
			// createBitmap gets a positive width.
			if (bitmapWidth <= 0)
				bitmapWidth = spaceWidth;
			
			Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			for (int i = 0; i <= lineCount; i++) {
				if (lines[i] != null)
					canvas.drawText(lines[i], 0, (int) (fontMetrics.bottom - fontMetrics.top) * i, paint);
			}
			Debug.print("Created texture, " + bitmapWidth + "x" + bitmapHeight);
			txt = new TextTexture(bmp);
		}
		return txt;
	}
	
	public TextTexture createTextureAsLong(String text, int maxWidth) {
		// Null or empty text yields a texture of a fixed placeholder string instead of failing.
		if (text == null || text.length() <= 0) {
			return createTexture("oops!!!");
		}
		
		paint.getTextBounds(text, 0, text.length(), bounds);
		int bitmapWidth = bounds.right - bounds.left;
		if (bitmapWidth < maxWidth) {
			int bitmapHeight = bounds.bottom - bounds.top;
			Bitmap bmp = Bitmap.createBitmap(Math.max(1, bitmapWidth), Math.max(1, bitmapHeight), Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			canvas.drawText(text, 0 - bounds.left, 0 - bounds.top, paint);
			return new TextTexture(bmp);
		}

		String[] lines = new String[MAX_LINES];
		int maxLength = 0;
		int maxLengthIndex = 1;
		int lineIndexStart = 0;
		int lineCount = 1, endIndex = 0;
		// Characters per line are estimated from the average advance: 100 characters measuring
		// 1000 pixels with maxWidth 300 give 30.
		int lineWidth = (int) (text.length() * maxWidth / paint.measureText(text));
		while (lineIndexStart < text.length()) {
			endIndex = lineIndexStart + lineWidth;
			// The last piece takes every remaining character, ending the loop after this line.
			if (endIndex >= text.length()) {
				endIndex = text.length() -1;
			} else {
				// Steps back from the estimate to the nearest space after the line start, so lines
				// break between words.
				for (; endIndex > lineIndexStart; endIndex--)
					if (text.charAt(endIndex) == ' ')
						break;

				// Without a space the end steps back until the measured width fits; if nothing
				// fits it stops at the line start.
				if (endIndex == lineIndexStart) {
					endIndex = lineIndexStart + lineWidth;
					for (; endIndex > lineIndexStart; endIndex--) {
						if (paint.measureText(text, lineIndexStart, endIndex) <= maxWidth) {
							break;
						}
					}
				}
			}

			if (endIndex >= lineIndexStart) {
				// The substring includes the character at endIndex, usually the space, so the next
				// line starts after it. A single character left over makes a line of its own.
				lines[lineCount] = text.substring(lineIndexStart, endIndex + 1);
				lineIndexStart = endIndex + 1;
				if (lines[lineCount].length() > maxLength) {
					maxLength = lines[lineCount].length();
					maxLengthIndex = lineCount;
				}
				lineCount++;
			}
		}
		int n;
		// Width starts from the line with the most characters, then every line longer than half
		// that count is measured too, since fewer characters can still be wider; shorter lines are
		// never measured.
		if (lines[maxLengthIndex] != null)
			bitmapWidth = (int) paint.measureText(lines[maxLengthIndex]);
		for (int i = 0; i <= lineCount; i++) {
			if (lines[i] != null && lines[i].length() > maxLength / 2) {
				n = (int) paint.measureText(lines[i]);
				if (n > bitmapWidth)
					bitmapWidth = n;
			}
		}
		float space = paint.measureText(" ");
		// Adds two space widths of padding, truncated back to int: a 280-pixel line with 16-pixel
		// spaces gives 312.
		bitmapWidth += 2 * space;
		int bitmapHeight = (int) (fontMetrics.bottom - fontMetrics.top) * lineCount + 5; // Crop the bitmap
		Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		// Lines are drawn left-aligned with the same baseline spacing as the other wrapping
		// methods.
		for (int i = 0; i <= lineCount; i++) {
			if (lines[i] != null)
				canvas.drawText(lines[i], 0, (int) (fontMetrics.bottom - fontMetrics.top) * i, paint);
		}
		Debug.print("Created texture, " + bitmapWidth + "x" + bitmapHeight);
		return new TextTexture(bmp);
	}
	
}
