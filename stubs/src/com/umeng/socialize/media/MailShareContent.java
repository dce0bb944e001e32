// Stand-in for the Umeng social SDK's MailShareContent (no registry serves it): what is shared by e-mail.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class MailShareContent extends BaseShareContent {

	public MailShareContent(UMImage image) {
		super(image);
	}

	@Override
	public SHARE_MEDIA getTargetPlatform() {
		return SHARE_MEDIA.EMAIL;
	}
}
