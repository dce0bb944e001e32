package com.jalnorix.cxf.app.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down on 我的小组 loads the groups again; GroupResponseCallback ends the refresh.
 */
class GroupRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final GroupActivity activity;

	GroupRefreshListener(GroupActivity a) {
		activity = a;
	}

	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadGroups();
	}
}
