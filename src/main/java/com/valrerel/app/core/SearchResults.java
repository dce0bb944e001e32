/*
 * Loads keyword search results from baseUrl, page by page.
 */
package com.valrerel.app.core;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valrerel.app.data.PostPages;
import com.valrerel.app.json.ArticleInfo;

/**
 * 按关键字搜索文章：baseUrl 加上 kw、page、limit
 */
public class SearchResults extends PostPages<ArticleInfo> {

	public SearchResults(Context context, String baseUrl) {
		super(context, baseUrl, new TypeToken<Page<ArticleInfo>>() {}.getType());
	}

	/**
	 * 搜索关键字，得到第一页结果；请求失败时返回 false
	 */
	public boolean search(String keyword) {
		// kw stays in the shared query, so later loadMore calls page through the same search; page
		// 1 replaces earlier results.
		query.put("kw", keyword);
		return load(1);
	}
}
