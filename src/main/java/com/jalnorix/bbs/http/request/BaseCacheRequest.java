package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;

/**
 * A request whose answer is kept under the key getCacheKey() names.
 */
public class BaseCacheRequest extends BaseHttpRequest {

	public BaseCacheRequest(Context context) {
		super(context);
	}

	public String getCacheKey() {
		return getClass().getName();
	}

	/**
	 * @return the cached banner slides, or null; the server's slides then reach callback
	 */
	public BannerDataResponse getBanners(ResponseCallback<BannerDataResponse> callback) {
		return loadWithCache(formatUrl("/Slider?zone=8700"), getCacheKey(), BannerDataResponse.class, callback);
	}
}
