/*
 * Fetches the timeline from one absolute URL through the shared cached loader under a fixed cache
 * key. It returns what the loader returns and passes the typed callback along.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.cxf.app.entity.TimeLineListJson;

/**
 * For getting time line
 * 
 */
public class TimeLineRepository extends BaseHttpRequest {

	public TimeLineRepository(Context context) {
		super(context);
	}
	
	public TimeLineListJson getTimeLine(ResponseCallback<TimeLineListJson> callback){
		String path = formatUrl("http://api.animeportal.example/?c=acg&a=timeline");
		String cacheKey = "TimeLine_Cache";
		// A constant key means every timeline load reads and writes the same cache entry.
		return super.loadWithCache(path, cacheKey, TimeLineListJson.class, callback);
	}
}
