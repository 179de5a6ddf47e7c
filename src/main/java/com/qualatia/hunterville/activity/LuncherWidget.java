/*
 * App widget provider whose widgets each show one button that launches GameActivity the way the
 * home-screen launcher does. onUpdate builds one RemoteViews and applies it to every widget id in
 * the update.
 */
package com.qualatia.hunterville.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.qualatia.hunterville.R;

public class LuncherWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		// One RemoteViews, built with id -1, is shared by every widget id in this update.
		RemoteViews views = buildUpdate(context, -1);
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

	static RemoteViews buildUpdate(Context context, int appWidgetId) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		views.setOnClickPendingIntent(R.id.btn, getLaunchPendingIntent(context, appWidgetId));
		return views;
	}

	private static PendingIntent getLaunchPendingIntent(Context context, int appWidgetId) {
		// ACTION_MAIN with CATEGORY_LAUNCHER matches the intent a launcher sends, so the button
		// opens the game like its home-screen icon.
		Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		launchIntent.setClass(context, GameActivity.class);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// FLAG_UPDATE_CURRENT keeps any existing matching intent with request code 0, so all
		// widgets share it and older copies keep working.
		return PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
