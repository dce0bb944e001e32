/*
 * Handles the hobby-group response. It always dismisses the loading dialog and ends the
 * pull-to-refresh animation, and only for a non-null response does it convert the response into
 * groups and redraw the activity.
 */
package com.jalnorix.cxf.app.home;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.entity.HobbyGroups;
import com.jalnorix.cxf.app.hobby.HobbyGroupResponse;

class GroupResponseCallback implements ResponseCallback {
	final GroupActivity activity;

	GroupResponseCallback(GroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object object) {
		LoadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if(object != null){
			HobbyGroupResponse hobbyGroupResponse = (HobbyGroupResponse) object;
			activity.groups = HobbyGroups.response2HobbyGroups(hobbyGroupResponse);
			activity.refreshView();
		}
	}
}
