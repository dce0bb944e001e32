/*
 * Pages the "Replies" of the profile's user through UserListActivity; each load hands its reply to
 * a new CommentArticlesCallback built on this activity.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts the user replied to (CommentArticlesCallback applies each page).
 */
public class UserCommentArticlesActivity extends UserListActivity {

	/**
	 * Package-visible, so classes in this package such as the callback can reach it.
	 */
	ForumInfoListResponse response;
	List<Article> dataList = new ArrayList<Article>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(userId == 0 ? "我的回复" : "TA的回复", dataList);
	}

	@Override
	void load() {
		api.loadUserArticles(userId, "Replies", page, new CommentArticlesCallback(this));
	}
}
