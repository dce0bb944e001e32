/*
 * On the Collection_Delete_Success broadcast, shows the empty layout, hides the list and redraws
 * the adapter, whatever the favorites list still holds.
 */
package com.jalnorix.cxf.app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class CollectionReceiver extends BroadcastReceiver {
	final CollectionActivity activity;

	CollectionReceiver(CollectionActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
	}
}
