package com.jalnorix.bbs.http.api;

import android.content.Context;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.LoginResponse;
import com.jalnorix.bbs.http.response.MessageResponse;
import com.jalnorix.bbs.http.response.UserForumResponse;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

import java.util.HashMap;
import java.util.Map;

/**
 * The forum server's user calls: sign-in, profiles, check-in, a user's lists and messages. Every
 * call carries the access key (formatUrl adds it). A user id of 0 means the signed-in user.
 */
public class ApiClient extends BaseHttpRequest {

	private static final int PAGE_SIZE = 20;

	public ApiClient(Context context) {
		super(context);
	}

	/**
	 * @return the signed-in user known so far, or null; the server's profile then reaches callback,
	 *         null when the key is refused
	 */
	public UserInfoResponse loadMyInfo(ResponseCallback<UserInfoResponse> callback) {
		loadInfo(formatUrl("/User/Me"), callback);
		return AppSession.user;
	}

	public void loadUserInfo(int userId, ResponseCallback<UserInfoResponse> callback) {
		loadInfo(formatUrl("/User/%d", userId), callback);
	}

	/**
	 * The daily check-in: ResultCode 0 and 10 more points the first time in a day.
	 */
	public void checkin(ResponseCallback<UserInfoResponse> callback) {
		post(formatUrl("/User/Checkin"), null, UserInfoResponse.class, callback);
	}

	public void logout(ResponseCallback<UserInfoResponse> callback) {
		post(formatUrl("/User/Logout"), null, UserInfoResponse.class, callback);
	}

	/**
	 * The signed-in user's web page.
	 */
	public String getCenterUrl() {
		return formatUrl("/User/Center");
	}

	public void login(String name, String password, ResponseCallback<LoginResponse> callback) {
		post(formatUrl("/User/Login"), form("UserName", name, "Password", password), LoginResponse.class, callback);
	}

	public void register(String name, String password, ResponseCallback<LoginResponse> callback) {
		post(formatUrl("/User/Register"), form("UserName", name, "Password", password), LoginResponse.class, callback);
	}

	/**
	 * Saves the signed-in user's nickname and sex (1 male, 2 female).
	 */
	public void editMyInfo(String nickname, int gender, ResponseCallback<UserInfoResponse> callback) {
		post(formatUrl("/User/Me"), form("Nickname", nickname, "Gender", gender), UserInfoResponse.class, callback);
	}

	/**
	 * A page (from 0) of a user's posts (list "Topics") or of the posts the user replied to
	 * ("Replies").
	 */
	public void loadUserArticles(int userId, String list, int page, ResponseCallback<ForumInfoListResponse> callback) {
		load(formatUrl("/User/%s/%s?page=%d&count=%d", user(userId), list, page, PAGE_SIZE), ForumInfoListResponse.class, callback);
	}

	/**
	 * A page (from 0) of the boards a user resides in.
	 */
	public void loadUserForums(int userId, int page, ResponseCallback<UserForumResponse> callback) {
		load(formatUrl("/User/%s/Forums?page=%d&count=%d", user(userId), page, PAGE_SIZE), UserForumResponse.class, callback);
	}

	/**
	 * A page (from 0) of the signed-in user's notices, newest first, with the unread count.
	 */
	public void loadMessages(int page, ResponseCallback<MessageResponse> callback) {
		load(formatUrl("/Message?page=%d&count=%d", page, PAGE_SIZE), MessageResponse.class, callback);
	}

	/**
	 * Marks the signed-in user's notices read; Count says how many were unread.
	 */
	public void readMessages(ResponseCallback<MessageResponse> callback) {
		post(formatUrl("/Message/Read"), null, MessageResponse.class, callback);
	}

	/**
	 * The private messages between the signed-in user and userId; the server marks them read.
	 */
	public void loadPrivateMessages(int userId, ResponseCallback<MessageResponse> callback) {
		load(formatUrl("/PrivateMessage/%d", userId), MessageResponse.class, callback);
	}

	public void sendPrivateMessage(int userId, String body, ResponseCallback<MessageResponse> callback) {
		post(formatUrl("/PrivateMessage/%d", userId), form("Body", body), MessageResponse.class, callback);
	}

	private static String user(int userId) {
		return userId == 0 ? "Me" : String.valueOf(userId);
	}

	private static Map<String, Object> form(Object... pairs) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.put((String) pairs[i], pairs[i + 1]);
		}
		return params;
	}

	private void loadInfo(final String url, ResponseCallback<UserInfoResponse> callback) {
		runTask(new HttpTask() {
			@Override
			public Object call() {
				UserInfoResponse info = JsonCache.parse(new HttpHelper(url).get(), UserInfoResponse.class);
				// a refused key or an unknown user comes back with a ResultCode other than 0
				return info == null || info.ResultCode != 0 ? null : info;
			}
		}, callback);
	}

	private <T> void post(final String url, final Map<String, Object> params, final Class<T> cls, ResponseCallback<T> callback) {
		runTask(new HttpTask() {
			@Override
			public Object call() {
				return JsonCache.parse(new HttpHelper().post(url, params), cls);
			}
		}, callback);
	}
}
