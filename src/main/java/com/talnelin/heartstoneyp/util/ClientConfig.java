package com.talnelin.heartstoneyp.util;

import org.openudid.OpenUDID_manager;

/**
 * Settings of the player's client: where the bullet-comment server is, and who this client is.
 */
public class ClientConfig {

	/** System property naming the bullet-comment server as host:port. */
	public static final String SERVER_PROPERTY = "danmaku.server";
	private static final String DEFAULT_SERVER = "203.0.113.10:1080";

	/** Base URL of the bullet-comment server, without a trailing slash. */
	public static String getServerUrl() {
		return "http://" + System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	/** This install's id, or null until the app has synced it at start-up. */
	public static String getClientId() {
		return OpenUDID_manager.getOpenUDID();
	}
}
