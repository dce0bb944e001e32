package com.jalnorix.cxf.app.entity;

import java.util.List;

/**
 * One page of the news list: {"posts":[…],"count":n,"pages":n}.
 */
public class NewsListJson {
	public List<NewsListInfo> posts;
	/** Total number of articles. */
	public int count;
	public int pages;
}
