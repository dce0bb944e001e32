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
			activity.showMessage(activity.getString(R.string.loadmore_failed));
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
