/*
 * Configures one shared Umeng social service and opens its share board. share first calls
 * configPlatforms, which registers the WeChat, WeChat Moments and QQ handlers for the QQ entry's
 * URL and sets which platforms appear and in what order. It then sets content per platform: WeChat
 * and Moments from the WeChat entry; QZone, QQ, mail and SMS from the QQ entry. Service and
 * handlers are static, so each share call configures them afresh on top of the previous state.
 */
package com.jalnorix.cxf.app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnorix.lib.util.StringUtils;
import com.jalnorix.lib.share.ShareConfig;
import com.jalnorix.lib.share.entity.ShareInfoEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

public class ShareHelper {
	/**
	 * Created once when the class loads and reused by every share call.
	 */
	static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	/**
	 * Both handlers are assigned only by configPlatforms and stay null until the first share call.
	 */
	static UMWXHandler wxHandler;
	static UMWXHandler wxCircleHandler;

	static int shareType = 1;


    public static void share(Activity activity, ShareInfoEntity qqShareInfo, ShareInfoEntity wxShareInfo) {
		// This must come first, because it assigns wxHandler and wxCircleHandler, which are used
		// below.
		configPlatforms(activity, qqShareInfo.Url);

		if (StringUtils.isEmpty(qqShareInfo.Title)) {
			// The fallback writes into the caller's entity, so SharePanel's stored QQ entry keeps
			// the text as its title for later shares too.
			qqShareInfo.Title = qqShareInfo.Text;
		}

		// QQ和腾讯微博
		socialService.setShareContent(qqShareInfo.Text);
        TextUtils.isEmpty(qqShareInfo.Image);


        // 微信
        wxHandler.setWXTitle(wxShareInfo.Text);
		// WeChat content takes its image, text and title entirely from the WeChat entry.
		WeiXinShareContent weixinContent = new WeiXinShareContent(new UMImage(activity, wxShareInfo.Image));
		weixinContent.setShareContent(wxShareInfo.Text);
		weixinContent.setTitle(wxShareInfo.Title);
		socialService.setShareMedia(weixinContent);

        // Moments uses the WeChat entry's title for both the handler title and the content title.
        wxCircleHandler.setCircleTitle(wxShareInfo.Title);
		CircleShareContent circleMedia = new CircleShareContent(new UMImage(activity, wxShareInfo.Image));
        circleMedia.setShareContent(wxShareInfo.Text);
        circleMedia.setTitle(wxShareInfo.Title);
        socialService.setShareMedia(circleMedia);


		// QQ空间分享
		UMImage qzoneImage = new UMImage(activity, qqShareInfo.Image);
		qzoneImage.setTargetUrl(qqShareInfo.Image);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setTitle(qqShareInfo.Title);
        qzone.setShareContent(qqShareInfo.Text);
		qzone.setTargetUrl(qqShareInfo.Url);
		qzone.setShareImage(qzoneImage);
		qzone.setAppWebSite("http://www.portal.example");
		socialService.setShareMedia(qzone);

		// 分享到qq
		QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(qqShareInfo.Text);
		qqShareContent.setTitle(qqShareInfo.Title);
		qqShareContent.setShareImage(new UMImage(activity, qqShareInfo.Image));
		qqShareContent.setTargetUrl(qqShareInfo.Url);
		socialService.setShareMedia(qqShareContent);

		// 邮箱
		MailShareContent mailShareContent = new MailShareContent(new UMImage(activity, qqShareInfo.Image));
		mailShareContent.setTitle(qqShareInfo.Title);
        mailShareContent.setShareContent(qqShareInfo.Text);
		socialService.setShareMedia(mailShareContent);

		// 短信
		SmsShareContent smsShareContent = new SmsShareContent();
		smsShareContent.setShareImage(new UMImage(activity, qqShareInfo.Image));
		smsShareContent.setShareContent(qqShareInfo.Text);
		socialService.setShareMedia(smsShareContent);

		// The board is opened only after every content object above has been set on the service.
		socialService.openShare(activity, false);
	}

	/**
	 * Registers the WeChat, Moments and QQ handlers against one URL, then narrows and orders the
	 * platforms shown on the board.
	 */
	private static void configPlatforms(Activity activity, String url) {

		// 添加微信平台
		wxHandler = socialService.getConfig()
				.supportWXPlatform(activity, ShareConfig.appId, url);

		// 支持微信朋友圈
		wxCircleHandler = socialService.getConfig().supportWXCirclePlatform(activity, ShareConfig.appId, url);

		// QQ is registered with the same URL as both WeChat handlers.
		socialService.getConfig().supportQQPlatform(activity, url);

		// 设置支持的平台, 剔除不想要的分享平台,没剔除的即为支持的分享平台
		socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,
				SHARE_MEDIA.SMS, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.TENCENT,
				SHARE_MEDIA.WEIXIN, SHARE_MEDIA.EMAIL);
		// Moments and Sina are placed first in the board's platform order.
		socialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
	}

}
