package com.valrerel.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.util.AppHelper;
import com.valrerel.app.json.ChannelInfo;
import com.umeng.update.UmengUpdateAgent;

/**
 * 应用中各页面的基类
 */
public class BaseActivity extends FragmentActivity {

	/** 当前页面 */
	public Context context = this;

	private View menuLayout;
	private LinearLayout menuList;
	private boolean userCenterEntry;
	private boolean userListEntry;

	/**
	 * The screen's menu: the title bar's menuButton opens menu_layout, whose entries open the channels
	 * of MainApp.channels (each with its three-tab list beside it), search and families, then what
	 * initMenuUserCenter and initMenuUserList add. A tap beside the entries closes it.
	 */
	public void initMenu() {
		menuLayout = findViewById(R.id.menu_layout);
		menuList = (LinearLayout) findViewById(R.id.menu_list);
		View button = findViewById(R.id.menuButton);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		menuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuLayout.setVisibility(View.GONE);
			}
		});
	}

	/** Adds 个人中心: the user's profile, or the sign-in when signed out. */
	public void initMenuUserCenter() {
		userCenterEntry = true;
	}

	/** Adds 附近的人 (people nearby). */
	public void initMenuUserList() {
		userListEntry = true;
	}

	/**
	 * Builds the entries each time it opens: the channels arrive with the chat room after start.
	 */
	public void showMenu() {
		menuList.removeAllViews();
		for (ChannelInfo channel : MainApp.getInstance().channels) {
			addMenuItem(channel.name, channelIntent(ArticleListActivity.class, channel), channelIntent(ArticleTabListActivity.class, channel));
		}
		addMenuItem("搜索", new Intent(this, SearchActivity.class), null);
		addMenuItem("家族", new Intent(this, FamilyActivity.class), null);
		if (userCenterEntry) {
			addMenuItem("个人中心", null, null);
		}
		if (userListEntry) {
			addMenuItem("附近的人", new Intent(this, PeopleNearActivity.class), null);
		}
		menuLayout.setVisibility(View.VISIBLE);
	}

	private Intent channelIntent(Class<?> screen, ChannelInfo channel) {
		Intent intent = new Intent(this, screen);
		intent.putExtra("channel_id", channel.id);
		intent.putExtra("channel_name", channel.name);
		intent.putExtra("channel_url", channel.url);
		return intent;
	}

	/** An entry that opens intent (null: the user center), and beside it one that opens more. */
	private void addMenuItem(String title, Intent intent, Intent more) {
		View item = getLayoutInflater().inflate(R.layout.left_menu_item, menuList, false);
		((TextView) item.findViewById(R.id.menu_item_title)).setText(title);
		item.setOnClickListener(new MenuClickListener(intent));
		if (more != null) {
			View moreView = item.findViewById(R.id.menu_item_more);
			moreView.setVisibility(View.VISIBLE);
			moreView.setOnClickListener(new MenuClickListener(more));
		}
		menuList.addView(item);
	}

	private class MenuClickListener implements View.OnClickListener {
		private final Intent intent;

		MenuClickListener(Intent intent) {
			this.intent = intent;
		}

		@Override
		public void onClick(View v) {
			menuLayout.setVisibility(View.GONE);
			if (intent != null) {
				startActivity(intent);
			} else if (AppSession.isLogin) {
				AppHelper.openUserCenter(BaseActivity.this, 0);
			} else {
				AppHelper.openLogin(BaseActivity.this);
			}
		}
	}

	public void showToast(String message, int duration) {
		Toast.makeText(this, message, duration).show();
	}

	public void showMessage(String message) {
		showToast(message, Toast.LENGTH_SHORT);
	}

	/** 检查更新，结果由 UpdateCheckListener 提示 */
	public void checkUpdate() {
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
		UmengUpdateAgent.update(this);
	}

	/**
	 * 退出登录：清除保存的登录凭证与登录状态，并广播 LoginOutSuccess
	 */
	public void logout() {
		MainApp.getInstance().accountManager.saveAccessKey("");
		AppHelper.clearLoginState(this);
		AppHelper.onEvent(this, "com.jalnorix.bbs.action.LoginOutSuccess");
	}
}
