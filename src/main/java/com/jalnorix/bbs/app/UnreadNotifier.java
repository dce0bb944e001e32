package com.jalnorix.bbs.app;

import android.database.DataSetObservable;

/**
 * The signed-in user's unread message count; observers registered here hear notifyChanged().
 */
public class UnreadNotifier extends DataSetObservable {

	/**
	 * -1 while no user is signed in
	 */
	private int unreadCount = -1;

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
