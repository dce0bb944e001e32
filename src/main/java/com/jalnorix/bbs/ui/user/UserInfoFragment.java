/*
 * Shows a forum user's profile: either the signed-in user's own (no userid extra, so userId is 0)
 * or another user's. onCreateView binds the views and starts a load whose UserInfoCallback stores
 * the result in userInfo and calls updateViews. It then wires clicks to helper listener classes
 * that read and write this fragment's package-private fields. Profile tiles and operate rows share
 * clickGuard, a counter raised on each accepted tap and cleared 500 ms later, so taps in that
 * window are ignored. Check-in and message screens report back through broadcast receivers
 * registered here and removed in onDestroy.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.api.ApiClient;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.lib.util.PreferenceStore;
import com.jalnorix.lib.widget.CircleImageView;

import java.util.List;

public class UserInfoFragment extends Fragment implements View.OnClickListener
{
	private Button editButton;
	Button signButton;
	private Button exitButton;
	private Button sendMsgButton;
	private CircleImageView avatarView;
	private TextView nicknameView;
	private TextView levelView;
	TextView pointsView;
	private TextView goldView;
	private LinearLayout topicLayout;
	private LinearLayout replyLayout;
	private LinearLayout giftLayout;
	private LinearLayout inboxLayout;
	private LinearLayout badgeLayout;
	private LinearLayout joinLayout;
	private LinearLayout tokenLayout;
	private ImageView sexIcon;
	private TextView topicCountView;
	private TextView replyCountView;
	private TextView joinLabel;
	TextView messageCountView;
	RelativeLayout messageLayout;
	private int userId;
	String tag = "UserInfoActiviy";
	ApiClient api;
	Context context;
	/**
	 * The last loaded profile; null until a response arrives or when the load returned nothing.
	 */
	UserInfoResponse userInfo;
	/**
	 * Set in onCreateView from userId; decides which buttons and tiles updateViews shows and
	 * whether UserInfoCallback writes the session.
	 */
	boolean isSelf = true;
	/**
	 * Zero means taps are accepted; startClickCooldown raises it and ClickCooldownReset writes it
	 * back to 0.
	 */
	int clickGuard = 0;

	private LinearLayout operatesContainer;
	/**
	 * One instance serves every operate row; it runs the listener stored in the tapped view's tag.
	 */
	private View.OnClickListener itemClickListener = new OperateItemClickListener(this);

	/**
	 * The same instance handles both own-profile and other-user loads.
	 */
	private ResponseCallback<UserInfoResponse> userInfoCallback = new UserInfoCallback(this);

	private View.OnClickListener exitClickListener = new ExitClickListener(this);

	private View.OnClickListener signClickListener = new SignClickListener(this);


	private View.OnClickListener editClickListener = new EditInfoClickListener(this);

	private View.OnClickListener messageClickListener = new PrivateMessageClickListener(this);

	/**
	 * Appends one view per registered operate item, in list order, to operatesContainer; it needs
	 * bindViews to have found the container first.
	 */
	private void addOperateViews()
	{
		UserOperateItems operates = UserOperateItems.getInstance();
		List<View> operateViews = operates.buildOperateViews(this.context);
		for (View view : operateViews)
		{
			view.setOnClickListener(this.itemClickListener);
			this.operatesContainer.addView(view);
		}
	}

	/**
	 * Must run before the other setup steps, since each of them dereferences these fields.
	 */
	private void bindViews(View v)
	{
		this.editButton = ((Button)v.findViewById(R.id.userinfo_btn_edit));
		this.signButton = ((Button)v.findViewById(R.id.userinfo_btn_sign));
		this.exitButton = ((Button)v.findViewById(R.id.userinfo_btn_exit));
		this.sendMsgButton = ((Button)v.findViewById(R.id.userinfo_btn_sendmsg));
		this.nicknameView = ((TextView)v.findViewById(R.id.userinfo_tv_nickname));
		this.levelView = ((TextView)v.findViewById(R.id.userinfo_tv_lv));
		this.pointsView = ((TextView)v.findViewById(R.id.userinfo_tv_jifen));
		this.goldView = ((TextView)v.findViewById(R.id.userinfo_tv_chaopiao));
		this.avatarView = ((CircleImageView)v.findViewById(R.id.userinfo_civ_ico));
		this.replyLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_huifu));
		this.topicLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_zhiti));
		this.giftLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_libao));
		this.inboxLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_xiaoxi));
		this.badgeLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_xunzhang));
		this.joinLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_ruzhu));
		this.tokenLayout = ((LinearLayout)v.findViewById(R.id.userinfo_ll_shishouqi));
		this.sexIcon = ((ImageView)v.findViewById(R.id.userinfo_iv_sex));
		this.topicCountView = ((TextView)v.findViewById(R.id.userinfo_tv_zhuti));
		this.replyCountView = ((TextView)v.findViewById(R.id.userinfo_tv_huifu));
		this.joinLabel = ((TextView)v.findViewById(R.id.userinfo_tv_ruzhu));
		this.messageCountView = ((TextView)v.findViewById(R.id.userinfo_tv_msg));
		this.messageLayout = ((RelativeLayout)v.findViewById(R.id.userinfo_rl_msg));
		this.operatesContainer = ((LinearLayout)v.findViewById(R.id.userinfo_ll_operates));
	}

	// Blocks further clicks until the guard is reset 500 ms later
	final void startClickCooldown()
	{
		// The guard stays positive until the posted reset runs; the reset writes 0 instead of
		// decrementing, so one reset reopens taps even after several increments.
		this.clickGuard += 1;
		// new Handler() binds to the calling thread's looper, which is the UI thread that
		// delivered the click.
		new Handler().postDelayed(new ClickCooldownReset(this), 500L);
	}

	/**
	 * The own profile goes through loadMyInfo with no loading dialog; another user's profile shows
	 * the loading dialog, which UserInfoCallback dismisses.
	 */
	final void loadUserInfo()
	{
		if (this.userId == 0)
		{
			// loadMyInfo's return value lands in userInfo at once; UserInfoCallback overwrites it
			// with the response.
			this.userInfo = this.api.loadMyInfo(this.userInfoCallback);
		}
		else
		{
			LoadingDialog.show(this.context, true);
			this.api.loadUserInfo(this.userId, this.userInfoCallback);
		}
	}

	/**
	 * Hides all four buttons first, so a repeated call after an edit or a check-in reload reflects
	 * only the current state.
	 */
	final void updateViews()
	{
		this.editButton.setVisibility(View.GONE);
		this.exitButton.setVisibility(View.GONE);
		this.signButton.setVisibility(View.GONE);
		this.sendMsgButton.setVisibility(View.GONE);
		// With no profile loaded, nothing past the reset runs, so the text fields keep whatever
		// they already show.
		if (this.userInfo != null)
		{
			if (this.isSelf)
			{
				this.editButton.setVisibility(View.VISIBLE);
				this.exitButton.setVisibility(View.VISIBLE);
				if (this.userInfo.HasCheckin)
					this.signButton.setVisibility(View.GONE);
				else
					this.signButton.setVisibility(View.VISIBLE);
				// Badge total, e.g. 2 private plus 3 system shows 5; a total of 0 hides the badge.
				int count = this.userInfo.UnreadPrivateMessageCount + this.userInfo.UnreadSystemMessageCount;
				if (count != 0)
				{
					this.messageLayout.setVisibility(View.VISIBLE);
					this.messageCountView.setText(count + "");
				}
				else {
					this.messageLayout.setVisibility(View.GONE);
				}
			}
			else {
				// Other users get the send-message button and the _ta label strings, and lose the
				// token, inbox and gift tiles.
				this.sendMsgButton.setVisibility(View.VISIBLE);
				this.topicCountView.setText(getString(R.string.userinfo_zhiti_ta));
				this.replyCountView.setText(getString(R.string.userinfo_huifu_ta));
				this.joinLabel.setText(getString(R.string.userinfo_ruzhu_ta));
				this.tokenLayout.setVisibility(View.GONE);
				this.inboxLayout.setVisibility(View.GONE);
				this.giftLayout.setVisibility(View.GONE);
			}

			this.nicknameView.setText(this.userInfo.Nickname);
			this.levelView.setText(String.format(this.context.getString(R.string.userinfo_lv), this.userInfo.Level));
			this.pointsView.setText(this.userInfo.Point + "");
			// A zero balance prints "0" instead of Java's "0.0"; any other value prints as
			// concatenated, e.g. 12.5 gives "12.5".
			this.goldView.setText(this.userInfo.Gold == 0.0D ? "0" : this.userInfo.Gold + "");
			// Gender 1 selects the men icon; every other value, including 0, selects the women
			// icon.
			this.sexIcon.setBackgroundResource(this.userInfo.Gender == 1 ? R.drawable.userinfo_sex_men : R.drawable.userinfo_sex_women);
			ImageLoader.getInstance().displayImage(this.userInfo.Avatar, this.avatarView);
		}
	}

	/**
	 * Tiles route to this fragment's onClick, which dispatches by view id; buttons get their
	 * dedicated listener objects.
	 */
	private void bindClickListeners()
	{
		this.editButton.setOnClickListener(this.editClickListener);
		this.inboxLayout.setOnClickListener(this);
		this.replyLayout.setOnClickListener(this);
		this.giftLayout.setOnClickListener(this);
		this.joinLayout.setOnClickListener(this);
		this.tokenLayout.setOnClickListener(this);
		this.badgeLayout.setOnClickListener(this);
		this.topicLayout.setOnClickListener(this);
		this.exitButton.setOnClickListener(this.exitClickListener);
		this.signButton.setOnClickListener(this.signClickListener);
		this.sendMsgButton.setOnClickListener(this.messageClickListener);
	}

	/**
	 * Passes userId unchanged, 0 for the own profile, in the same way as the other open methods
	 * below.
	 */
	private void openPosts()
	{
		Intent intent = new Intent(this.context, UserArticlesActivity.class);
		intent.putExtra("userid", this.userId);
		startActivity(intent);
	}

	private void openComments()
	{
		Intent intent = new Intent(this.context, UserCommentArticlesActivity.class);
		intent.putExtra("userid", this.userId);
		startActivity(intent);
	}

	private void showGiftNotice()
	{
		AppHelper.showToast(this.context, "该功能正在实现");
	}

	/**
	 * Registers a new UnreadSystemMessageReceiver for the read broadcast on every tap; onDestroy
	 * removes it by action name.
	 */
	private void openMessages()
	{
		Intent intent = new Intent(this.context, MessageActivity.class);
		intent.putExtra("userid", this.userId);
		startActivity(intent);
		AppHelper.registerReceiver(this.context, "com.jalnorix.bbs.action.UserMsgRead", new UnreadSystemMessageReceiver(this));
	}

	private void showBadgeNotice()
	{
		AppHelper.showToast(this.context, "该功能正在实现");
	}

	private void openJoinedForums()
	{
		Intent intent = new Intent(this.context, UserForumActivity.class);
		intent.putExtra("userid", this.userId);
		startActivity(intent);
	}

	/**
	 * Called from the tile and from SignCallback after a successful sign; CheckinReceiver reloads
	 * the profile when the web check-in broadcasts back.
	 */
	final void checkIn()
	{
		AppHelper.openWebCheckin(this.context);
		AppHelper.registerReceiver(this.context, "com.jalnorix.bbs.action.WebCheckin", new CheckinReceiver(this));
	}

	/**
	 * Clears the stored AccessKey and the session fields locally, then fires the logout events; it
	 * sends nothing to the server, so callers follow it with api.logout.
	 */
	final void logout()
	{
		PreferenceStore store = PreferenceStore.getInstance(this.context);
		store.putString("AccessKey", "");
		AppSession.accessKey = "";
		AppSession.user = null;
		AppSession.isLogin = false;
		AppSession.unreadNotifier.setUnreadCount(-1);
		AppSession.unreadNotifier.notifyChanged();
		AppHelper.showToast(this.context, "已退出登录");
		AppHelper.onEvent(this.context, "com.jalnorix.bbs.action.WebCheckinMain");
		AppHelper.clearLoginState(this.context);
		AppHelper.onEvent(this.context, "com.jalnorix.bbs.action.LoginOutSuccess");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 1110 is the request code EditInfoClickListener uses; the reload runs only when the edit
		// screen sent back isEdited true.
		if ((requestCode == 1110) && (data != null) && data.getBooleanExtra("isEdited", false))
			this.loadUserInfo();
	}

	public void onClick(View v)
	{
		// Taps that arrive while the guard is positive are dropped entirely and do not restart the
		// cooldown.
		if (this.clickGuard <= 0)
		{
			if (v.getId() == R.id.userinfo_ll_zhiti)
				this.openPosts();
			else if (v.getId() == R.id.userinfo_ll_huifu)
				this.openComments();
			else if (v.getId() == R.id.userinfo_ll_libao)
				this.showGiftNotice();
			else if (v.getId() == R.id.userinfo_ll_xiaoxi)
				this.openMessages();
			else if (v.getId() == R.id.userinfo_ll_xunzhang)
				this.showBadgeNotice();
			else if (v.getId() == R.id.userinfo_ll_ruzhu)
				this.openJoinedForums();
			else if (v.getId() == R.id.userinfo_ll_shishouqi)
				this.checkIn();
			// Runs for any view id, including ids not listed above, so every accepted tap starts
			// the 500 ms cooldown.
			this.startClickCooldown();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with a null parent, so no layout params from a container are applied to the
		// root.
		View v = inflater.inflate(R.layout.fragment_forum_userinfo, null);
		this.context = getActivity();
		// A missing userid extra defaults to 0, which selects the own profile.
		this.userId = getActivity().getIntent().getIntExtra("userid", 0);
		this.isSelf = (this.userId == 0);
		this.api = new ApiClient(this.context);
		bindViews(v);
		// Must follow bindViews, because its callback calls updateViews; the direct updateViews
		// call right after shows whatever userInfo holds at this point.
		loadUserInfo();
		updateViews();
		bindClickListeners();
		addOperateViews();
		return v;
	}

	/**
	 * Removes both receivers by action name, matching the registrations made in openMessages and
	 * checkIn.
	 */
	public void onDestroy()
	{
		super.onDestroy();
		AppHelper.unregisterReceiver(this.context, "com.jalnorix.bbs.action.WebCheckin");
		AppHelper.unregisterReceiver(this.context, "com.jalnorix.bbs.action.UserMsgRead");
	}
}
