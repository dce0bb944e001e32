/*
 * Reloads the channel list's first page on a worker thread and shows the loading view meanwhile.
 * LOAD_FAILED is also used by ArticlePageTask and LoadTabTask.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

/**
 * 加载频道的第一页，取代列表原有的内容
 */
class LoadChannelTask extends AsyncTask<Void, Void, Boolean> {

	static final String LOAD_FAILED = "网络不给力，请稍候再试！";

	final ArticleListActivity activity;

	LoadChannelTask(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadView.setVisibility(View.VISIBLE);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return activity.dataSource.refresh();
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		activity.loadView.setVisibility(View.GONE);
		// The adapter is notified even after a failed refresh, so the list re-reads whatever rows
		// the source now holds.
		activity.adapter.notifyDataSetChanged();
		if (!loaded) {
			activity.showMessage(LOAD_FAILED);
		}
	}
}
