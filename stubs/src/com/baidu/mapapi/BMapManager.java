// Stand-in for the Baidu map SDK's BMapManager (no registry serves it): checks only that a key is given.
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {

	/** The SDK's code for a key that failed its check. */
	private static final int PERMISSION_CHECK_ERROR = 300;

	public BMapManager(Context context) {
	}

	/**
	 * As in the SDK, the key check is reported to the listener on the main thread: 0 for a given key,
	 * an error code for a missing one.
	 */
	public boolean init(String key, final MKGeneralListener listener) {
		final int state = key == null || key.length() == 0 ? PERMISSION_CHECK_ERROR : 0;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onGetPermissionState(state);
				}
			});
		}
		return true;
	}
}
