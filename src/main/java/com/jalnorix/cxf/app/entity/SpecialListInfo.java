package com.jalnorix.cxf.app.entity;

/**
 * One article of the special (ACG精品文章) list.
 */
public class SpecialListInfo {
	public String id;
	public String title;
	public String img;
	public String url;
	/** Unix seconds, as text. */
	public String posttime;
}
