package com.jalnorix.bbs.ui.user;

import android.os.Bundle;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.widget.MyHeaderLayout;
import com.valrerel.app.BaseActivity;

/**
 * Hosts UserInfoFragment: the profile of the "userid" extra, 0 (or none) for the signed-in user.
 */
public class UserInfoActiviy extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_userinfo);
		MyHeaderLayout.bind(this, getIntent().getIntExtra("userid", 0) == 0 ? "个人中心" : "个人资料", new BackClickListener(this));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.userinfo_content, new UserInfoFragment()).commit();
		}
	}
}
