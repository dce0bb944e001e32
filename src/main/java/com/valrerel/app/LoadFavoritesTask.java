/*
 * Reloads tab 3, the favorites, through LoadTabTask.
 */
package com.valrerel.app;

class LoadFavoritesTask extends LoadTabTask {

	LoadFavoritesTask(ArticleTabListActivity activity) {
		super(activity, 3);
	}
}
