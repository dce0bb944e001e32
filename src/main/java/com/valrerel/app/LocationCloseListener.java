/*
 * Closes the map activity by finishing it when its close control is clicked.
 */
package com.valrerel.app;

import android.view.View;

class LocationCloseListener implements View.OnClickListener {

	final LocationOverlayActivity activity;

	LocationCloseListener(LocationOverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
