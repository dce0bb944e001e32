// Stand-in for the Umeng social SDK's SmsShareContent (no registry serves it): what is shared by SMS.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsShareContent extends BaseShareContent {

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.SMS;
	}
}
