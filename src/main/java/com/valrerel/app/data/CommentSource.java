/*
 * Fetches an article's comments from one url with a single GET and keeps the last successfully
 * parsed list for getCount and getItem; a failed fetch keeps the previous list.
 */
package com.valrerel.app.data;

import android.content.Context;

import com.valrerel.app.net.UrlLoader;
import com.valrerel.app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一篇文章的评论：{"comments":[{author, content, date}…], "count":n}，新的在前
 */
public class CommentSource {

	public static class Comment {
		public String author;
		public String content;
		public String date;
	}

	static class CommentPage {
		List<Comment> comments;
	}

	private final Context context;
	private final String url;
	private volatile List<Comment> comments = new ArrayList<Comment>();

	public CommentSource(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	/**
	 * 重新读取评论（后台线程）；失败时评论列表不变
	 */
	public boolean fetch() {
		// A null url, a failed request (null bytes) and unparseable JSON all end as a null page.
		CommentPage page = url == null ? null : JsonUtils.parseJson(new UrlLoader(context, url, null).load(), CommentPage.class);
		if (page == null || page.comments == null) {
			return false;
		}
		comments = page.comments;
		return true;
	}

	public int getCount() {
		return comments.size();
	}

	public Comment getItem(int position) {
		return comments.get(position);
	}
}
