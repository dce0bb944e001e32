// Stand-in for the Umeng social SDK's QZoneShareContent (no registry serves it): what is shared to QQ Zone.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneShareContent extends BaseShareContent {

	String appWebSite;

	public void setAppWebSite(String appWebSite) {
		this.appWebSite = appWebSite;
	}

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.QZONE;
	}
}
