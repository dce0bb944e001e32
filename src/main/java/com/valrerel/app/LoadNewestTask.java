/*
 * Reloads tab 1, the newest list, through LoadTabTask.
 */
package com.valrerel.app;

class LoadNewestTask extends LoadTabTask {

	LoadNewestTask(ArticleTabListActivity activity) {
		super(activity, 1);
	}
}
