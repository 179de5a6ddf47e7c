/*
 * Checks that every launcher widget's button opens the game the way the home-screen launcher
 * would: a main, launcher-category intent aimed at GameActivity. Two widgets are made together and
 * a third later, and each one's button is clicked in turn.
 */
package com.qualatia.hunterville.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import com.qualatia.hunterville.R;

@RunWith(RobolectricTestRunner.class)
public class LuncherWidgetTest {
	@Test
	public void widgetButtonStartsTheGameAsTheLauncherWould() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		// The two widgets made together share one update; the one made afterwards gets an update
		// of its own.
		int[] ids = widgets.createWidgets(LuncherWidget.class, R.layout.widget, 2);
		// A widget added later is updated alone; the earlier ones must still open the game.
		int added = widgets.createWidget(LuncherWidget.class, R.layout.widget);
		for (int id : new int[] { ids[0], ids[1], added }) {
			View view = widgets.getViewFor(id);
			view.findViewById(R.id.btn).performClick();
			// Robolectric takes each started intent off its queue as it is read, so every pass of
			// the loop sees only the intent from its own click.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
			assertEquals(Intent.ACTION_MAIN, started.getAction());
			assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
		}
	}
}
