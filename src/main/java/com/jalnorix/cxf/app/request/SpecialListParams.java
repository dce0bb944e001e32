package com.jalnorix.cxf.app.request;

/**
 * Query values of the special list request.
 */
class SpecialListParams {
	String helper;
	String list;
	String img;
	String summary;
	String tag;
	String lastId;
	String lastTime;
	String limit;
}
