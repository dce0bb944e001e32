package com.valrerel.app.json;

/**
 * One favourite article; a non-empty videourl is played instead of opened.
 */
public class FavoriteInfo {
	public String title;
	public String author;
	public String posttime;
	/** Number of comments. */
	public int comment;
	public String videourl;
}
