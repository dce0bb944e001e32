/*
 * Fetches the article JSON from activity.url on a worker thread and parses the same text twice:
 * once into Page for the HTML and comment urls, and once into FavoriteInfo. On the main thread it
 * hides the loading view, then either shows LOAD_FAILED or hands everything to ArticleActivity.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.json.FavoriteInfo;
import com.valrerel.app.net.UrlLoader;
import com.valrerel.app.util.FileUtil;
import com.valrerel.app.util.StringUtils;

import java.io.UnsupportedEncodingException;

/**
 * 加载文章页 {html, baseUrl, commenturl, postcommenturl, id, channel, title, …} 并显示
 */
class ArticlePageTask extends AsyncTask<Void, Void, FavoriteInfo> {

	static class Page {
		String html;
		String baseUrl;
		String commenturl;
		String postcommenturl;
	}

	final ArticleActivity activity;
	/**
	 * This field is written in doInBackground and read in onPostExecute; AsyncTask makes those
	 * writes visible to the main thread.
	 */
	private Page page;

	ArticlePageTask(ArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	protected FavoriteInfo doInBackground(Void... params) {
		// Without a url no request is made, and the task takes the same failure path as a failed
		// download.
		byte[] data = activity.url == null ? null : new UrlLoader(activity, activity.url, null).load();
		if (data == null) {
			return null;
		}
		try {
			String json = new String(data, "UTF-8");
			page = (Page) FileUtil.fromJson(json, Page.class);
			return (FavoriteInfo) FileUtil.fromJson(json, FavoriteInfo.class);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(FavoriteInfo loaded) {
		activity.loadView.setVisibility(View.GONE);
		// Any one of these being missing counts as failure, for example JSON with no html field.
		if (loaded == null || page == null || page.html == null) {
			activity.showMessage(LoadChannelTask.LOAD_FAILED);
			return;
		}
		// The stored article keeps the url it was requested with, whatever the JSON says.
		loaded.url = activity.url;
		activity.article = loaded;
		if (!activity.isFavoriteList) {
			activity.showState(loaded);
		}
		// The title is filled only when none was passed in, so a caller's title wins.
		if (activity.titleView.getText().length() == 0) {
			activity.titleView.setText(loaded.title);
		}
		activity.commentUrl = page.commenturl;
		activity.postCommentUrl = page.postcommenturl;
		activity.commentButton.setVisibility(StringUtils.isEmpty(page.commenturl) ? View.INVISIBLE : View.VISIBLE);
		// baseUrl lets relative links and images in the HTML resolve.
		activity.webView.loadDataWithBaseURL(page.baseUrl, page.html, "text/html", "utf-8", null);
	}
}
