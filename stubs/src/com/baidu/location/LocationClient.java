// Stand-in for the Baidu location SDK's LocationClient (no registry serves it): the fix comes from the system property location.fix ("lat,lng"); unset, there is no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	/** System property holding the device position as "latitude,longitude" in degrees. */
	public static final String FIX_PROPERTY = "location.fix";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		deliverFix();
	}

	public void stop() {
		started = false;
	}

	/** 0 when a fix was asked for, 1 when the client is not started (the SDK's codes). */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliverFix();
		return 0;
	}

	/** Hands the listeners the set fix on the main thread, unless the client was stopped meanwhile. */
	private void deliverFix() {
		final BDLocation location = readFix();
		if (location == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private BDLocation readFix() {
		String value = System.getProperty(FIX_PROPERTY);
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",");
		if (parts.length != 2) {
			return null;
		}
		try {
			double lat = Double.parseDouble(parts[0].trim());
			double lng = Double.parseDouble(parts[1].trim());
			return new BDLocation(lat, lng, 0f, 0f);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
