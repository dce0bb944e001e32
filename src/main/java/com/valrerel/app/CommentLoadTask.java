/*
 * Loads comments in the background. onPreExecute shows the loading view and hides the list,
 * doInBackground fetches through the activity's comment source, and onPostExecute swaps the two
 * views back.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

class CommentLoadTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	CommentLoadTask(CommentActivity activity) {
		this.activity = activity;
	}

	protected void showResult(byte[] bytes) {
		activity.loadingView.setVisibility(View.GONE);
		activity.commentList.setVisibility(View.VISIBLE);
		// The adapter is refreshed only when at least one comment exists; with none, the list is
		// shown without a refresh.
		if (activity.commentSource.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}

	protected byte[] loadComments(Void... params) {
		activity.commentSource.fetch();
		return null;
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		return loadComments(params);
	}

	@Override
	protected void onPostExecute(byte[] result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.commentList.setVisibility(View.GONE);
	}
}
