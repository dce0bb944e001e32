/*
 * Removes the history entry at the deleted row's position from the shared list, redraws the
 * adapter, and lets refreshView show the empty state if needed.
 */
package com.jalnorix.cxf.app.home;

import com.jalnorix.cxf.app.widget.OnDelButtonClickListener;

class HistoryDeleteListener implements OnDelButtonClickListener {
	final HistoryActivity activity;

	HistoryDeleteListener(HistoryActivity activity) {
		this.activity = activity;
	}

	public void onDelete(int position) {
		activity.history.remove(activity.history.get(position));
		activity.adapter.notifyDataSetChanged();
		activity.refreshView();
	}
}
