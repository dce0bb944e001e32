package com.jalnorix.cxf.app.entity;

import com.jalnorix.bbs.db.entity.Reply;

import java.io.Serializable;

/**
 * Reply to a posted comment: {"Ok":"true","Result":{Reply}}. Handed back to the detail
 * screen in the result Intent.
 */
public class CommentResponse implements Serializable {
	public Reply Result;
}
