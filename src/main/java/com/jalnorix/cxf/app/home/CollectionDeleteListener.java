/*
 * Removes the favorite at the deleted row's position from the shared list, redraws the adapter,
 * and lets refreshView switch to the empty state if no favorites remain.
 */
package com.jalnorix.cxf.app.home;

import com.jalnorix.cxf.app.widget.OnDelButtonClickListener;

class CollectionDeleteListener implements OnDelButtonClickListener {
	final CollectionActivity activity;

	CollectionDeleteListener(CollectionActivity activity) {
		this.activity = activity;
	}

	public void onDelete(int position) {
		activity.favorites.remove(activity.favorites.get(position));
		activity.adapter.notifyDataSetChanged();
		activity.refreshView();
	}
}
