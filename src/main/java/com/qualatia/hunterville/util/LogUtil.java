/*
 * Logging calls here do nothing; every method body is empty and DEBUG is false.
 */
package com.qualatia.hunterville.util;

public class LogUtil {
    public static final boolean DEBUG = false;

    public static final void log(String mesg) {
    }

    public static final void logP(float x, float y) {
    }

    public static final void logP(float[] points) {
    }

    public static final void log(Object obj) {
    }
}
