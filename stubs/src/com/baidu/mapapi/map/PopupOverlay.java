// Stand-in for the Baidu map SDK's PopupOverlay (no registry serves it): the info popup a MapView keeps while shown.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	final PopupClickListener listener;
	Bitmap[] bitmaps;
	GeoPoint point;
	int yOffset;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		super(mapView);
		this.listener = listener;
	}

	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		this.bitmaps = bitmaps;
		this.point = point;
		this.yOffset = yOffset;
		mapView.popup = this;
		mapView.refresh();
	}

	public void hidePop() {
		if (mapView.popup == this) {
			mapView.popup = null;
			mapView.refresh();
		}
	}
}
