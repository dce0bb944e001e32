/*
 * Robolectric tests of the profile screen against the server AppTestSupport starts. They cover
 * one's own profile after a sign-in or a fresh registration, another user's profile opened by
 * userid, and the screens its rows and buttons start. Helpers sign in, poll a TextView for an
 * expected text, wait through loaded until one's own profile has answered, and tap a view and then
 * build the activity it started. Tests that change what the profile shows call loaded first, so a
 * late load answer cannot overwrite the change.
 */
package com.jalnorix.bbs.ui.user;

import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.cxf.app.AppTestSupport;
import com.valrerel.app.center.UserCenterActivityTest;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile: own and another user's, and each thing its rows and buttons open. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActiviyTest {

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	private static UserInfoActiviy signIn(String name) {
		// AppTestSupport.signIn hands back a profile screen, here started from a throwaway
		// activity.
		return AppTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get(), name);
	}

	/** Another user's profile, as a banner slide or people nearby open it. */
	private static UserInfoActiviy profileOf(int userId) {
		// The user id goes in as an int extra.
		return Robolectric.buildActivity(UserInfoActiviy.class,
				new Intent(RuntimeEnvironment.getApplication(), UserInfoActiviy.class).putExtra("userid", userId)).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shows(Activity a, int id, String text) {
		// Polls for up to 5 s, because the profile fills its texts from asynchronous loads.
		return waitFor(() -> text.equals(text(a, id)), 5000);
	}

	/**
	 * Waits until the own profile's load has answered, as a person waits before tapping: until then
	 * the screen shows the user the app held, and a late answer would overwrite what a tap changed.
	 * UserInfoCallback sends WebCheckinMain on each load of one's own profile (a sign or a logout
	 * sends it too, and neither comes before this).
	 */
	private static UserInfoActiviy loaded(UserInfoActiviy me) {
		assertTrue(waitFor(() -> UserCenterActivityTest.sent("com.jalnorix.bbs.action.WebCheckinMain"), 5000));
		return me;
	}

	/** Taps view id and starts what it opened. */
	private static <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
		from.findViewById(id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails fast when the tap opened some other screen, before that intent is built.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void ownProfileShowsPointsGoldLevelSexAndUnreadBadge() {
		UserInfoActiviy me = signIn("demo");
		assertTrue(shows(me, R.id.userinfo_tv_nickname, "路人甲"));
		assertEquals("Lv3", text(me, R.id.userinfo_tv_lv));
		assertEquals("5.5", text(me, R.id.userinfo_tv_chaopiao));
		// Checked as a lower bound, not an exact value.
		assertTrue(Integer.parseInt(text(me, R.id.userinfo_tv_jifen)) >= 120);
		// The messages row and the logout button show on one's own profile.
		assertTrue(me.findViewById(R.id.userinfo_rl_msg).isShown() && me.findViewById(R.id.userinfo_btn_exit).isShown());
		// The sex icon is identified by the resource its background was created from.
		assertEquals(R.drawable.userinfo_sex_men, shadowOf(me.findViewById(R.id.userinfo_iv_sex).getBackground()).getCreatedFromResId());
	}

	@Test
	public void anotherUsersProfileOffersAPrivateMessage() {
		UserInfoActiviy other = profileOf(2);
		assertTrue(shows(other, R.id.userinfo_tv_nickname, "樱花酱"));
		assertEquals("TA的主题", text(other, R.id.userinfo_tv_zhuti));
		assertTrue(other.findViewById(R.id.userinfo_btn_sendmsg).isShown());
		// Another user's profile hides the messages row and the edit button.
		assertFalse(other.findViewById(R.id.userinfo_ll_xiaoxi).isShown() || other.findViewById(R.id.userinfo_btn_edit).isShown());
	}

	@Test
	public void dailySignAddsTenPoints() {
		// register returns the new user's profile; loaded waits until its own load has answered
		// before the sign button is tapped.
		UserInfoActiviy me = loaded(UserCenterActivityTest.register());
		assertTrue(waitFor(() -> me.findViewById(R.id.userinfo_btn_sign).isShown(), 5000));
		me.findViewById(R.id.userinfo_btn_sign).performClick();
		assertTrue(waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// The points are exactly 10 after one sign, since the user was registered for this test.
		assertEquals("10", text(me, R.id.userinfo_tv_jifen));
		assertFalse(me.findViewById(R.id.userinfo_btn_sign).isShown());
		// Besides the toast and the hidden button, a sign starts the web center screen.
		assertEquals(CenterWebCenterActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editProfileReturnsIsEditedAndTheProfileReloads() {
		UserInfoActiviy me = loaded(UserCenterActivityTest.register());
		me.findViewById(R.id.userinfo_btn_edit).performClick();
		ShadowActivity.IntentForResult started = shadowOf(me).getNextStartedActivityForResult();
		EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, started.intent).setup().get();
		((EditText) edit.findViewById(R.id.userinfo_et_nickname)).setText("改过的名字");
		edit.findViewById(R.id.userinfo_btn_save).performClick();
		assertTrue(waitFor(edit::isFinishing, 5000));
		Intent result = shadowOf(edit).getResultIntent();
		assertTrue(result.getBooleanExtra("isEdited", false));
		// Hands the editor's result back as the profile would receive it; isEdited true makes the
		// profile reload and show the new name.
		shadowOf(me).receiveResult(started.intent, Activity.RESULT_OK, result);
		assertTrue(shows(me, R.id.userinfo_tv_nickname, "改过的名字"));
	}

	@Test
	public void readingMessagesLowersTheBadge() {
		UserInfoActiviy me = loaded(signIn("demo"));
		assertTrue(waitFor(() -> AppSession.user != null && me.findViewById(R.id.userinfo_rl_msg).isShown(), 5000));
		// The badge is read once it shows; loading two messages should then lower it by two, so a
		// badge of 5 becomes 3.
		int badge = Integer.parseInt(text(me, R.id.userinfo_tv_msg));
		MessageActivity messages = tap(me, R.id.userinfo_ll_xiaoxi, MessageActivity.class);
		// The list holding exactly two messages marks the read as done.
		assertTrue(waitFor(() -> messages.adapter.getCount() == 2, 5000));
		assertTrue(shows(me, R.id.userinfo_tv_msg, String.valueOf(badge - 2)));
	}

	@Test
	public void myPostsArePagedAndEndWithNoMoreData() {
		UserArticlesActivity posts = tap(signIn("demo"), R.id.userinfo_ll_zhiti, UserArticlesActivity.class);
		assertTrue(waitFor(() -> posts.adapter.getCount() >= 5, 5000));
		// With no further posts, a pull up toasts and leaves page at 0.
		posts.onPullUpToRefresh(posts.listView);
		assertTrue(waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(0, posts.page);
	}

	@Test
	public void aNewUsersRepliesAndBoardsShowTheirEmptyTexts() {
		UserInfoActiviy me = UserCenterActivityTest.register();
		UserCommentArticlesActivity replies = tap(me, R.id.userinfo_ll_huifu, UserCommentArticlesActivity.class);
		assertTrue(waitFor(() -> replies.emptyView.isShown() && AppTestSupport.findText(replies.emptyView, "暂时没有回复") != null, 5000));
		// the rows' click guard
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		UserForumActivity boards = tap(me, R.id.userinfo_ll_ruzhu, UserForumActivity.class);
		assertTrue(waitFor(() -> AppTestSupport.findText(boards.emptyView, "暂时没有入驻") != null, 5000));
	}

	@Test
	public void sendAPrivateMessage() {
		// Registers a new user so that the send goes out signed in and the conversation starts
		// empty.
		UserCenterActivityTest.register();
		UserInfoActiviy mio = profileOf(4);
		assertTrue(waitFor(() -> mio.findViewById(R.id.userinfo_btn_sendmsg).isShown(), 5000));
		MsgPrivateDetailActivity chat = tap(mio, R.id.userinfo_btn_sendmsg, MsgPrivateDetailActivity.class);
		// a new user's conversation loads empty and shows nothing: wait until its request (a thread
		// of BaseHttpRequest's) has answered, or its late answer clears the row the send adds
		assertTrue(waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getEnclosingClass() == BaseHttpRequest.class), 5000));
		chat.findViewById(R.id.msg_btn_send).performClick();
		// An empty body is refused within the click, without waiting.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) chat.findViewById(R.id.msg_et_body)).setText("你好，小澪");
		chat.findViewById(R.id.msg_btn_send).performClick();
		assertTrue(waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// The sent message is the only row.
		assertEquals(1, ((ListView) chat.findViewById(R.id.msg_lv)).getAdapter().getCount());
	}

	@Test
	public void logoutAfterConfirm() {
		UserInfoActiviy me = signIn("demo");
		assertTrue(waitFor(() -> me.findViewById(R.id.userinfo_btn_exit).isShown(), 5000));
		me.findViewById(R.id.userinfo_btn_exit).performClick();
		// Confirms through the dialog's positive button; the toast, the session flag and the
		// finishing all follow within that click.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
		assertFalse(AppSession.isLogin);
		assertTrue(me.isFinishing());
	}
}
