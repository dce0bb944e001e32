/*
 * Reloads one tab of ArticleTabListActivity. The static helpers map a tab number to its source,
 * adapter and list, and they are shared with LoadMoreTabsTask and TabClickListener. The loading
 * view is touched only when the task's tab is the current one.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;

import com.valrerel.app.data.ChannelListModel;
import com.valrerel.app.widget.MyListView;

/**
 * 重新加载一个标签页：1 最新、2 最赞（频道的第一页），3 收藏（两个频道的收藏）
 */
class LoadTabTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleTabListActivity activity;
	final int tab;

	LoadTabTask(ArticleTabListActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	static ChannelListModel source(ArticleTabListActivity activity, int tab) {
		// Tabs 1 and 2 have paged sources; any other number, such as 3, yields null.
		return tab == 1 ? activity.newestDataSource : tab == 2 ? activity.likeDataSource : null;
	}

	static BaseAdapter adapter(ArticleTabListActivity activity, int tab) {
		// Any number other than 1 or 2 falls to the favorites, for example 0 or 3.
		return tab == 1 ? activity.newestAdapter : tab == 2 ? activity.likeAdapter : activity.favoriteAdapter;
	}

	static MyListView list(ArticleTabListActivity activity, int tab) {
		return tab == 1 ? activity.listView1 : tab == 2 ? activity.listView2 : activity.listView3;
	}

	@Override
	protected void onPreExecute() {
		if (tab == activity.currentTab) {
			activity.loadView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		ChannelListModel source = source(activity, tab);
		if (source != null) {
			return source.refresh();
		}
		// Favorites have no source, so both channels' ids are bound here on the worker thread, and
		// this path always reports success.
		activity.channelViewModel.bindChannels(activity.newestDataSource.getChannel().id,
				activity.likeDataSource.getChannel().id);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		if (tab == activity.currentTab) {
			activity.loadView.setVisibility(View.GONE);
		}
		// The adapter is notified even on failure so that it recounts its rows.
		adapter(activity, tab).notifyDataSetChanged();
		if (!loaded) {
			activity.showMessage(LoadChannelTask.LOAD_FAILED);
		}
	}
}
