/*
 * Gesture listener for the tabbed list screen, using SwipeBackListener's detection unchanged.
 */
package com.valrerel.app;

class TabGestureListener extends SwipeBackListener {

	TabGestureListener(ArticleTabListActivity activity) {
		super(activity);
	}
}
