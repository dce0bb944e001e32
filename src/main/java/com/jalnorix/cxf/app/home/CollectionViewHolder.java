/*
 * Holds the icon, title and video-info views of one inflated favorites row so getView can skip the
 * view lookups.
 */
package com.jalnorix.cxf.app.home;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionViewHolder {
	final CollectionActivity activity;
	ImageView icon;
	TextView title;
	TextView videoInfo;

	CollectionViewHolder(CollectionActivity activity) {
		this.activity = activity;
	}
}
