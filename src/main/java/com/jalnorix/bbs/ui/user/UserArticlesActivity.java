/*
 * Pages the "Topics" of the profile's user through UserListActivity and handles each reply itself;
 * a null reply counts as an empty page.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts.
 */
public class UserArticlesActivity extends UserListActivity implements ResponseCallback<ForumInfoListResponse> {

	private final List<Article> dataList = new ArrayList<Article>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// userId 0, the signed-in user, gets "我的主题"; any other id gets "TA的主题".
		init(userId == 0 ? "我的主题" : "TA的主题", dataList);
	}

	@Override
	void load() {
		api.loadUserArticles(userId, "Topics", page, this);
	}

	@Override
	public void onResponse(ForumInfoListResponse response) {
		showPage(dataList, response == null ? null : response.List, "暂时没有主题");
	}
}
