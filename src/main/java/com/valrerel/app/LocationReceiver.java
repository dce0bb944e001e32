/*
 * Feeds each location fix into the activity's location data and overlay, then redraws the map. On
 * the first fix, or one that was asked for, it centres the map and switches the button to follow
 * mode. The first fix also shows the other overlays.
 */
package com.valrerel.app;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationReceiver implements BDLocationListener {

	final LocationOverlayActivity activity;

	public LocationReceiver(LocationOverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is ignored and leaves every flag unchanged.
		if (location != null) {
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			activity.locationOverlay.setData(activity.locationData);
			activity.mapView.refresh();
			if (activity.isLocating || activity.firstLocate) {
				Log.d("LocationOverlay", "receive location, animate to it");
				// GeoPoint takes microdegrees, so degrees are multiplied by 1e6 and truncated; for
				// example, 39.915 becomes 39915000.
				activity.mapController.animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6),
						(int) (activity.locationData.longitude * 1e6)));
				activity.isLocating = false;
				activity.locationOverlay.setLocationMode(MyLocationOverlay.LocationMode.NORMAL);
				activity.locateButton.setText("跟随");
				activity.locationMode = LocationMode.FOLLOW;
			}
			if (activity.firstLocate) {
				activity.showOverlays();
			}
			// firstLocate is cleared only after both checks have read it, so the first fix runs
			// both branches and later fixes run neither unless isLocating is set.
			activity.firstLocate = false;
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
