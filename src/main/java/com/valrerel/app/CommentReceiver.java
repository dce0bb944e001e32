/*
 * Reloads the activity's comments whenever a broadcast arrives, but only once its comment source
 * exists, so an earlier broadcast is ignored.
 */
package com.valrerel.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommentReceiver extends BroadcastReceiver {

	final CommentActivity activity;

	public CommentReceiver(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.commentSource != null) {
			activity.loadComments();
		}
	}
}
