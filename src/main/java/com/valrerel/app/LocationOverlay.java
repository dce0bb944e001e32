package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class LocationOverlay extends ItemizedOverlay {

	final LocationOverlayActivity activity;

	public LocationOverlay(LocationOverlayActivity activity, Drawable drawable, MapView mapView) {
		super(drawable, mapView);
		this.activity = activity;
	}

	@Override
	public boolean onTap(int index) {
		// Keep the tapped item and its user's index so a popup click can open that user. The
		// overlay holds markers in download order, so its own index could name another user.
		OverlayItem item = getItem(index);
		activity.overlayItem = item;
		activity.selectedIndex = activity.overlayItems.indexOf(item);

		// 更新气泡位置,并使之显示
		activity.popupText.setText(getItem(index).getTitle());
		activity.popRight.setText(getItem(index).getSnippet());
		// The info view is rendered to a bitmap because showPopup takes bitmaps.
		Bitmap[] bitMaps = { ViewBitmapUtil.toBitmap(activity.popInfo) };
		activity.popupOverlay.showPopup(bitMaps, item.getPoint(), 32);
		return true;
	}

	@Override
	public boolean onTap(GeoPoint gPoint, MapView mapview) {
		// 隐藏弹出的InfoWindow
		if (activity.popupOverlay != null) {
			activity.popupOverlay.hidePop();
			mapview.removeView(activity.popupButton);
		}
		// Returns false, so a tap on empty map space is not reported as handled.
		return false;
	}
}
