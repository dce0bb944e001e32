package com.jalnorix.bbs.db.entity;

/**
 * An article's content: its HTML and the base url to load it with.
 */
public class HtmlPage {
	public String html;
	public String baseUrl;
}
