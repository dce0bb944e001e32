// Stand-in for the Umeng social SDK's SHARE_MEDIA (no registry serves it): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, RENREN, DOUBAN, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, SMS, EMAIL
}
