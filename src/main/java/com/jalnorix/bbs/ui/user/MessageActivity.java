/*
 * Pages the signed-in user's notices through UserListActivity. When a page reports unread notices,
 * it asks the server to mark them read and broadcasts how many were read.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.jalnorix.bbs.db.entity.Message;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.MessageResponse;
import com.jalnorix.bbs.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's notices. Unread ones are marked read once shown, and UserMsgRead tells the
 * profile how many ("reducedCount").
 */
public class MessageActivity extends UserListActivity implements ResponseCallback<MessageResponse> {

	private final List<Message> dataList = new ArrayList<Message>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init("我的消息", dataList);
	}

	@Override
	void load() {
		// page is the paging counter that UserListActivity keeps and moves.
		api.loadMessages(page, this);
	}

	@Override
	public void onResponse(MessageResponse response) {
		showPage(dataList, response == null ? null : response.List, "暂时没有消息");
		// Runs for any page that reports UnreadCount above 0, not only page 0.
		if (response != null && response.UnreadCount > 0) {
			api.readMessages(new ResponseCallback<MessageResponse>() {
				@Override
				public void onResponse(MessageResponse read) {
					if (read != null && read.Count > 0) {
						Map<String, Object> extras = new HashMap<String, Object>();
						// The count goes as a String, so Count 3 sends "3"; nothing is broadcast
						// when the count is 0 or the request fails.
						extras.put("reducedCount", String.valueOf(read.Count));
						AppHelper.onEvent(MessageActivity.this, "com.jalnorix.bbs.action.UserMsgRead", extras);
					}
				}
			});
		}
	}
}
