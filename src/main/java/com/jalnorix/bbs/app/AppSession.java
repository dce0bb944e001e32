package com.jalnorix.bbs.app;

import com.jalnorix.bbs.http.response.UserInfoResponse;

/**
 * Login state of the running app, shared through static fields. Not final: the main app's
 * ReceiverRegistry extends it.
 */
public class AppSession {

	/**
	 * true while a user is signed in
	 */
	public static boolean isLogin;

	/**
	 * the signed-in user, or null
	 */
	public static UserInfoResponse user;

	/**
	 * the key the server issued at login, "" when signed out; requests carry it as ak
	 */
	public static String accessKey = "";

	/**
	 * the device key requests carry as dk
	 */
	public static String deviceKey;

	/**
	 * LoginSuccess broadcasts still owed; the own profile sends one each time it loads while this is above 0
	 */
	public static int pendingLoginNotices;

	/**
	 * unread private and system messages of the signed-in user
	 */
	public static final UnreadNotifier unreadNotifier = new UnreadNotifier();

	/**
	 * whether series can be rated
	 */
	public static boolean ratingsEnabled = true;

	/**
	 * the state the last closed screen left behind
	 */
	public static int state;

	/**
	 * the WeChat app id
	 */
	public static String wechatAppId;
}
