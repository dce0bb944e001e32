/*
 * Wraps the platform's my-location overlay for the map activity, overriding only dispatchTap so
 * that it returns true on every tap.
 */
package com.valrerel.app;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

public class LocationTrackOverlay extends MyLocationOverlay {

	final LocationOverlayActivity activity;

	public LocationTrackOverlay(LocationOverlayActivity activity, MapView mapView) {
		super(mapView);
		this.activity = activity;
	}

	@Override
	protected boolean dispatchTap() {
		return true;
	}
}
