/*
 * Loads the next page of the tab that was current at construction, ends that list's load-more
 * state, then either notifies its adapter or shows why nothing came.
 */
package com.valrerel.app;

import android.os.AsyncTask;

import com.valrerel.app.data.ChannelListModel;

/**
 * 当前标签页加载下一页；收藏一次全部列出，没有下一页
 */
class LoadMoreTabsTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleTabListActivity activity;
	final int tab;

	LoadMoreTabsTask(ArticleTabListActivity activity) {
		this.activity = activity;
		// The tab is captured now, so switching tabs mid-load still updates the list that asked.
		this.tab = activity.currentTab;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ChannelListModel source = LoadTabTask.source(activity, tab);
		// The favorites tab has no source, so this yields false and the message becomes "没有更多数据了".
		return source != null && source.loadMore();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		LoadTabTask.list(activity, tab).onLoadMoreComplete();
		if (loaded) {
			LoadTabTask.adapter(activity, tab).notifyDataSetChanged();
		} else {
			activity.showMessage(LoadNextPageTask.loadMoreFailure(activity, LoadTabTask.source(activity, tab)));
		}
	}
}
