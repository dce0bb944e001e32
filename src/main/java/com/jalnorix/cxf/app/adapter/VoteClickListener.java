/*
 * Toggles the signed-in user's vote on a reply. A signed-out user gets a toast and the login
 * screen. Otherwise the button is disabled and votePost is sent, with 0 and CancelVoteCallback
 * when the reply is already voted, or 1 and AddVoteCallback when not. Each callback re-enables the
 * button.
 */
package com.jalnorix.cxf.app.adapter;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.db.entity.Reply;
import com.jalnorix.cxf.app.ReceiverRegistry;

class VoteClickListener implements View.OnClickListener {

	final ReplyAdapter adapter;
	private final Reply reply;
	int replyId;
	private final ItemViewHolder holder;
	private final int position;

	VoteClickListener(ReplyAdapter adapter, final Reply item,
			final ItemViewHolder holder, final int position) {
		this.adapter = adapter;
		reply = item;
		this.holder = holder;
		this.position = position;
		// Parsed when ReplyAdapter builds the row, so a non-numeric reply Id throws during binding
		// rather than on tap.
		replyId = Integer.parseInt(item.Id);
	}

	@Override
	public void onClick(View v) {
		if (!ReceiverRegistry.isLogin) {
			AppHelper.showToast(adapter.context, "请先登录");
			AppHelper.openLogin(adapter.context);
			return;
		}
		// Blocks repeat taps until a callback makes the button clickable again.
		holder.voteButton.setClickable(false);
		if (reply.UserVoteGood) {
			adapter.api.votePost(replyId, 0, new CancelVoteCallback(
					this, holder, position));
		}else{
			adapter.api.votePost(replyId, 1, new AddVoteCallback(
					this, holder, position));
		}
		// The callbacks set the flag on success only.
	}
}
