// Stand-in for the OpenUDID library (no registry serves it): a device id made once and kept in preferences.
package org.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OpenUDID_manager {

	private static final String PREFS_NAME = "openudid_prefs";
	private static final String PREF_KEY = "openudid";

	private static String openUDID;

	public static synchronized void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String id = prefs.getString(PREF_KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(PREF_KEY, id).commit();
		}
		openUDID = id;
	}

	public static synchronized boolean isInitialized() {
		return openUDID != null;
	}

	public static synchronized String getOpenUDID() {
		return openUDID;
	}
}
