/*
 * Opens the detail screen for the tapped favorite, passing its url, title and bbsid as extras.
 */
package com.jalnorix.cxf.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.lib.util.StringUtils;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final CollectionActivity activity;

	CollectionItemClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NewFan newFan = activity.favorites.get(position);
		Intent detailIntent = new Intent(activity.context, NewFanDetailActivity.class);
		Bundle detailBundle = new Bundle();
		detailBundle.putString("url", newFan.url);
		detailBundle.putString("title", newFan.title);
		detailBundle.putInt("bbsid", newFan.bbsid);
		detailIntent.putExtras(detailBundle);
		// The intent is built on every tap, but the detail screen starts only when the favorite
		// has a non-empty url; otherwise the tap does nothing.
		if (!StringUtils.isEmpty(newFan.url)) {
			activity.context.startActivity(detailIntent);
		}
	}
}
