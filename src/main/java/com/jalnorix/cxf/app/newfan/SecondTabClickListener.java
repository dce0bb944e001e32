/*
 * Switches to the latest-comment tab when it is not already selected, moving the indicator from
 * the old replyMode to tabWidth. Cached replies are rebound unless needsReload asks for a fresh
 * load. The first visit always goes through loadLatestReplies.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class SecondTabClickListener
	implements android.view.View.OnClickListener
{
	final NewFanDetailActivity activity;

	SecondTabClickListener(NewFanDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (!activity.latestCommentTab.isSelected())
		{
			activity.latestCommentTab.setSelected(true);
			activity.goodCommentTab.setSelected(false);
			// moveIndicator gets the old replyMode first; this tab then stores tabWidth as its
			// mode.
			activity.moveIndicator(activity.replyMode, activity.tabWidth);
			activity.replyMode = activity.tabWidth;
			if (activity.latestRepliesLoaded || activity.replies.size() != 0)
			{
				if (activity.needsReload)
				{
					activity.needsReload = false;
					activity.loadLatestReplies();
				} else
				{
					// Pull-from-end paging is offered only when the cached list holds at least a
					// full page: with pageSize 10, nine replies disable it.
					if (activity.replies.size() < activity.pageSize)
						activity.commentList.setMode(Mode.DISABLED);
					else
						activity.commentList.setMode(Mode.PULL_FROM_END);
					activity.commentAdapter.setItems(activity.replies);
					activity.commentAdapter.notifyDataSetChanged();
				}
			} else
			{
				if (activity.needsReload)
					activity.needsReload = false;
				activity.latestRepliesLoaded = true;
				activity.loadLatestReplies();
			}
		}
	}
}
