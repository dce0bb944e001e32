package com.jalnorix.bbs.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's standing in one board.
 */
public class UserStatus implements Serializable {
	/** Can still check in (打卡) today. */
	public boolean CanCheckin;
	/** Can reside (入驻) in the board. */
	public boolean CanReside;
	/** Reputation in the board. */
	public String ForumLevel;
	/** Post types the user may publish. */
	public List<PostType> TypesCanPost;
}
