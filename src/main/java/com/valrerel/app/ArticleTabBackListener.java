/*
 * Back button of the tabbed list screen, which closes it as FinishClickListener does.
 */
package com.valrerel.app;

class ArticleTabBackListener extends FinishClickListener {

	ArticleTabBackListener(ArticleTabListActivity activity) {
		super(activity);
	}
}
