package com.valrerel.app.json;

/**
 * One app or site of the family, with its links; an empty link is not shown.
 */
public class FamilyNodeInfo {
	/** Icon url. */
	public String img;
	public String title;
	public String description;
	public String weibo;
	public String weixin;
	public String siteURL;
	public String appURL;
}
