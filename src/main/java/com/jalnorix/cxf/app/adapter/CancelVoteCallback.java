/*
 * Handles the server reply to cancelling an up-vote on a reply row. For a non-null reply it
 * re-enables the vote button and parses the JSON. If Ok is the string "false", it toasts the
 * Reason; otherwise it marks the row as not voted. That sets the plain icon, takes one from the
 * shown count, and updates the backing Reply's flag and count, so a rebound row shows the same.
 */
package com.jalnorix.cxf.app.adapter;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.cxf.app.R;

import org.json.JSONException;
import org.json.JSONObject;

class CancelVoteCallback implements ResponseCallback {

	final VoteClickListener listener;
	private final ItemViewHolder holder;
	private final int position;

	CancelVoteCallback(VoteClickListener listener,
			final ItemViewHolder holder, final int position) {
		super();
		this.listener = listener;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onResponse(Object responseData) {
		if (responseData != null) {
			holder.voteButton.setClickable(true);
			String response = responseData.toString();
			JSONObject json;
			try {
				json = new JSONObject(response);
				// getString throws JSONException when a key is missing; that lands in the catch
				// below and leaves the row unchanged.
				if ("false".equals(json.getString("Ok"))) {
					String msg = json.getString("Reason");
					AppHelper.showToast(listener.adapter.context, msg);
				} else {
					holder.voteButton.setBackgroundResource(R.drawable.laud_image_icon);
					// Reads the count as shown, for example "8", and writes back "7".
					int temp = Integer.parseInt(holder.voteCount
							.getText().toString());
					temp--;
					holder.voteCount.setText(temp+"");
					listener.adapter.items.get(position).UserVoteGood = false;
					listener.adapter.items.get(position).VoteGoodCount--;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
