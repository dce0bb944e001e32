package com.jalnorix.cxf.app.entity;

/**
 * One news article of the 动漫资讯 list.
 */
public class NewsListInfo {
	public String id;
	public String title;
	public String img;
	public String url;
	/** Unix seconds, as text. */
	public String posttime;
}
