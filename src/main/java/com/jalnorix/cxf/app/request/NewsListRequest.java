/*
 * Builds the news list URL from the repository's current params, fetches it with a GET, and parses
 * the bytes into NewsListJson. The raw body is saved as a cache entry only for the first response
 * in the process. A failed fetch returns null, and nothing is cached.
 */
package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.cxf.app.entity.NewsListJson;
import com.jalnorix.lib.util.BroadcastHelper;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

class NewsListRequest implements HttpTask {
	final NewsListRepository owner;
	
	NewsListRequest(NewsListRepository newsListRepository) {
		this.owner = newsListRepository;
	}

	@Override
	public Object call() {
		// Passes the parameters in the template's placeholder order; swapping two would put values
		// under the wrong query keys.
		String path = owner.buildUrl(owner.url,
				owner.params.list,owner.params.img,owner.params.summary,owner.params.helper,owner.params.tag,
				owner.params.lastId,owner.params.lastTime,owner.params.limit);
		HttpHelper http = new HttpHelper();
		byte[] bytes = http.get(path);
		if(bytes == null){
			return null;
		}
		NewsListJson news = JsonCache.parse(bytes, NewsListJson.class);
		BroadcastHelper.log(owner.logTag,"帖子板块列表---请求结果："+new String(bytes));
		// The cache key uses lastId as it is at this moment, so a first response that follows a
		// loadMore is stored under that page's cursor.
		if(NewsListRepository.firstLoad){
			JsonCache.saveCache(owner.context, "news_page0_data"+owner.params.lastId, new String(bytes));
			NewsListRepository.firstLoad = false;
		}
		return news;
	}

}
