/*
 * Robolectric tests of the forum board activity and its ForumInfoFragment. Each test feeds the
 * board either the intent ForumLauncher.openForum really starts (an int id) or the one a banner
 * slide builds (a String id), so the board must read both. Every test opens a board through
 * openBoard, which waits for the header and first page. The tests then drive tabs, pulls, the
 * clock button and the sub-board strip, and wait on the adapter's row count, toasts and drawables.
 * The open helper keeps activity and board in fields, and reopening replaces them.
 */
package com.jalnorix.bbs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.util.ForumLauncher;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The forum board, started the way ForumLauncher.openForum and a banner slide start it. */
@RunWith(RobolectricTestRunner.class)
public class ForumBoardTest {
	private ForumListActivity activity;
	private ForumInfoFragment board;

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	/** What ForumLauncher.openForum (hobby groups, my groups) starts: an int id. */
	static Intent fromLauncher(int id) {
		// A throwaway host lets the real launcher build the intent, which the host's shadow then
		// hands back unstarted.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ForumLauncher.openForum(host, id);
		return shadowOf(host).getNextStartedActivity();
	}

	/** What a banner slide (SliderViewHolder, Sub bbs, Type fourm) starts: a String id. */
	private static Intent fromSlider(String id) {
		return new Intent(RuntimeEnvironment.getApplication(), ForumListActivity.class).putExtra("id", id);
	}

	/** Starts the board and waits for its header and first page (or its empty text). */
	static ForumInfoFragment openBoard(Intent intent) {
		ForumListActivity a = Robolectric.buildActivity(ForumListActivity.class, intent).setup().get();
		ForumInfoFragment f = (ForumInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_forum);
		// The board is ready once its forum info is set and either a page has loaded or the empty
		// layout shows, as it does for a board with no posts.
		assertTrue(AppTestSupport.waitFor(() -> f.forumInfo != null
				&& (f.pageIndex > 0 || a.findViewById(R.id.layout_empty).isShown()), 5000));
		return f;
	}

	private void open(Intent intent) {
		board = openBoard(intent);
		activity = (ForumListActivity) board.getActivity();
	}

