package com.jalnorix.bbs.db.entity;

import java.util.List;

/**
 * One post of a forum board.
 */
public class Article {
	public String Id;
	public String Title;
	/** HTML, only when one post is loaded. */
	public String Body;
	public User CreatedBy;
	/** "yyyy-MM-dd HH:mm:ss". */
	public String CreateTime;
	public int ViewCount;
	public int ReplyCount;
	public String PostTypeName;
	/** Colour of the post-type label, e.g. "#ff6699". */
	public String PostTypeStyleColorName;
	/** Shown in the rotating headline of the board. */
	public boolean IsRotate;
	/** Picture urls. */
	public List<String> Pictures;
}
