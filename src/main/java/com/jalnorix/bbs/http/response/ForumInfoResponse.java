package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.db.entity.UserStatus;

import java.util.List;

/**
 * Header data of a board.
 */
public class ForumInfoResponse {
	public String Name;
	/** Icon image url. */
	public String Icon;
	public int ResidentCount;
	public int PostCount;
	public List<Forum> SubForums;
	public List<PostType> PostTypes;
	/** Null when nobody is signed in. */
	public UserStatus UserStatus;
}
