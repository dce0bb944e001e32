/*
 * Gesture listener for the comments screen, using SwipeBackListener's detection unchanged.
 */
package com.valrerel.app;

class CommentGestureListener extends SwipeBackListener {

	CommentGestureListener(CommentActivity activity) {
		super(activity);
	}
}
