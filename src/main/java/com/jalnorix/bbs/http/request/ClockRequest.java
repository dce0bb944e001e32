package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.bbs.http.response.JoinClockResponse;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

/**
 * Residing in (入驻) and checking in to (打卡) a board.
 */
public class ClockRequest extends BaseHttpRequest {

	public ClockRequest(Context context) {
		super(context);
	}

	/**
	 * @param type "rz" resides, "dk" checks in
	 */
	public void joinClock(String forumId, String type, ResponseCallback<JoinClockResponse> callback) {
		final String url = formatUrl("/Forum/%s/Clock?type=%s", forumId, type);
		runTask(new HttpTask() {
			@Override
			public Object call() {
				return JsonCache.parse(new HttpHelper(url).post(), JoinClockResponse.class);
			}
		}, callback);
	}
}
