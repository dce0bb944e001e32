/*
 * Close button of the image screen, which finishes it as FinishClickListener does.
 */
package com.valrerel.app;

class ImageCloseListener extends FinishClickListener {

	ImageCloseListener(ImageActivity activity) {
		super(activity);
	}
}
