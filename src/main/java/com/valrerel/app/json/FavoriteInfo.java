package com.valrerel.app.json;

/**
 * One favourite article; a non-empty videourl is played instead of opened.
 */
public class FavoriteInfo {
	public int id;
	/** The channel whose favourites hold the article. */
	public int channel;
	public String url;
	public String title;
	public String author;
	public String posttime;
	/** Number of comments. */
	public int comment;
	public String videourl;
}
