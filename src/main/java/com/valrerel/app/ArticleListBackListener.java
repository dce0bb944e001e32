/*
 * Back button of the article list, which closes it as FinishClickListener does.
 */
package com.valrerel.app;

class ArticleListBackListener extends FinishClickListener {

	ArticleListBackListener(ArticleListActivity activity) {
		super(activity);
	}
}
