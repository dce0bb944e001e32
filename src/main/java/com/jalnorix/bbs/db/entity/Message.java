package com.jalnorix.bbs.db.entity;

/**
 * A system notice (Title, Body) or a private message (Sender, Body, IsMine).
 */
public class Message {
	public String Title;
	public String Body;
	/** "yyyy-MM-dd HH:mm:ss". */
	public String CreateTime;
	public boolean IsMine;
	public User Sender;
}
