/*
 * Opens the map screen and passes along the last raw nearby-user response that was kept on the
 * activity by the load task.
 */
package com.valrerel.app;

import android.content.Intent;
import android.view.View;

class PeopleNearMapClickListener implements View.OnClickListener {

	final PeopleNearActivity activity;

	PeopleNearMapClickListener(PeopleNearActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, LocationOverlayActivity.class);
		intent.putExtra("nearuser_buffer", activity.responseBytes);
		activity.startActivity(intent);
	}
}
