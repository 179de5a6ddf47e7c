/*
 * Stand-in for the DoodleMobile game-center screens: a plain screen that shows which screen was
 * asked for (the "classname" extra) and the scores kept on the device. Showing the profile screen
 * ends the first open.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;

public class GameCenterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DoodleMobileSettings.getInstance(this);
		String screen = getIntent().getStringExtra("classname");
		if (screen != null && screen.endsWith(".ProfileActivity"))
			GameCenterPrefences.setIsFirstOpen(false);
		TextView view = new TextView(this);
		view.setText(screen + "\nScores: " + GameCenterPrefences.getScores());
		setContentView(view);
	}
}