	private void waitRows(int rows) {
		assertTrue(AppTestSupport.waitFor(() -> board.adapter.getCount() == rows, 5000));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private ViewGroup tabs() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hScrollView)).getChildAt(0);
	}

	private int clockImage() {
		// The resource the clock button's background was created from tells the clock's states
		// apart, for example in_selected against clock_selected.
		return shadowOf(activity.findViewById(R.id.btn_clock).getBackground()).getCreatedFromResId();
	}

	@Test
	public void groupOpensBoardWithHeaderHeadlineAndFirstPage() {
		open(fromLauncher(1));
		waitRows(19);
		assertTrue(AppTestSupport.findText(activity.findViewById(R.id.myheader), "星之旅人吧") != null);
		assertEquals("2", text(R.id.tv_settled_count));
		assertEquals("22", text(R.id.tv_invitation_count));
		assertEquals(4, tabs().getChildCount());
		TextSwitcher headline = (TextSwitcher) activity.findViewById(R.id.textSwitcher);
		assertEquals("第一集讨论楼", ((TextView) headline.getCurrentView()).getText().toString());
		headline.performClick();
		Intent article = shadowOf(activity).getNextStartedActivity();
		assertEquals(ForumInfoActivity2.class.getName(), article.getComponent().getClassName());
		assertEquals("3", article.getStringExtra("id"));
	}

	@Test
	public void pullUpPagesToTheLastPageAndPullDownReloads() throws Exception {
		open(fromSlider("1"));
		waitRows(19);
		// With false, the pull loads the next page: 19 rows plus 2 gives 21, and the next pull up
		// finds nothing more.
		AppTestSupport.pull(board.listView, false);
		waitRows(21);
		AppTestSupport.pull(board.listView, false);
		assertTrue(AppTestSupport.waitFor(() -> "没有更多数据！".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// With true, the pull reloads from the first page, dropping the second page's rows and
		// going back to 19.
		AppTestSupport.pull(board.listView, true);
		waitRows(19);
	}

	@Test
	public void typeTabsFilterAndTheCachedTabKeepsItsHeadline() {
		open(fromLauncher(1));
		tabs().getChildAt(2).performClick();
		waitRows(2);
		tabs().getChildAt(0).performClick();
		waitRows(19);
		tabs().getChildAt(2).performClick();
		// The count is read straight after the tap without waiting, so a tab that has already
		// loaded must show its rows from cache at once.
		assertEquals(2, board.adapter.getCount());
		tabs().getChildAt(0).performClick();
		assertEquals(19, board.adapter.getCount());
		assertEquals(2, board.listView.getRefreshableView().getHeaderViewsCount());
	}

	@Test
	public void articleResultUpdatesItsRow() {
		open(fromLauncher(1));
		ListView list = board.listView.getRefreshableView();
		int views = board.articles.get(0).ViewCount;
		// List positions count the header views, so this position is the first article.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		ForumInfoActivity2 article = Robolectric.buildActivity(ForumInfoActivity2.class, request).setup().get();
		assertTrue(AppTestSupport.waitFor(() -> shadowOf(article).getResultIntent() != null, 5000));
		// Feeds the article's own result back to the board, which raises that row's view count by
		// one.
		shadowOf(activity).receiveResult(request, shadowOf(article).getResultCode(), shadowOf(article).getResultIntent());
		View row = board.adapter.getView(0, null, list);
		assertEquals(String.valueOf(views + 1), ((TextView) row.findViewById(R.id.view_count)).getText().toString());
	}

	@Test
	public void clockOpensLoginWhenSignedOutThenResidesAndChecksIn() {
		open(fromLauncher(5));
		activity.findViewById(R.id.btn_clock).performClick();
		// When signed out, the clock opens the login screen instead of acting.
		assertEquals(UserCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		AppTestSupport.signIn(activity, "demo");
		// TypesCanPost filling in shows that the board has reloaded the signed-in user's status; a
		// click before that would still act as signed out.
		assertTrue(AppTestSupport.waitFor(() -> board.forumInfo.UserStatus.TypesCanPost.size() > 0, 5000));
		activity.findViewById(R.id.btn_clock).performClick();
		// The first click resides in the board, shown by the clock_selected image; the second
		// click checks in and reveals the reputation text.
		assertTrue(AppTestSupport.waitFor(() -> clockImage() == R.drawable.clock_selected, 5000));
		activity.findViewById(R.id.btn_clock).performClick();
		assertTrue(AppTestSupport.waitFor(() -> activity.findViewById(R.id.tv_shengwang).isShown(), 5000));
		assertEquals("声望：7", text(R.id.tv_shengwang));
	}

	@Test
	public void publishSignedOutAsksForLogin() {
		open(fromLauncher(1));
		activity.findViewById(R.id.btn_foruminfo_publish).performClick();
		// This is checked without waiting, so the signed-out refusal happens within the click
		// itself.
		assertEquals("请先登录后再发帖", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void subBoardStripOpensRulesAndChildBoardWithTabs() {
		open(fromLauncher(1));
		activity.findViewById(R.id.btn_more).performClick();
		ViewGroup tiles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hScrollView_SubForums)).getChildAt(0);
		assertEquals(3, tiles.getChildCount());
		tiles.getChildAt(0).performClick();
		// The first tile opens a dialog; the third starts a child board, whose id comes as the
		// child_id extra.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tiles.getChildAt(2).performClick();
		Intent child = shadowOf(activity).getNextStartedActivity();
		assertEquals("6", child.getStringExtra("child_id"));

		// Reopening replaces the activity and board fields, so the rest of the test drives the
		// child board.
		open(child);
		assertEquals("暂无数据", ((TextView) ((ViewGroup) activity.findViewById(R.id.layout_empty)).getChildAt(0)).getText().toString());
		// Clears the earlier dialog so that the next check sees only a dialog shown by the child
		// board.
		ShadowAlertDialog.reset();
		activity.findViewById(R.id.btn_more).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The parent board's name in the child's header loads the parent board, which brings back
		// its 19 rows.
		AppTestSupport.findText(activity.findViewById(R.id.myheader), "星之旅人吧").performClick();
		waitRows(19);
		AppTestSupport.findText(activity.findViewById(R.id.myheader), "返回").performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginAndLogoutReloadTheClock() {
		open(fromLauncher(3));
		// Board 3 shows in_selected when signed out, switches to clock_selected after a sign-in,
		// and switches back after logout.
		assertEquals(R.drawable.in_selected, clockImage());
		AppTestSupport.signIn(activity, "sakura");
		assertTrue(AppTestSupport.waitFor(() -> clockImage() == R.drawable.clock_selected, 5000));
		activity.logout();
		assertTrue(AppTestSupport.waitFor(() -> clockImage() == R.drawable.in_selected, 5000));
	}
}
