// Stand-in for the Umeng social SDK's WeiXinShareContent (no registry serves it): what is shared to a WeChat friend.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiXinShareContent extends BaseShareContent {

	public WeiXinShareContent(UMImage image) {
		super(image);
	}

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.WEIXIN;
	}
}
