/*
 * Applies each page of the user's comment-article list to UserCommentArticlesActivity, updating
 * its shared page counter, data list and view visibility, then ending the pull-to-refresh.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class CommentArticlesCallback implements ResponseCallback<ForumInfoListResponse>
{
	private final UserCommentArticlesActivity activity;

	CommentArticlesCallback(UserCommentArticlesActivity activity)
	{
		this.activity = activity;
	}

	public void onResponse(ForumInfoListResponse result)
	{
		LoadingDialog.dismiss();
		this.activity.response = result;
		if ((this.activity.response == null) || (this.activity.response.List.size() == 0))
		{
			// An empty first page shows the empty message; an empty later page shows a toast and
			// steps page back, e.g. from 3 to 2, so page still names the last page that had data.
			if (this.activity.page == 0)
			{
				this.activity.emptyView.setMessage("暂时没有回复");
				this.activity.listView.setVisibility(View.GONE);
				this.activity.emptyView.setVisibility(View.VISIBLE);
			}
			else
			{
				AppHelper.showToast(this.activity.context, "没有更多数据了");
				this.activity.page -= 1;
			}
		}
		else
		{
			if (this.activity.page == 0)
			{
				// Page 0 replaces the old rows; later pages only append.
				this.activity.dataList.clear();
				this.activity.emptyView.setVisibility(View.GONE);
				// Shows the list again, hidden by an earlier empty page 0.
				this.activity.listView.setVisibility(View.VISIBLE);
			}
			this.activity.dataList.addAll(this.activity.response.List);
			this.activity.adapter.notifyDataSetChanged();
		}

		// Reached on every branch, so the refresh indicator stops whether or not data came back.
		this.activity.listView.onRefreshComplete();
	}
}
