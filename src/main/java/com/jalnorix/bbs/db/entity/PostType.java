package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * A post type (tab) of a board.
 */
public class PostType implements Serializable {
	public int Id;
	public String Name;
}
