/*
 * Closes the given about activity by calling its finish when the back view is tapped.
 */
package com.jalnorix.cxf.app.home;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
