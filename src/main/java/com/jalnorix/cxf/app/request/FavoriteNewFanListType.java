package com.jalnorix.cxf.app.request;

import com.jalnorix.cxf.app.entity.NewFan;

import java.util.ArrayList;

/**
 * Created on each load; its getType() result is handed to FileUtil.fromJson.
 */
class FavoriteNewFanListType extends
		com.google.gson.reflect.TypeToken<ArrayList<NewFan>> {
	final FavoriteNewFanList owner;
	
	FavoriteNewFanListType(FavoriteNewFanList favoriteNewFanList) {
		this.owner = favoriteNewFanList;
	}
}
