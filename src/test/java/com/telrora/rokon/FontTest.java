/*
 * Checks how Font lays text into TextTexture bitmaps. It covers blank text still giving a texture,
 * a given width making lines wrap only where needed, and the long-text wrap coming to an end.
 * inkedLines counts lines from the bitmap's pixels, which it reads by reflection, using a line
 * height taken from the font's metrics.
 */
package com.telrora.rokon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
	private final Font font = new Font(Typeface.DEFAULT);
	/**
	 * Bottom minus top of the font metrics, truncated to an int. A two-line texture's height is
	 * checked below as twice this plus 5.
	 */
	private final int lineHeight = (int) (font.fontMetrics.bottom - font.fontMetrics.top);

	/** How many of the texture's lines hold ink in the line height above their baseline. */
	private int inkedLines(TextTexture texture) {
		Bitmap bitmap = Host.field(texture, "bitmap");
		int inked = 0;
		for (int line = 1; line * lineHeight <= bitmap.getHeight() - 5; line++) {
			boolean ink = false;
			for (int y = line * lineHeight - lineHeight / 2; y < line * lineHeight && !ink; y++)
				for (int x = 0; x < bitmap.getWidth() && !ink; x++)
					ink = Color.alpha(bitmap.getPixel(x, y)) != 0;
			if (ink)
				inked++;
		}
		return inked;
	}

	private int width(String text) {
		return (int) font.paint.measureText(text);
	}

	@Test
	public void textWithoutInkStillMakesATexture() {
		assertTrue(font.createTexture("   ").getWidth() > 0);
		assertTrue(font.createTextureAsLong("   ", 500).getHeight() > 0);
	}

	@Test
	public void aGivenWidthWrapsOnlyWhereTheTextIsWider() {
		assertEquals(1, inkedLines(font.createTexture("abcdef", width("abcdef") + 10)));
		assertEquals(2, inkedLines(font.createTexture("abcdefabcdef", width("abcdef") + 10)));
	}

	@Test
	public void wordWrapKeepsEveryWordOnceAndALongWordAlone() {
		int space = width("abc abc") + 20;
		TextTexture two = font.createTextureAsLong2("abc abc abc", space);
		assertEquals(2, inkedLines(two));
		// A height of exactly two lines plus 5 means the wrap adds no empty line after the last
		// word.
		assertEquals("no empty line", 2 * lineHeight + 5, two.getHeight(), 0);
		// The long word takes a line of its own, so the three words fill three lines.
		assertEquals(3, inkedLines(font.createTextureAsLong2("abc abcdefghijklmn abc", space)));
	}

	@Test
	public void longTextEndsWhenOneCharacterIsLeft() throws InterruptedException {
		String text = "aaaa b";
		// The width is about four and a half average characters of this text, so the whole text
		// cannot fit on one line.
		int maxWidth = (int) (font.paint.measureText(text) * 4.5f / text.length());
		TextTexture[] made = new TextTexture[1];
		// The wrap runs on a daemon thread joined for at most 20 s, so a wrap that never ends
		// fails the assertion below instead of hanging the run.
		Thread wrap = new Thread(() -> made[0] = font.createTextureAsLong(text, maxWidth));
		wrap.setDaemon(true);
		wrap.start();
		wrap.join(20000);
		assertFalse("the wrap ends", wrap.isAlive());
		assertEquals(2, inkedLines(made[0]));
	}
}
