/*
 * Supplies the base cache request with one fixed key, so banner data is always stored and read
 * under the same name, whatever the context.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.bbs.http.request.BaseCacheRequest;

public class BannerCache extends BaseCacheRequest {
	private  final String cacheKey = "Ccy_Groups_BannerCacheData";
	
	public BannerCache(Context context) {
		super(context);
	}

	@Override
	public  String getCacheKey() {
		return cacheKey;
	}


}
