package com.jalnorix.bbs.app;

/**
 * Settings the host app gives the forum module at start.
 */
public class AppConfig {

	/**
	 * the forum server's address; relative request paths are resolved against it
	 */
	public static String baseUrl;

	/**
	 * the WeChat app id
	 */
	public static String wxAppId;
}
