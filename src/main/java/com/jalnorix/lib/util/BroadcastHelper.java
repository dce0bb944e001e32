package com.jalnorix.lib.util;

import android.util.Log;

import com.jalnorix.lib.core.TouchLib;

/**
 * Debug output of the library: written to the log only in a debuggable build (see TouchLib).
 */
public class BroadcastHelper {

	public static void log(String tag, String msg) {
		if (TouchLib.isDebug()) {
			Log.d(tag, msg == null ? "null" : msg);
		}
	}
}
