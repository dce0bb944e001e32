/*
 * Applies a page of the user's joined-forum list to UserForumActivity: with data it replaces (page
 * 0) or appends to dataList; with none it shows the empty view or rolls page back; either way it
 * ends pull-to-refresh.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserForumResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class UserForumCallback implements ResponseCallback<UserForumResponse>
{
	private final UserForumActivity activity;

	UserForumCallback(UserForumActivity activity)
	{
		this.activity = activity;
	}

	public void onResponse(UserForumResponse result)
	{
		LoadingDialog.dismiss();
		this.activity.response = result;
		// A null response takes the same path as an empty list.
		if ((this.activity.response == null) || (this.activity.response.List.size() == 0))
		{
			if (this.activity.page == 0)
			{
				this.activity.emptyView.setMessage("暂时没有入驻");
				this.activity.emptyView.setVisibility(View.VISIBLE);
				this.activity.listView.setVisibility(View.GONE);
			}
			else
			{
				AppHelper.showToast(this.activity.context, "没有更多数据了");
				// Rolling back, e.g. from page 4 to 3, keeps page pointing at the last page that
				// returned rows.
				this.activity.page -= 1;
			}
		}
		else
		{
			if (this.activity.page == 0)
			{
				this.activity.dataList.clear();
				this.activity.dataList.addAll(this.activity.response.List);
				this.activity.emptyView.setVisibility(View.GONE);
				// Shows the list again, hidden by an earlier empty page 0.
				this.activity.listView.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.dataList.addAll(this.activity.response.List);
			}
			this.activity.adapter.notifyDataSetChanged();
		}

		this.activity.listView.onRefreshComplete();
	}
}
