package com.jalnorix.bbs.http.callback;

import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcasts of the action it was registered for (AppHelper.registerReceiver).
 */
public interface BroadcastCallback {

	void onReceive(Context context, Intent intent);
}
