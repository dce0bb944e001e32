// Stand-in for the Baidu map SDK's LocationData (no registry serves it): the fix a MyLocationOverlay shows.
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
