/*
 * Fetches a marker icon from a URL in the background and scales it to 100 by 100. On the main
 * thread it then adds the item given at construction to the activity's marker overlay.
 */
package com.valrerel.app;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.baidu.mapapi.map.OverlayItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class LocationMarkerLoadTask extends AsyncTask<String, Integer, Drawable> {

	final LocationOverlayActivity activity;
	public OverlayItem marker;

	public LocationMarkerLoadTask(LocationOverlayActivity activity, OverlayItem item) {
		this.activity = activity;
		this.marker = item;
	}

	protected Drawable loadMarkerIcon(String... urls) {
		Drawable drawable = null;
		try {
			// The stream is closed in finally, so a decode error still releases it; any caught
			// error leaves drawable null.
			InputStream in = new URL(urls[0]).openStream();
			try {
				drawable = Drawable.createFromStream(in, "image.jpg");
			} finally {
				in.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After a failed download, null is what gets passed to scaleDrawable.
		return LocationOverlayActivity.scaleDrawable(drawable, 100, 100);
	}

	protected void addMarker(Drawable drawable) {
		// Without an avatar the item keeps the overlay's default marker.
		if (drawable != null) {
			marker.setMarker(drawable);
		}
		// The item is added whether or not an icon arrived, so each task adds its item exactly
		// once.
		activity.markerOverlay.addItem(marker);
	}

	@Override
	protected Drawable doInBackground(String... urls) {
		return loadMarkerIcon(urls);
	}

	@Override
	protected void onPostExecute(Drawable drawable) {
		addMarker(drawable);
	}
}
