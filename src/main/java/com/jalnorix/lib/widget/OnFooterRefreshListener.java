package com.jalnorix.lib.widget;

/**
 * Called when the list is pulled up from its end to load more.
 */
public interface OnFooterRefreshListener {

	void onFooterRefresh(PullToRefreshView view);
}
