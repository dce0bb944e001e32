/*
 * Refetches the comment source in the background, then redraws the list and clears the input box;
 * loading and list visibility are left alone.
 */
package com.valrerel.app;

import android.os.AsyncTask;

class CommentRefreshTask extends AsyncTask<Void, Void, byte[]> {

	final CommentActivity activity;

	CommentRefreshTask(CommentActivity activity) {
		this.activity = activity;
	}

	protected void showResults(byte[] bytes) {
		// With zero comments, the typed text is also kept, since both steps sit inside this check.
		if (activity.commentSource.getCount() > 0) {
			activity.commentAdapter.notifyDataSetChanged();
			activity.editText.setText("");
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
		showResults(result);
	}
}
