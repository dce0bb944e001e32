package com.jalnorix.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in SharedPreferences, each key in a file of its own name: the access key lives
 * in file "AccessKey" under key "AccessKey", where the Application reads it at start.
 */
public class PreferenceStore {

	private static PreferenceStore instance;
	private final Context context;

	private PreferenceStore(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PreferenceStore getInstance(Context context) {
		// A new application context (a new process, or a test's fresh app) gets a new store.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new PreferenceStore(context);
		}
		return instance;
	}

	private SharedPreferences prefs(String key) {
		return context.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	public long getLong(String key, long defValue) {
		return prefs(key).getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		prefs(key).edit().putLong(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs(key).edit().putString(key, value).commit();
	}
}
