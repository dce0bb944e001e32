// Stand-in for the Baidu map SDK's Overlay (no registry serves it): what a MapView keeps in its overlay list.
package com.baidu.mapapi.map;

public abstract class Overlay {

	final MapView mapView;

	protected Overlay(MapView mapView) {
		this.mapView = mapView;
	}
}
