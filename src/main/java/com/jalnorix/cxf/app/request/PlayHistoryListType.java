package com.jalnorix.cxf.app.request;

import com.jalnorix.cxf.app.entity.PlayHistory;

import java.util.ArrayList;

/**
 * Created on each load; its getType() result is handed to FileUtil.fromJson.
 */
class PlayHistoryListType extends
		com.google.gson.reflect.TypeToken<ArrayList<PlayHistory>> {

	final PlayHistoryList owner;
	
	PlayHistoryListType(PlayHistoryList playHistoryList) {
		this.owner = playHistoryList;
	}
}
