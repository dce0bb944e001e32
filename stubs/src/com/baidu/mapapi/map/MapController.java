// Stand-in for the Baidu map SDK's MapController (no registry serves it): keeps the map's zoom, centre and click state.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;
	float zoom = 12f;
	GeoPoint center;
	boolean clickEnabled;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
		mapView.refresh();
	}

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	public void setCenter(GeoPoint point) {
		center = point;
		mapView.refresh();
	}

	/** Nothing is drawn, so the map moves to the point at once. */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
