/*
 * On each pull-to-refresh of the comment list, asks the activity's repository for one page of post
 * comments using the activity's current bbsId, pageIndex and pageSize. The reply goes to a
 * CommentLoadCallback, which updates those same activity fields.
 */
package com.jalnorix.cxf.app.newfan;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener<ListView>
{
	final NewFanDetailActivity activity;

	CommentRefreshListener(NewFanDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.repository.getPostCommentsPaged(activity.bbsId, activity.pageIndex, activity.pageSize, new CommentLoadCallback(this));
	}
}
