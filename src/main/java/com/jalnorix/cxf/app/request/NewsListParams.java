package com.jalnorix.cxf.app.request;

/**
 * Query values of the news list request, in the order the url takes them.
 */
class NewsListParams {
	String list;
	String img;
	String summary;
	String helper;
	String tag;
	String lastId;
	String lastTime;
	String limit;
}
