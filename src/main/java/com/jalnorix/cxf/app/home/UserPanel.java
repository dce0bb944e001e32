/*
 * Builds the user tab of the tab page. createView inflates the layout, caches its views, starts a
 * background count of the cache size, wires the click handlers, registers the login, logout and
 * register broadcast callbacks and fills in the user info. Those callbacks write directly into the
 * package-visible view fields, so the fields must be assigned before registerReceivers runs.
 * onClick sends taps to login, the user center, logout or cache clearing, or to the about,
 * collection, group or history screen.
 */
package com.jalnorix.cxf.app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.BaseActivity;
import com.valrerel.app.MainApp;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.bbs.widget.TabContent;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.lib.util.ImageLoader;

public class UserPanel extends TabContent implements View.OnClickListener {

	/**
	 * The view fields here without the private modifier are written by the receiver callbacks and
	 * CacheSizeTask in this package.
	 */
	LinearLayout loggedInLayout;
	ImageView avatar;
	ImageView loginIcon;
	TextView nickname;
	TextView level;
	private TextView versionText;
	TextView cacheSizeText;
	private LinearLayout childContainer;
	private Intent intent;

	public UserPanel(MyTabPage tabPage, Context context) {
		super(tabPage, context);
	}

	private void loadCacheSize() {
		new CacheSizeTask(this).execute(new Void[0]);
	}

	private void bindListeners() {
		// Only children at odd indices get a listener. With 7 children the count is 7 / 2 = 3, and
		// children 1, 3 and 5 receive indices 0, 1 and 2.
		int childCount = childContainer.getChildCount() / 2;
		for (int i = 0; i < childCount; i++) {
			View view = childContainer.getChildAt(i * 2 + 1);
			view.setOnClickListener(new IndexClickListener(this, i));
		}

		avatar.setOnClickListener(this);
		rootView.findViewById(R.id.about).setOnClickListener(this);
		rootView.findViewById(R.id.collection).setOnClickListener(this);
		rootView.findViewById(R.id.groups).setOnClickListener(this);
		rootView.findViewById(R.id.logout).setOnClickListener(this);
		rootView.findViewById(R.id.history).setOnClickListener(this);
		rootView.findViewById(R.id.cache).setOnClickListener(this);
		loginIcon.setOnClickListener(this);
	}

	/**
	 * 刷新用户信息
	 */
	public void refreshUserInfo() {
		// Reads the shared login flag and user. When logged in but the user is null, only the
		// visibility changes and the old texts stay.
		if (ReceiverRegistry.isLogin) {
			loginIcon.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			nickname.setVisibility(View.VISIBLE);
			if (ReceiverRegistry.user != null) {
				nickname.setText(ReceiverRegistry.user.Nickname);
				level.setText(ReceiverRegistry.user.Level);
				ImageLoader.loadAvatar(avatar, ReceiverRegistry.user.Avatar);
			}
		} else {
			loginIcon.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			nickname.setVisibility(View.GONE);
		}
	}

	private void registerReceivers() {
		BroadcastReceiver logoutReceiver = AppHelper.registerReceiver(context, "com.jalnorix.bbs.action.LoginOutSuccess", new LogoutReceiver(this));
		BroadcastReceiver registerReceiver = AppHelper.registerReceiver(context, "com.jalnorix.bbs.action.RegisterSuccess", new RegisterReceiver(this));
		BroadcastReceiver loginReceiver = AppHelper.registerReceiver(context, "com.jalnorix.bbs.action.LoginSuccess", new LoginReceiver(this));

		// The receivers returned by AppHelper are kept in the shared ReceiverRegistry list, since
		// this panel holds no reference to them itself.
		ReceiverRegistry.receivers.add(loginReceiver);
		ReceiverRegistry.receivers.add(logoutReceiver);
		ReceiverRegistry.receivers.add(registerReceiver);
	}

	private void clearCache() {
		new CacheClearTask(this).execute(new Void[0]);
	}

	@Override
	public View createView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_user, null);

		childContainer = (LinearLayout) rootView.findViewById(R.id.childContainer);
		loginIcon = (ImageView) rootView.findViewById(R.id.loginIcon);
		avatar = (ImageView) rootView.findViewById(R.id.avatar);
		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.loggedIn);
		nickname = (TextView) rootView.findViewById(R.id.nickname);
		level = (TextView) rootView.findViewById(R.id.level);

		versionText = (TextView) rootView.findViewById(R.id.version);
		// initVersion runs first, and the label then shows versionName prefixed with V.
		MainApp.initVersion();
		versionText.setText("V" + MainApp.versionName);

		cacheSizeText = (TextView) rootView.findViewById(R.id.cacheSize);

		// The order matters: every view field is looked up above before the cache task, listeners
		// and receivers can touch it, and refreshUserInfo then sets the first login state.
		loadCacheSize();
		bindListeners();
		registerReceivers();
		refreshUserInfo();

		return rootView;
	}

	@Override
	public void refresh() {
		refreshUserInfo();
	}

	@Override
	public void destroy() {
		super.destroy();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatar: {
			// 如果已经登录，跳转到个人中心，否则跳转到登录界面
			if (ReceiverRegistry.isLogin) {
				AppHelper.openUserCenter(context, 0);
			} else {
				AppHelper.openLogin(context);
			}
			break;
		}
		case R.id.loginIcon: {
			AppHelper.openLogin(context);
			break;
		}
		case R.id.cache: {
			clearCache();
			break;
		}
		// Logout casts the panel's context to BaseActivity, so this works only when the context is
		// a BaseActivity; any other context throws a ClassCastException.
		case R.id.logout: {
			((BaseActivity) context).logout();
			break;
		}
		case R.id.about:// 关于
			intent = new Intent(context, AboutActivity.class);
			context.startActivity(intent);
			break;
		case R.id.collection:// 我的收藏
			intent = new Intent(context, CollectionActivity.class);
			context.startActivity(intent);
			break;
		case R.id.groups:// 我的群组
			intent = new Intent(context, GroupActivity.class);
			context.startActivity(intent);
			break;
		case R.id.history:// 播放历史记录
			intent = new Intent(context, HistoryActivity.class);
			context.startActivity(intent);
			break;
		}
	}
	

}
