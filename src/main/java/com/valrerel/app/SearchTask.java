/*
 * Runs a keyword search in the background. onPreExecute disables the button and shows loading, and
 * onPostExecute restores the button and reports failure, no results or success.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class SearchTask extends AsyncTask<Void, Void, Boolean> {

	final SearchActivity activity;
	private final String keyword;

	SearchTask(SearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	protected Boolean search(Void... params) {
		return activity.searchLoader.search(keyword);
	}

	protected void showSearchResult(Boolean result) {
		activity.loadingView.setVisibility(View.GONE);
		activity.searchButton.setEnabled(true);
		// The adapter is refreshed before the checks, so getCount reflects this search's results.
		activity.resultAdapter.notifyDataSetChanged();
		if (!result) {
			activity.showMessage("搜索失败");
		} else if (activity.resultAdapter.getCount() == 0) {
			activity.showMessage("没有搜索到相关文章");
		} else {
			// The list hidden in onPreExecute comes back only on a successful search with results;
			// after a failure or an empty result it stays hidden.
			activity.resultList.setVisibility(View.VISIBLE);
			activity.showMessage("搜索完成");
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return search(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showSearchResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.searchButton.setEnabled(false);
		activity.resultList.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}
}
