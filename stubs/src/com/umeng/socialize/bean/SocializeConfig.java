// Stand-in for the Umeng social SDK's SocializeConfig (no registry serves it): the platforms the share board offers, in order.
package com.umeng.socialize.bean;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

	/** Offered without any set-up, as in the SDK; WeChat and QQ need their support calls. */
	private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.SINA,
			SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS,
			SHARE_MEDIA.EMAIL));
	String qqTargetUrl;

	public UMWXHandler supportWXPlatform(Context context, String appId, String targetUrl) {
		addPlatform(SHARE_MEDIA.WEIXIN);
		return new UMWXHandler(appId, targetUrl, false);
	}

	public UMWXHandler supportWXCirclePlatform(Context context, String appId, String targetUrl) {
		addPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
		return new UMWXHandler(appId, targetUrl, true);
	}

	public void supportQQPlatform(Activity activity, String targetUrl) {
		qqTargetUrl = targetUrl;
		addPlatform(SHARE_MEDIA.QQ);
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		platforms.removeAll(Arrays.asList(removed));
	}

	/** The given platforms come first, in the given order; the rest keep theirs. */
	public void setPlatformOrder(SHARE_MEDIA... order) {
		List<SHARE_MEDIA> first = new ArrayList<SHARE_MEDIA>();
		for (SHARE_MEDIA media : order) {
			if (platforms.remove(media)) {
				first.add(media);
			}
		}
		platforms.addAll(0, first);
	}

	private void addPlatform(SHARE_MEDIA media) {
		if (!platforms.contains(media)) {
			platforms.add(media);
		}
	}
}
