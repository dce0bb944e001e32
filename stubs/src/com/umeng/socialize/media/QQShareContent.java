// Stand-in for the Umeng social SDK's QQShareContent (no registry serves it): what is shared to QQ.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends BaseShareContent {

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.QQ;
	}
}
