/*
 * Passes each received broadcast to ArticleTabListActivity.onRefresh without looking at the
 * intent's action or extras.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ACTION_REFRESH：重新加载当前的标签页
 */
class TabRefreshReceiver extends BroadcastReceiver {

	final ArticleTabListActivity activity;

	TabRefreshReceiver(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onRefresh();
	}
}
