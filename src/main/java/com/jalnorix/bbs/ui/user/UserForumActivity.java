/*
 * Pages the boards of the profile's user through UserListActivity; each load hands its reply to a
 * new UserForumCallback built on this activity.
 */
package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.http.response.UserForumResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The boards the user resides in (UserForumCallback applies each page).
 */
public class UserForumActivity extends UserListActivity {

	UserForumResponse response;
	List<Forum> dataList = new ArrayList<Forum>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(userId == 0 ? "我的入驻" : "TA的入驻", dataList);
	}

	@Override
	void load() {
		api.loadUserForums(userId, page, new UserForumCallback(this));
	}
}
