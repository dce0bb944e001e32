package com.valrerel.app;

import android.view.View;

class FamilyBackClickListener implements View.OnClickListener {

	final FamilyActivity activity;

	FamilyBackClickListener(FamilyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
