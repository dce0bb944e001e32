// Stand-in for the Umeng update SDK's UmengUpdateAgent (no registry serves it): every check answers "no update"; the update dialog is the SDK's own UI and is not drawn.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static final int STATUS_NO_UPDATE = 1;

	private static UmengUpdateListener updateListener;

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/** Checks for a newer version; the listener hears "no update" on the main thread. */
	public static void update(Context context) {
		final UmengUpdateListener listener = updateListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse());
			}
		});
	}

	/** The dialog offers the update a response carries; this agent's responses carry none, so nothing shows. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
