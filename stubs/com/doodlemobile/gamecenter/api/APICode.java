/*
 * Stand-in for the DoodleMobile game-center SDK's result codes.
 */
package com.doodlemobile.gamecenter.api;

public class APICode {
	public static final int SUCCESS = 0;
	public static final int NETWORK_UNREACHABLE = 1;
	public static final int ERROR = 2;
}
