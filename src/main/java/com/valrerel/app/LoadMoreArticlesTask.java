/*
 * Appends the channel's next page, exactly as LoadNextPageTask does.
 */
package com.valrerel.app;

class LoadMoreArticlesTask extends LoadNextPageTask {

	LoadMoreArticlesTask(ArticleListActivity activity) {
		super(activity);
	}
}
