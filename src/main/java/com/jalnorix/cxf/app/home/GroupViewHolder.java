/*
 * Keeps the icon, resident-count, heat and name views of one group row for reuse by
 * GroupAdapter.getView.
 */
package com.jalnorix.cxf.app.home;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	final GroupActivity activity;
	ImageView icon;
	TextView residentCount;
	TextView heat;
	TextView name;

	GroupViewHolder(GroupActivity activity) {
		this.activity = activity;
	}
}
