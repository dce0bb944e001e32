package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * A forum user as shown beside posts and replies.
 */
public class User implements Serializable {
	public String Nickname;
	/** Avatar image url. */
	public String Avatar;
}
