// Stand-in for the Baidu map SDK's MyLocationOverlay (no registry serves it): keeps the device's fix, compass and mode.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {

	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	LocationData data;
	boolean compassEnabled;
	LocationMode mode = LocationMode.NORMAL;

	public MyLocationOverlay(MapView mapView) {
		super(mapView);
	}

	/** In FOLLOWING and COMPASS mode the map centre follows each new fix. */
	public void setData(LocationData data) {
		this.data = data;
		if (data != null && mode != LocationMode.NORMAL) {
			mapView.getController().animateTo(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		}
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
		setData(data);
	}

	/** Called for a tap on the location icon; true when handled. */
	protected boolean dispatchTap() {
		return false;
	}
}
