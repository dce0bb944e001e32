/*
 * Reloads the activity's WebView with the center URL whenever a broadcast it is registered for
 * arrives, building a new ApiClient on each call to read that URL.
 */
package com.jalnorix.bbs.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.api.ApiClient;

public class CenterWebReceiver extends BroadcastReceiver
{
	private final CenterWebCenterActivity activity;

	public CenterWebReceiver(CenterWebCenterActivity activity)
	{
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent)
	{
		String url = new ApiClient(context).getCenterUrl();
		this.activity.webView.loadUrl(url);
	}
}
