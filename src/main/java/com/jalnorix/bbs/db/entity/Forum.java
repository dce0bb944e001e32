package com.jalnorix.bbs.db.entity;

/**
 * A (sub-)board of the forum.
 */
public class Forum {
	public String Id;
	public String Name;
}
