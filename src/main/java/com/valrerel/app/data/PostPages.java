/*
 * Pages through a JSON list: load(n) adds page and limit to the query, GETs the url and parses the
 * reply with pageType. On success it replaces the list (page 1) or appends to a copy, then records
 * page and pages; canLoadMore compares the two.
 */
package com.valrerel.app.data;

import android.content.Context;

import com.valrerel.app.net.UrlLoader;
import com.valrerel.app.util.FileUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按页加载的文章列表 {"posts":[…],"pages":n}，页码从 1 开始。加载在后台线程中进行，
 * 每次加载换上一份新的列表，界面读到的总是完整的一份。
 */
public class PostPages<T> {

	static final int LIMIT = 20;

	protected static class Page<T> {
		List<T> posts;
		int pages;
	}

	private final Context context;
	private final Type pageType;
	private final String url;
	protected final Map<String, Object> query = new HashMap<String, Object>();

	private volatile List<T> items = new ArrayList<T>();
	private volatile int page;
	private volatile int pages;

	protected PostPages(Context context, String url, Type pageType) {
		this.context = context;
		this.url = url;
		this.pageType = pageType;
	}

	public int size() {
		return items.size();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	public boolean canLoadMore() {
		return page < pages;
	}

	/**
	 * 加载下一页，已是最后一页或加载失败时返回 false
	 */
	public boolean loadMore() {
		// With page 2 of 3 loaded this loads page 3; at page 3 of 3 it returns false without a
		// request.
		return canLoadMore() && load(page + 1);
	}

	/**
	 * 加载第 n 页（第 1 页取代原有的列表）；失败时列表不变
	 */
	@SuppressWarnings("unchecked")
	protected boolean load(int n) {
		if (url == null) {
			return false;
		}
		// The query map is shared, so keys set earlier, such as kw from SearchResults, are sent
		// too.
		query.put("page", n);
		query.put("limit", LIMIT);
		byte[] data = new UrlLoader(context, url, query).load();
		Page<T> result = null;
		try {
			result = data == null ? null : (Page<T>) FileUtil.fromJson(new String(data, "UTF-8"), pageType);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (result == null || result.posts == null) {
			return false;
		}
		// Appending to a copy leaves any list a reader already holds untouched: 20 items plus a
		// page of 20 give a new list of 40.
		List<T> list = n == 1 ? new ArrayList<T>() : new ArrayList<T>(items);
		list.addAll(result.posts);
		items = list;
		page = n;
		pages = result.pages;
		return true;
	}
}
