// Stand-in for the Umeng social SDK's UMWXHandler (no registry serves it): the WeChat or moments set-up, with its title.
package com.umeng.socialize.controller;

public class UMWXHandler {

	final String appId;
	final String targetUrl;
	final boolean toCircle;
	String title;

	public UMWXHandler(String appId, String targetUrl, boolean toCircle) {
		this.appId = appId;
		this.targetUrl = targetUrl;
		this.toCircle = toCircle;
	}

	public void setWXTitle(String title) {
		this.title = title;
	}

	public void setCircleTitle(String title) {
		this.title = title;
	}
}
