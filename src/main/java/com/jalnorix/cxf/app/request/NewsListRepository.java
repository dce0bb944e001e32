/*
 * Loads a paged news list from a URL template with eight placeholders filled from params. refresh
 * resets the paging cursor to "0", and loadMore sets it from the caller. Both hand a
 * NewsListRequest to execute, which reads params only when it runs on the background thread.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.NewsListInfo;
import com.jalnorix.cxf.app.entity.NewsListJson;
import com.jalnorix.lib.util.JsonCache;

import java.util.List;

public class NewsListRepository extends BaseRequest {

	String url;
	NewsListParams params;
	
	public NewsListRepository(Context context,String helper) {
		super(context);
		// Placeholder order is list, img, summary, helper, tag, lastid, lasttime, limit;
		// NewsListRequest must pass its values in this order.
		this.url = "http://api.animeportal.example/?c=Nzs&a=getlist&list=%s&mag=1&img=%s&summary=%s&helper=%s&tag=%s&lastid=%s&lasttime=%s&limit=%s";
		this.params = new NewsListParams();
		this.params.list = "";
		this.params.img = "1";
		this.params.summary = "";
		this.params.helper = helper;
		this.params.tag = "";
		// "0" marks the first page; getCachedNews builds its key from this value.
		this.params.lastId = "0";
		this.params.lastTime = "0";
		this.params.limit = "20";
	}
	/**
	 * Static, so it is shared by every instance. Only the first successful response in the process
	 * is written to the cache.
	 */
	public static boolean firstLoad = true;
	private void fetch(ResultCallback callback){
		NewsListRequest request = new NewsListRequest(this);
		super.execute(request, callback);
	}
	/**
	 * @return 缓存的数据
	 */
	public List<NewsListInfo> getCachedNews(){
		// With the cursor at "0" the key is "news_page0_data0". After loadMore changes lastId, a
		// different key is read.
		NewsListJson ret = JsonCache.readCache(context, "news_page0_data"+this.params.lastId, NewsListJson.class);
		return ret==null?null:(ret.posts);
	}
	public void refresh(ResultCallback callback){
		this.params.lastId = "0";
		this.params.lastTime = "0";
		fetch(callback);
	}
	public void loadMore(ResultCallback callback,String lastId,String lastTime){
		this.params.lastId = lastId;
		this.params.lastTime = lastTime;
		fetch(callback);
	}
}
