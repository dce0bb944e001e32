package com.valrerel.app.json;

/**
 * One article of the search results; a non-empty videourl is played instead of opened.
 */
public class ArticleInfo {
	public String title;
	public String author;
	public String posttime;
	/** Number of comments. */
	public int comment;
	public String url;
	public String videourl;
}
