/*
 * Returns the edited share text and image path to the caller as an OK result, then closes the
 * editor. The launching intent is reused, so its original extras go back too.
 */
package com.valrerel.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ShareSubmitListener implements View.OnClickListener {

	final ShareEditerActivity activity;

	ShareSubmitListener(ShareEditerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = activity.getIntent();
		data.putExtra("share_content", activity.contentInput.getText().toString());
		data.putExtra("share_image", activity.shareImagePath);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
