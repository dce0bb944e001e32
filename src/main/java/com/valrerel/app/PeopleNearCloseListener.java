/*
 * Finishes the nearby-people activity when its close control is clicked.
 */
package com.valrerel.app;

import android.view.View;

class PeopleNearCloseListener implements View.OnClickListener {

	final PeopleNearActivity activity;

	PeopleNearCloseListener(PeopleNearActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
