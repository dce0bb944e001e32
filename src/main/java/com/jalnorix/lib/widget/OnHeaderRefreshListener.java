package com.jalnorix.lib.widget;

/**
 * Called when the list is pulled down from its top to be refreshed.
 */
public interface OnHeaderRefreshListener {

	void onHeaderRefresh(PullToRefreshView view);
}
