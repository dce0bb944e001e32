// Stand-in for the Baidu map SDK's MapView (no registry serves it): a plain ViewGroup that keeps its overlays, controller state and popup, and draws none of them.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

	private static final String STATE_ZOOM = "mapview_zoom";
	private static final String STATE_LAT = "mapview_center_lat";
	private static final String STATE_LNG = "mapview_center_lng";

	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private boolean builtInZoomControls;
	private boolean paused;
	PopupOverlay popup;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** Redraws after overlays changed; a paused map waits for onResume. */
	public void refresh() {
		if (!paused) {
			invalidate();
		}
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
		invalidate();
	}

	/** Releases the map: its overlays and popup are dropped. */
	public void destroy() {
		overlays.clear();
		popup = null;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putFloat(STATE_ZOOM, controller.zoom);
		if (controller.center != null) {
			state.putInt(STATE_LAT, controller.center.getLatitudeE6());
			state.putInt(STATE_LNG, controller.center.getLongitudeE6());
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state == null) {
			return;
		}
		if (state.containsKey(STATE_ZOOM)) {
			controller.zoom = state.getFloat(STATE_ZOOM);
		}
		if (state.containsKey(STATE_LAT) && state.containsKey(STATE_LNG)) {
			controller.center = new GeoPoint(state.getInt(STATE_LAT), state.getInt(STATE_LNG));
		}
		refresh();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every visible child is placed at the top-left corner at its measured size, whatever its
		// layout parameters; the SDK's MapView instead places a child at the map or screen
		// position given in its layout parameters.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			}
		}
	}
}
