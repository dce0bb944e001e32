/*
 * Treats a click on the back control like the system back action of the share editor.
 */
package com.valrerel.app;

import android.view.View;

class ShareBackListener implements View.OnClickListener {

	final ShareEditerActivity activity;

	ShareBackListener(ShareEditerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
