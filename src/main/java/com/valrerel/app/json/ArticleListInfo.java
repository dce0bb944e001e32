package com.valrerel.app.json;

/**
 * One article of a channel list.
 */
public class ArticleListInfo {
	public int id;
	public String title;
	public String author;
	public String posttime;
	/** Number of comments. */
	public int comment;
	public String url;
}
