/*
 * Reloads the channel's first page, exactly as LoadChannelTask does.
 */
package com.valrerel.app;

class RefreshArticlesTask extends LoadChannelTask {

	RefreshArticlesTask(ArticleListActivity activity) {
		super(activity);
	}
}
