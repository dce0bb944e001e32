package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.db.entity.UserStatus;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.ForumInfoResponse;

/**
 * A board's header data: name, icon, counts, sub-boards, post types and the user's standing.
 */
public class ForumInfoRequest extends BaseHttpRequest {

	public ForumInfoRequest(Context context) {
		super(context);
	}

	/**
	 * @return the board's cached header data, or null; the server's then reaches callback
	 */
	public ForumInfoResponse getForumInfo(String forumId, ResponseCallback<ForumInfoResponse> callback) {
		return loadWithCache(formatUrl("/Forum/%s", forumId), "forumInfo_" + forumId, ForumInfoResponse.class, callback);
	}

	/**
	 * The signed-in user's standing in the board, with the post types the user may publish.
	 */
	public void loadUserStatus(String forumId, ResponseCallback<UserStatus> callback) {
		load(formatUrl("/Forum/%s/UserStatus", forumId), UserStatus.class, callback);
	}
}
