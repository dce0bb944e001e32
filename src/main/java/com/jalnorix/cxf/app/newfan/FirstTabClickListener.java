/*
 * Switches the detail screen to the good-comment tab when it is not already selected. It disables
 * pull paging on the list, flips the selection of the two tabs, slides the indicator from the old
 * replyMode position to 0 and records 0 as the new replyMode. It then either reloads the good
 * replies or rebinds the adapter to the cached goodReplies list.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class FirstTabClickListener
	implements android.view.View.OnClickListener
{
	final NewFanDetailActivity activity;

	FirstTabClickListener(NewFanDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (!activity.goodCommentTab.isSelected())
		{
			activity.commentList.setMode(Mode.DISABLED);
			activity.goodCommentTab.setSelected(true);
			activity.latestCommentTab.setSelected(false);
			activity.moveIndicator(activity.replyMode, 0);
			activity.replyMode = 0;
			// Cached goodReplies are shown unless needsReload forces a fresh first page. The
			// first visit always loads.
			if (activity.goodRepliesLoaded || activity.goodReplies.size() != 0)
			{
				if (activity.needsReload)
				{
					activity.needsReload = false;
					activity.loadGoodReplies();
				} else
				{
					activity.commentAdapter.setItems(activity.goodReplies);
					activity.commentAdapter.notifyDataSetChanged();
				}
			} else
			{
				if (activity.needsReload)
					activity.needsReload = false;
				// Set before loading, so a later click takes the cached branch even if the load
				// returns no replies.
				activity.goodRepliesLoaded = true;
				activity.loadGoodReplies();
			}
		}
	}
}
