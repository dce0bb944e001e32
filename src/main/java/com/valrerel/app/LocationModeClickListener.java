/*
 * Cycles the locate button through modes: LOC requests a fix, FOLLOW steps to compass, and COMPASS
 * returns to normal locating. Overlay mode, button text and stored mode are changed together.
 */
package com.valrerel.app;

import android.view.View;

import com.baidu.mapapi.map.MyLocationOverlay;

class LocationModeClickListener implements View.OnClickListener {

	final LocationOverlayActivity activity;

	LocationModeClickListener(LocationOverlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (activity.locationMode) {
		case LOC:
			// LOC leaves the stored mode as it is; LocationReceiver moves it to FOLLOW when a fix
			// arrives while locating.
			activity.requestLocation();
			break;
		case COMPASS:
			activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.NORMAL);
			activity.locateButton.setText("定位");
			activity.locationMode = LocationMode.LOC;
			break;
		case FOLLOW:
			activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.COMPASS);
			activity.locateButton.setText("罗盘");
			activity.locationMode = LocationMode.COMPASS;
			break;
		}
	}
}
