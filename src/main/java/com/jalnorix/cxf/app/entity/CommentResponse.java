package com.jalnorix.cxf.app.entity;

import com.jalnorix.bbs.db.entity.Replay;

import java.io.Serializable;

/**
 * Reply to a posted comment: {"Ok":"true","Result":{Replay}}. Handed back to the detail
 * screen in the result Intent.
 */
public class CommentResponse implements Serializable {
	public Replay Result;
}
