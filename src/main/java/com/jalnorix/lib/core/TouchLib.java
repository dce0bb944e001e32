package com.jalnorix.lib.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Entry point of the library, set up once by the Application. It keeps the application context
 * and whether the app is a debuggable build, which turns the library's logging on.
 */
public class TouchLib {

	static Context appContext;
	static boolean debug;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
		debug = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isDebug() {
		return debug;
	}
}
