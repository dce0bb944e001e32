package com.jalnorix.lib.share;

/**
 * Keys of the share platforms, set by the app at start.
 */
public class ShareConfig {

	/** WeChat app id, for sharing to WeChat friends and moments. */
	public static String appId;
}
