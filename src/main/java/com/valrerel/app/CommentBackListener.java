/*
 * Back button of the comments screen, which closes it as FinishClickListener does.
 */
package com.valrerel.app;

class CommentBackListener extends FinishClickListener {

	CommentBackListener(CommentActivity activity) {
		super(activity);
	}
}
