package com.jalnorix.bbs.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One reply (comment) of a topic.
 */
public class Reply implements Serializable {
	/** Numeric id, as text. */
	public String Id;
	public User Author;
	/** Unix seconds of the last change. */
	public long LastUpdateTimeStamp;
	public int Floor;
	public String FloorName;
	/** HTML body. */
	public String Body;
	public int VoteGoodCount;
	public boolean UserVoteGood;
	/** Images attached when the reply was posted. */
	public List<ImageInfo> Attachments;
	/** Image urls shown under the body. */
	public String[] Images;
}
