// Stand-in for the Umeng social SDK's UMImage (no registry serves it): an image to share, by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	final String imageUrl;
	String targetUrl;

	public UMImage(Context context, String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
}
