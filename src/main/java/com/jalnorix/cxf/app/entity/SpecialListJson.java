package com.jalnorix.cxf.app.entity;

import java.util.List;

/**
 * One page of the special list: {"posts":[…],"count":n,"pages":n}.
 */
public class SpecialListJson {
	public List<SpecialListInfo> posts;
	/** Total number of articles. */
	public int count;
	public int pages;
}
