// Stand-in for the Umeng social SDK's share service (no registry serves it): keeps what was set and records that the share board was opened; the board is the service's own UI and is not drawn.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {

	final String descriptor;
	private final SocializeConfig config = new SocializeConfig();
	String shareContent;
	final Map<SHARE_MEDIA, BaseShareContent> shareMedia = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private Activity shareBoardActivity;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public SocializeConfig getConfig() {
		return config;
	}

	/** The text shared on platforms without content of their own. */
	public void setShareContent(String text) {
		shareContent = text;
	}

	/** Content for the one platform it is made for, replacing that platform's earlier content. */
	public void setShareMedia(BaseShareContent content) {
		shareMedia.put(content.getTargetPlatform(), content);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		shareBoardActivity = activity;
	}

	/** The activity the share board was last opened on, or null while it never was. */
	public Activity getShareBoardActivity() {
		return shareBoardActivity;
	}
}
