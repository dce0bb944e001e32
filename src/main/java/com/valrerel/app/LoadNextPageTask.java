/*
 * Appends the channel's next page through ArticleListActivity.loadMoreData, ends the list's
 * load-more state, then notifies the adapter or explains the failure. loadMoreFailure is shared
 * with LoadMoreTabsTask.
 */
package com.valrerel.app;

import android.os.AsyncTask;

import com.valrerel.app.data.ChannelListModel;

/**
 * 加载频道的下一页，接在列表后面
 */
class LoadNextPageTask extends AsyncTask<Void, Void, Boolean> {

	final ArticleListActivity activity;

	LoadNextPageTask(ArticleListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 没能加载更多时的提示：已是最后一页，或加载失败
	 */
	static String loadMoreFailure(BaseActivity activity, ChannelListModel source) {
		// If the source could still load more, the load itself failed; otherwise, including when
		// the source is null, the list is at its end.
		return source != null && source.canLoadMore() ? activity.getString(R.string.loadmore_failed) : "没有更多数据了";
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.loadMoreData();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		// This runs on both outcomes, so the list leaves its loading state either way.
		activity.listView.onLoadMoreComplete();
		if (loaded) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showMessage(loadMoreFailure(activity, activity.dataSource));
		}
	}
}
