/*
 * Stores a location fix and builds the nearby-user request URL from it, then starts the load. It
 * stops the location client afterwards so that later fixes do not trigger more requests.
 */
package com.valrerel.app;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class PeopleNearLocationListener implements BDLocationListener {

	final PeopleNearActivity activity;

	public PeopleNearLocationListener(PeopleNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			activity.locationData.direction = location.getDerect();
			// Without a location client, the fix is stored but no request is built or sent.
			if (activity.locationClient != null) {
				// Format argument order: device ID, access key, package name, then longitude before
				// latitude.
				activity.nearUserUrl = String.format(activity.urlTemplate, activity.deviceId, activity.accessKey,
						activity.packageName, activity.locationData.longitude, activity.locationData.latitude);
				activity.loadNearUsers();
				activity.locationClient.stop();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
