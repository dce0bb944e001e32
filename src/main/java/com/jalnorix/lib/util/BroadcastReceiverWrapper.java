package com.jalnorix.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;

/**
 * A BroadcastReceiver that hands every broadcast it gets to a BroadcastCallback.
 */
public class BroadcastReceiverWrapper extends BroadcastReceiver {

	private final BroadcastCallback callback;

	public BroadcastReceiverWrapper(BroadcastCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		callback.onReceive(context, intent);
	}
}
