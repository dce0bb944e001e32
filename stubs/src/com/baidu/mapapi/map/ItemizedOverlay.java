// Stand-in for the Baidu map SDK's ItemizedOverlay (no registry serves it): a list of markers with tap hooks.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {

	private final Drawable defaultMarker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(mapView);
		this.defaultMarker = defaultMarker;
	}

	/** An item without its own marker takes the overlay's default one. */
	public void addItem(OverlayItem item) {
		if (item.marker == null) {
			item.marker = defaultMarker;
		}
		items.add(item);
		mapView.refresh();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public ArrayList<OverlayItem> getAllItem() {
		return new ArrayList<OverlayItem>(items);
	}

	/** Called for a tap on item index; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** Called for a tap on the map away from any item; true when handled. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
