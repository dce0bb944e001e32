package com.valrerel.app;

import android.os.AsyncTask;

class SearchLoadMoreTask extends AsyncTask<Void, Void, Boolean> {

	final SearchActivity activity;

	SearchLoadMoreTask(SearchActivity activity) {
		this.activity = activity;
	}

	protected Boolean loadMore(Void... params) {
		return activity.searchLoader.loadMore();
	}

	protected void onLoadMoreDone(Boolean result) {
		// The list's load-more state is always ended first, on failure as well as on success.
		activity.resultList.onLoadMoreComplete();
		if (!result) {
			// On failure the adapter is not refreshed, so the list keeps its earlier items.
			// On the last page there is nothing more to load, which is not a failure.
			activity.showMessage(activity.searchLoader.canLoadMore() ? activity.getString(R.string.loadmore_failed) : "没有更多数据了");
		} else {
			activity.resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadMore(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onLoadMoreDone(result);
	}
}
