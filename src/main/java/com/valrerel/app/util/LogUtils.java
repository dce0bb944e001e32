/*
 * Writes debug and error lines under the tag valrerel; messages go through String.format, so a
 * literal % must be written %%.
 */
package com.valrerel.app.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

	private static final String TAG = "valrerel";

	public static void log(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}

	public static void error(String format, Object... args) {
		Log.e(TAG, String.format(format, args));
	}
}
