/*
 * Loads a paged special list much like NewsListRepository, but with helper first in the template
 * and an empty string as the starting cursor. refresh clears lastId and lastTime, and loadMore
 * sets them. Each call hands a SpecialListRequest to execute, and the request reads params when it
 * runs.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.SpecialListInfo;
import com.jalnorix.cxf.app.entity.SpecialListJson;
import com.jalnorix.lib.util.JsonCache;

import java.util.List;

public class SpecialListRepository extends BaseRequest {
	String url;
	SpecialListParams params;
	/**
	 * Public and used by SpecialListRequest as well, so the save and the read build the same key.
	 */
	public String cacheKeyPrefix = "news_page0_data";
	public SpecialListRepository(Context context, String helper) {
		super(context);
		// Placeholder order is helper, list, img, summary, tag, lastid, lasttime, limit.
		this.url = "http://api.animeportal.example/?c=Nzs&a=getlist&helper=%s&list=%s&mag=1&img=%s&summary=%s&tag=%s&lastid=%s&lasttime=%s&limit=%s";
				
		this.params = new SpecialListParams();
		this.params.helper = helper;
		this.params.list = "";
		this.params.img = "1";
		this.params.summary = "";		
		this.params.tag = "";		
		this.params.lastId = "";
		this.params.lastTime = "";
		this.params.limit = "20";
	}
	/**
	 * Static and separate from NewsListRepository's flag. Only the first successful special list
	 * response in the process is cached.
	 */
	public static boolean firstLoad = true;

	private void fetch(ResultCallback callback) {
		SpecialListRequest request = new SpecialListRequest(this);
		super.execute(request, callback);
	}

	/**
	 * @return 缓存的数据
	 */
	public List<SpecialListInfo> getCachedSpecial() {
		// With the empty starting cursor, the key is exactly the prefix.
		SpecialListJson ret = JsonCache.readCache(context,
				cacheKeyPrefix + this.params.lastId, SpecialListJson.class);
		return ret == null ? null : (ret.posts);
	}

	public void refresh(ResultCallback callback) {
		this.params.lastId = "";
		this.params.lastTime = "";
		fetch(callback);
	}

	public void loadMore(ResultCallback callback, String lastId, String lastTime) {
		this.params.lastId = lastId;
		this.params.lastTime = lastTime;
		fetch(callback);
	}
}
