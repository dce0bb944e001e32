/*
 * Reloads tab 2, the like list, through LoadTabTask.
 */
package com.valrerel.app;

class LoadLikeTask extends LoadTabTask {

	LoadLikeTask(ArticleTabListActivity activity) {
		super(activity, 2);
	}
}
