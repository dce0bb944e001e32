package com.jalnorix.bbs.ui;

import android.os.Bundle;

import com.jalnorix.bbs.R;
import com.valrerel.app.BaseActivity;

/**
 * A forum board: hosts ForumInfoFragment, which reads the Intent's extras ("id" and the rest).
 */
public class ForumListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ForumLauncher puts the board id as an int, a banner slide as a String; the fragment
		// reads a String.
		Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
		if (id != null) {
			getIntent().putExtra("id", id.toString());
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fourm_list);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.layout_forum, new ForumInfoFragment()).commit();
		}
	}
}
