/*
 * On the History_Delete_Success broadcast, shows the empty layout, hides the list, hands the
 * activity's current history back to the adapter and redraws it.
 */
package com.jalnorix.cxf.app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class HistoryReceiver extends BroadcastReceiver {
	final HistoryActivity activity;

	HistoryReceiver(HistoryActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		activity.adapter.setHistory(activity.history);
		activity.adapter.notifyDataSetChanged();
	}
}
