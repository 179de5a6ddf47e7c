package com.telrora.rokon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.qualatia.hunterville.activity.GameActivity;

/**
 * Starts the game under Robolectric at 800x480 landscape, runs it for a few seconds of the host's
 * clock and prints what it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void start() {
		GameActivity activity = Host.start().get();
		Host.run(Long.getLong("seconds", 4) * 1000);
		System.out.println(Host.describe(activity));
	}
}
