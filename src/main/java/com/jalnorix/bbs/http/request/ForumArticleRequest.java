package com.jalnorix.bbs.http.request;

import android.content.Context;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.core.HttpTask;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.http.response.PublishResponse;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The posts of one board and type, by pages of PAGE_SIZE from page 0; a post, its replies, and
 * publishing.
 */
public class ForumArticleRequest extends BaseHttpRequest {

	private static final int PAGE_SIZE = 20;

	private String forumId;
	private int typeId;
	private List<Article> articles = new ArrayList<Article>();

	public ForumArticleRequest(Context context, String forumId, int typeId) {
		super(context);
		setForumType(forumId, typeId);
	}

	/**
	 * Sets the board and type that loadPage fetches.
	 */
	public void setForumType(String forumId, int typeId) {
		this.forumId = forumId;
		this.typeId = typeId;
	}

	public void loadArticles(String forumId, int typeId, ResponseCallback<ForumInfoListResponse> callback) {
		setForumType(forumId, typeId);
		loadPage(0, callback);
	}

	/**
	 * Page 0 comes from the cache at once (getArticles) and is cached again from the server.
	 */
	public void loadPage(int page, ResponseCallback<ForumInfoListResponse> callback) {
		String url = formatUrl("/Topic?forum=%s&type=%d&page=%d&count=%d", forumId, typeId, page, PAGE_SIZE);
		if (page > 0) {
			load(url, ForumInfoListResponse.class, callback);
			return;
		}
		ForumInfoListResponse cached = loadWithCache(url, "forumArticles_" + forumId + "_" + typeId, ForumInfoListResponse.class, callback);
		if (cached != null && cached.List != null) {
			articles = cached.List;
		}
	}

	/**
	 * @return the cached first page of the last board and type loaded, or an empty list
	 */
	public List<Article> getArticles() {
		return articles;
	}

	/**
	 * One post with its body; the server counts the view.
	 */
	public void loadArticle(String articleId, ResponseCallback<Article> callback) {
		load(formatUrl("/Topic/%s", articleId), Article.class, callback);
	}

	/**
	 * The newest replies of a post, highest floor first.
	 */
	public void loadReplies(String articleId, ResponseCallback<CommentListResponse> callback) {
		load(formatUrl("/Post/%s?count=%d&order=1", articleId, PAGE_SIZE), CommentListResponse.class, callback);
	}

	public void publish(String forumId, int typeId, String title, String body, ResponseCallback<PublishResponse> callback) {
		final String url = formatUrl("/Topic?forum=%s", forumId);
		final Map<String, Object> form = new HashMap<String, Object>();
		form.put("TypeId", typeId);
		form.put("Title", title);
		form.put("Body", body);
		runTask(new HttpTask() {
			@Override
			public Object call() {
				return JsonCache.parse(new HttpHelper().post(url, form), PublishResponse.class);
			}
		}, callback);
	}
}
