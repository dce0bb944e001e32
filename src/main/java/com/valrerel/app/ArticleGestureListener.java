/*
 * Gesture listener for the article list, using SwipeBackListener's detection unchanged.
 */
package com.valrerel.app;

class ArticleGestureListener extends SwipeBackListener {

	ArticleGestureListener(ArticleListActivity activity) {
		super(activity);
	}
}
