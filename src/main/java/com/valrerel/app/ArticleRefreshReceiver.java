/*
 * Passes each received broadcast to ArticleListActivity.onRefresh without looking at the intent's
 * action or extras.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ACTION_REFRESH：重新加载频道的第一页
 */
class ArticleRefreshReceiver extends BroadcastReceiver {

	final ArticleListActivity activity;

	ArticleRefreshReceiver(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onRefresh();
	}
}
