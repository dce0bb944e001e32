/*
 * Builds the special list URL from the repository's current params, fetches it with a GET, and
 * parses the bytes into SpecialListJson. The raw body is cached only for the first response in the
 * process. A failed fetch returns null, and nothing is cached.
 */
package com.jalnorix.cxf.app.request;

import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.cxf.app.entity.SpecialListJson;
import com.jalnorix.lib.util.BroadcastHelper;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

class SpecialListRequest implements HttpTask {
	
	final SpecialListRepository owner;
	
	SpecialListRequest(SpecialListRepository specialListRepository) {
		this.owner = specialListRepository;
	}

	@Override
	public Object call() {
		// helper comes first here, matching this template's placeholder order rather than the news
		// list's.
		String path = owner.buildUrl(owner.url, owner.params.helper,
				owner.params.list,owner.params.img,owner.params.summary,owner.params.tag, 
				owner.params.lastId, owner.params.lastTime,owner.params.limit);
		HttpHelper http = new HttpHelper();
		byte[] bytes = http.get(path);
		if(bytes == null){
			return null;
		}
		SpecialListJson special = JsonCache.parse(bytes, SpecialListJson.class);
		BroadcastHelper.log(owner.logTag,"帖子板块列表---请求结果："+new String(bytes));
		if(SpecialListRepository.firstLoad){
			// Stored under the prefix plus the lastId current at this moment, the same key
			// getCachedSpecial reads when the cursor has not moved.
			JsonCache.saveCache(owner.context, owner.cacheKeyPrefix+owner.params.lastId, new String(bytes));
			SpecialListRepository.firstLoad = false;
		}
		return special;
	}

}
