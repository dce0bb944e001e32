/*
 * Hides the popup and refreshes the map on click, then opens the user centre page for the user
 * last tapped on the overlay.
 */
package com.valrerel.app;

import android.content.Intent;

import com.baidu.mapapi.map.PopupClickListener;
import com.valrerel.app.center.UserCenterActivity;
import com.valrerel.app.json.NearUserInfo;

class LocationPopupClickListener implements PopupClickListener {

	final LocationOverlayActivity activity;

	LocationPopupClickListener(LocationOverlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickedPopup(int index) {
		activity.popupOverlay.hidePop();
		activity.mapView.refresh();
		// selectedIndex is -1 when indexOf did not find the tapped item, and then no page opens.
		// The index reads nearUsers, so that list must keep overlayItems' order.
		if (activity.selectedIndex != -1) {
			NearUserInfo item = activity.nearUsers.get(activity.selectedIndex);
			Intent intent = new Intent(activity.context, UserCenterActivity.class);
			intent.putExtra("url_type", -1);
			intent.putExtra("redirect_url", item.UserDetailUrl);
			activity.context.startActivity(intent);
		}
	}
}
