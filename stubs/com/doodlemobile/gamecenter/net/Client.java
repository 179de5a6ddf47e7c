/*
 * Stand-in for the DoodleMobile game-center SDK's server client. There is no game server: with a
 * connected network the submitted score is kept on the device.
 */
package com.doodlemobile.gamecenter.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.api.APICode;
import com.doodlemobile.gamecenter.api.SubmitScore;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;

public class Client {
	private static int errorCode = APICode.SUCCESS;

	public static boolean connect(Context context, SubmitScore request) {
		DoodleMobileSettings.getInstance(context);
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			errorCode = APICode.NETWORK_UNREACHABLE;
			return false;
		}
		GameCenterPrefences.addScore(request.getScore());
		errorCode = APICode.SUCCESS;
		return true;
	}

	public static int getErrorCode() {
		return errorCode;
	}
}
