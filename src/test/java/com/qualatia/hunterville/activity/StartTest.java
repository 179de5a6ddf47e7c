/*
 * Starts GameActivity and follows its first seconds. After 300 ms the main scene shows its loading
 * label. After 3000 ms more the label is gone and four menu buttons sit against the edges of an
 * 800 by 480 screen.
 */
package com.qualatia.hunterville.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.qualatia.hunterville.scene.MainScene;
import com.telrora.rokon.DrawableObject;
import com.telrora.rokon.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsThenShowsTheMenuWithItsFourButtons() {
		GameActivity activity = Host.start().get();
		Host.run(300);
		assertTrue(Host.scene(activity) instanceof MainScene);
		assertNotNull("loading label", Host.find(activity, "main/loading.png"));

		Host.run(3000);
		assertNull("loading label gone", Host.find(activity, "main/loading.png"));
		DrawableObject newGame = Host.find(activity, "button/bt_newgame.png");
		DrawableObject options = Host.find(activity, "button/bt_options.png");
		DrawableObject continueButton = Host.find(activity, "button/bt_continue.png");
		DrawableObject exit = Host.find(activity, "main/exit.png");
		// Positions are checked within half a pixel: New Game, Exit and Continue touch the right
		// edge, Options touches the bottom, and Exit sits at the top.
		assertEquals(800 - newGame.getWidth(), newGame.x, 0.5f);
		assertEquals(480 - options.getHeight(), options.y, 0.5f);
		assertEquals(800 - exit.getWidth(), exit.x, 0.5f);
		assertEquals(0, exit.y, 0.5f);
		assertEquals(800 - continueButton.getWidth(), continueButton.x, 0.5f);
	}
}
