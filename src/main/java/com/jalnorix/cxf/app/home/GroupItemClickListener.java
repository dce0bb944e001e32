/*
 * Opens the forum of the tapped hobby group through ForumLauncher, reading the group from the
 * list's own adapter at the clicked position.
 */
package com.jalnorix.cxf.app.home;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorix.cxf.app.entity.HobbyGroup;
import com.jalnorix.cxf.app.util.ForumLauncher;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final GroupActivity activity;

	GroupItemClickListener(GroupActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HobbyGroup group = (HobbyGroup) parent.getItemAtPosition(position);
		ForumLauncher.openForum(activity.context, group.Id);
	}
}
