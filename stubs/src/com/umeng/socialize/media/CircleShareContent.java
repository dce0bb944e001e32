// Stand-in for the Umeng social SDK's CircleShareContent (no registry serves it): what is shared to WeChat moments.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleShareContent extends BaseShareContent {

	public CircleShareContent(UMImage image) {
		super(image);
	}

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.WEIXIN_CIRCLE;
	}
}
