// Stand-in for the Umeng social SDK's per-platform share content (no registry serves it): text, title, link and image for one platform.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {

	String text;
	String title;
	String targetUrl;
	UMImage image;

	protected BaseShareContent() {
	}

	protected BaseShareContent(UMImage image) {
		this.image = image;
	}

	public abstract SHARE_MEDIA getTargetPlatform();

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareImage(UMImage image) {
		this.image = image;
	}
}
