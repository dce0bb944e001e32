// Stand-in for the Baidu location SDK's LocationClient (no registry serves it): the fix comes from the system property location.fix ("lat,lng"); unset, the listeners get the SDK's failed fix (4.9E-324, 4.9E-324).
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

	/** The set fix; without one, what the SDK reports for a failed fix: both coordinates 4.9E-324. */
	private BDLocation readFix() {
		String[] parts = System.getProperty(FIX_PROPERTY, "").split(",");
		try {
			if (parts.length == 2) {
				return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 0f, 0f);
			}
		} catch (NumberFormatException e) {
			// no usable fix
		}
		return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, 0f);
	}
}
