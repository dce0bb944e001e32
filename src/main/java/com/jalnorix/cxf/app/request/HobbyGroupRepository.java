/*
 * Fetches the hobby group list for one fixed forum path through the shared cached loader. The
 * result is converted into HobbyGroups entities.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.cxf.app.entity.HobbyGroups;
import com.jalnorix.cxf.app.hobby.HobbyGroupResponse;

import java.util.List;

/**
 * For getting hobby group data
 * 
 */
public class HobbyGroupRepository extends BaseHttpRequest {

	private String path = "/Forum?zone=8700";
	private String cacheKey = "hobbyGroupsCacheData";

	public HobbyGroupRepository(Context context) {
		super(context);
	}

	/**
	 * 获得兴趣小组列表
	 * 
	 * @return 缓存中的数据
	 */
	public List<HobbyGroups> getHobbyGroups(ResponseCallback<HobbyGroupResponse> callback) {
		// Whatever loadWithCache returns is converted at once by response2HobbyGroups. The
		// callback is handed to loadWithCache unchanged, so any later response reaches it as a
		// HobbyGroupResponse, not as a list.
		HobbyGroupResponse response = super.loadWithCache(formatUrl(path), cacheKey, HobbyGroupResponse.class, callback);
		return HobbyGroups.response2HobbyGroups(response);
	}
}
