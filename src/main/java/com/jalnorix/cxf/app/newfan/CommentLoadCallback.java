/*
 * Ends a pull-to-refresh comment request. It stops the refresh animation, appends any returned
 * comments to the activity's replies and redraws the adapter, then moves pageIndex back by
 * pageSize. Once pageIndex reaches zero, loading is set and later responses only show a toast.
 */
package com.jalnorix.cxf.app.newfan;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.util.AppHelper;

class CommentLoadCallback
	implements ResponseCallback
{
	final CommentRefreshListener outer;

	CommentLoadCallback(CommentRefreshListener outer)
	{
		this.outer = outer;
	}

	@Override
	public void onResponse(Object result)
	{
		boolean lastPage = false;
		outer.activity.commentList.onRefreshComplete();
		if (outer.activity.loading)
		{
			AppHelper.showToast(outer.activity.context, "\u6CA1\u6709\u66F4\u591A\u8BC4\u8BBA");
		} else
		{
			CommentListResponse response = (CommentListResponse)result;
			if (response != null && response.List.size() != 0)
			{
				outer.activity.replies.addAll(response.List);
				outer.activity.commentAdapter.notifyDataSetChanged();
			}
			// Example: with pageIndex 25 and pageSize 10, the steps give 15, then 5, then -5,
			// which is clamped to 0 and ends paging.
			outer.activity.pageIndex = outer.activity.pageIndex - outer.activity.pageSize;
			int index;
			if (outer.activity.pageIndex > 0)
				index = outer.activity.pageIndex;
			else
				index = 0;
			outer.activity.pageIndex = index;
			if (outer.activity.pageIndex == 0)
				lastPage = true;
			outer.activity.loading = lastPage;
		}
	}
}
