/*
 * Tests the series detail screen against the stub server, opening it with the extras a list row
 * would give, found by reading the server's full series list. open waits until both the rating and
 * the first comment page have arrived before a test reads anything, and row builds a comment row
 * straight from the adapter. Before each test, fresh favourite and history stores go into
 * MainActivity's static fields, because the screen writes to them. Several tests sign in midway as
 * "demo" or change server state through HttpHelper to act as another device would.
 */
package com.jalnorix.cxf.app.newfan;

import static com.jalnorix.cxf.app.AppTestSupport.findText;
import static com.jalnorix.cxf.app.AppTestSupport.signIn;
import static com.jalnorix.cxf.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnorix.bbs.app.AppSession;
import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.NewFanEntity;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.jalnorix.lib.util.HttpHelper;
import com.jalnorix.lib.util.JsonCache;
import com.talnelin.heartstoneyp.activity.PlayerActivity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.valrerel.app.WebActivity;
import com.valrerel.app.center.UserCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.ImagePagerActivity;

/** The series detail, opened with the extras NewFanListItemClick gives. */
@RunWith(RobolectricTestRunner.class)
public class NewFanDetailActivityTest {

	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void server() {
		AppTestSupport.start();
	}

	@Before
	public void theStoresMainActivityMakes() {
		MainActivity.newFanStore = new FavoriteNewFanList();
		MainActivity.newFanVideoStore = new PlayHistoryList();
	}

	/** The series' row of the server's full list, as NewFanListItemClick puts it in the Intent. */
	private static Intent tap(int bbsid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFanDetailActivity.class);
		// A bbsid that is not in the list leaves the Intent without any extras.
		for (NewFan fan : JsonCache.parse(new HttpHelper("http://api.animeportal.example/index.php?c=acg&a=lists&all=1&limit=50").get(), NewFanEntity.class).posts) {
			if (fan.bbsid == bbsid) intent.putExtra("url", fan.url).putExtra("title", fan.title).putExtra("bbsid", fan.bbsid).putExtra("videoall", fan.video).putExtra("videoinfo", fan.video_info);
		}
		return intent;
	}

	private static NewFanDetailActivity open(int bbsid) {
		NewFanDetailActivity a = Robolectric.buildActivity(NewFanDetailActivity.class, tap(bbsid)).setup().get();
		// A count text ending in "人" marks the rating as loaded; a non-empty goodReplies or a
		// visible empty view marks the comments as loaded.
		assertTrue(waitFor(() -> text(a, R.id.ratingCountText).endsWith("人") && (!a.goodReplies.isEmpty() || a.emptyView.isShown()), 5000));
		return a;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(NewFanDetailActivity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static View row(NewFanDetailActivity a, int position) {
		// The row is a new view that is not attached to the list, so tests can read and click it
		// whatever is on screen.
		return a.commentAdapter.getView(position, null, a.commentList.getRefreshableView());
	}

	private static String started(NewFanDetailActivity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static void rate(NewFanDetailActivity a, int stars) {
		// The view tagged "comment" opens the rating dialog; the stars are set on its RatingBar
		// and confirmed with its OK button.
		a.findViewById(android.R.id.content).findViewWithTag("comment").performClick();
		((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(stars);
		ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
	}

	/** Scrolls the comment list to its end and drags it up, as a finger does. */
	private static void pullUp(NewFanDetailActivity a) {
		ListView list = a.commentList.getRefreshableView();
		// At most 100 half-height scrolls are tried, so a list that keeps growing cannot keep the
		// loop running forever.
		for (int i = 0; i < 100 && list.canScrollList(1); i++) list.scrollListBy(list.getHeight() / 2);
		long t = SystemClock.uptimeMillis();
		// Events run upward in 30-pixel steps from 10 pixels above the list's bottom: on a
		// 600-high list that is DOWN at 590, MOVEs down to -250, then UP at -280, after which -310
		// ends the loop because it is not above -300.
		for (int y = list.getHeight() - 10, action = MotionEvent.ACTION_DOWN; y > -300; y -= 30, action = y < -270 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE) {
			a.commentList.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
		}
	}

	@Test
	public void detailShowsTheSeries() {
		NewFanDetailActivity a = open(9001);
		assertTrue(text(a, R.id.descText).endsWith("背后的秘密。") && text(a, R.id.typeText).contains("类型：冒险/奇幻"));
		// Each cast name is followed by a space, the last one included.
		assertEquals("林晓 白石遥 陈默 ", text(a, R.id.castText));
		assertEquals("3人 总评分(4.0)： 星之旅人", text(a, R.id.ratingCountText) + " " + text(a, R.id.scoreOfUserLabel) + " " + text(a, R.id.titleText));
		assertEquals(12, a.videoAdapter.getCount());
		assertNotNull(findText(a.sortContainer, "PV(2)"));
	}

	@Test
	public void entryWithoutUrlClosesTheScreen() {
		// a timetable entry whose url is missing, as ItemHolder.openDetail passes it
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFanDetailActivity.class).putExtra("url", (String) null).putExtra("title", "远方的钟声").putExtra("bbsid", 9006);
		// With a null url, the screen must have called finish by the time it has been created and
		// destroyed.
		assertTrue(Robolectric.buildActivity(NewFanDetailActivity.class, intent).create().destroy().get().isFinishing());
	}

	@Test
	public void offlineDetailSaysSo() {
		// Clearing the active network makes the screen see no connection, so it reports the
		// failure in a toast.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(NewFanDetailActivity.class, tap(9001)).setup();
		assertEquals("加载数据失败！请检查网络连接是否可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sortTabFiltersAndEpisodePlays() {
		NewFanDetailActivity a = open(9001);
		TextView episodes = (TextView) findText(a.sortContainer, "正片(12)"), trailers = (TextView) findText(a.sortContainer, "PV(2)");
		// the first tab shows as selected from the start, in the colours a tap gives
		assertEquals(0xFFE84A7F, episodes.getCurrentTextColor());
		assertEquals(0xFF333333, trailers.getCurrentTextColor());
		trailers.performClick();
		assertEquals(0xFF333333, episodes.getCurrentTextColor());
		assertEquals(0xFFE84A7F, trailers.getCurrentTextColor());
		assertEquals(2, a.videoAdapter.getCount());
		a.videoAdapter.getView(0, null, null).performClick();
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
		// Playing a trailer starts the player with its acId, name and URL, all checked in one
		// joined string.
		assertEquals("9001-101 星之旅人PV1 http://media.example/video/9001-101.mp4", play.getStringExtra("acId") + " " + play.getStringExtra("video_name") + " " + play.getStringExtra("url"));
		// The play is recorded as one entry in the history store installed by the Before method.
		assertEquals(1, MainActivity.newFanVideoStore.size());
	}

	@Test
	public void noEpisodesSaysSoAndClosesTheLoadingDialog() {
		NewFanDetailActivity a = open(9007);
		a.findViewById(android.R.id.content).findViewWithTag("play").performClick();
		assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
		// The loading dialog opened for the play must be closed again when there is nothing to
		// play.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void favouriteAndUnfavourite() {
		NewFanDetailActivity a = open(9002);
		View star = a.findViewById(R.id.collectionIcon);
		star.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(star.isSelected() && new FavoriteNewFanList().containsBbsid(9002));
		star.performClick();
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		// Each click toggles both the star's selected state and the stored favourite.
		assertFalse(star.isSelected() || new FavoriteNewFanList().containsBbsid(9002));
		// the system brought the app back on this screen, without MainActivity's stores
		MainActivity.newFanStore = null;
		star.performClick();
		// With the static store gone, the screen must still save the favourite where a fresh
		// FavoriteNewFanList can read it.
		assertTrue(star.isSelected() && new FavoriteNewFanList().containsBbsid(9002));
	}

	@Test
	public void rateOnceSignedIn() {
		NewFanDetailActivity a = open(9004);
		assertTrue(waitFor(() -> a.noRatingText.isShown(), 5000));
		rate(a, 4);
		// While signed out, rating opens the sign-in screen instead of sending.
		assertEquals(UserCenterActivity.class.getName(), started(a));
		signIn(a, "demo");
		// at a user's pace: the screen's reload after the sign-in has answered
		waitFor(() -> false, 500);
		rate(a, 4);
		assertTrue(waitFor(() -> "总评分(4.0)：".equals(text(a, R.id.scoreOfUserLabel)), 5000));
		// This account's rating raises the count to 1, and its 4 stars become the total of 4.0.
		assertEquals("评分成功 1人", ShadowToast.getTextOfLatestToast() + " " + text(a, R.id.ratingCountText));
		NewFanDetailActivity again = open(9004);
		// A newly opened screen must show the user's own rating of 4 together with its rating
		// layout.
		assertTrue(waitFor(() -> "我的评分(4)：".equals(text(again, R.id.scoreRateCount)) && again.ratingLayout.isShown(), 5000));
	}

	@Test
	public void commentTabsAndPagingToTheEnd() {
		NewFanDetailActivity a = open(9001);
		assertEquals(20, a.commentAdapter.getCount());
		assertEquals("观星台那段封神", text(row(a, 0), R.id.reply_count));
		a.latestCommentTab.performClick();
		assertTrue(waitFor(() -> a.replies.size() == 20, 5000));
		assertEquals("已经二刷", text(row(a, 0), R.id.reply_count));
		pullUp(a);
		// The first page holds 20 comments and one pull adds the last 2, so 20 + 2 = 22; a second
		// pull finds none and says so.
		assertTrue(waitFor(() -> a.commentAdapter.getCount() == 22, 5000));
		pullUp(a);
		assertTrue(waitFor(() -> "没有更多评论".equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	@Test
	public void likeOnceSignedInAndCommentsReload() {
		NewFanDetailActivity a = open(9001);
		row(a, 0).findViewById(R.id.laud_image).performClick();
		// While signed out, the like button shows a toast and opens the sign-in screen.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserCenterActivity.class.getName(), started(a));
		signIn(a, "demo");
		// LoginSuccess reloads the comments with demo's likes
		assertTrue(waitFor(() -> a.goodReplies.get(0).UserVoteGood, 5000));
		View row = row(a, 0);
		assertEquals("3", text(row, R.id.laud_num));
		row.findViewById(R.id.laud_image).performClick();
		// The demo account already likes this reply, so the click takes the like back, from 3 to
		// 2, and the detached row must update itself.
		assertTrue(waitFor(() -> "2".equals(text(row, R.id.laud_num)), 5000));
		// liked again meanwhile on another device: the server refuses, the row and its flag stay
		new HttpHelper("http://acg.gamesite.example/Post/" + a.goodReplies.get(0).Id + "?vt=1&ak=" + AppSession.accessKey).post();
		row.findViewById(R.id.laud_image).performClick();
		assertTrue(waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("2", text(row, R.id.laud_num));
		// The refused like leaves both the count and the reply's UserVoteGood flag as they were.
		assertFalse(a.goodReplies.get(0).UserVoteGood);
	}

	@Test
	public void newCommentShowsAtTheTop() {
		NewFanDetailActivity a = open(9005);
		signIn(a, "demo");
		a.latestCommentTab.performClick();
		// The hint text opens the editor; the editor's result is then handed back through
		// receiveResult, as the system would deliver it.
		a.findViewById(R.id.hintText).performClick();
		Intent write = shadowOf(a).getNextStartedActivity();
		NewFanCommentActivity editor = Robolectric.buildActivity(NewFanCommentActivity.class, write).setup().get();
		((EditText) editor.findViewById(R.id.inputEditText)).setText("烟火好美");
		editor.findViewById(R.id.topRightButton).performClick();
		assertTrue(waitFor(editor::isFinishing, 5000));
		shadowOf(a).receiveResult(write, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		// With the latest tab selected, the new comment must be the first row.
		assertTrue(waitFor(() -> a.commentAdapter.getCount() > 0 && "烟火好美".equals(text(row(a, 0), R.id.reply_count)), 5000));
	}

	@Test
	public void replyWithFacesTheAppLacksShows() {
		NewFanDetailActivity a = open(9006);
		signIn(a, "demo");
		// posted from a client with more faces than this app's table
		new HttpHelper().post("http://acg.gamesite.example/Post/9006?ak=" + AppSession.accessKey, java.util.Collections.singletonMap("Body", "好<img src=\"face_00.png\"/><img src=\"face_85.png\"/><img src=\"a.gif\"/>"));
		// Each of the three img tags becomes one object replacement character, U+FFFC, so none of
		// them is dropped.
		assertEquals("好\uFFFC\uFFFC\uFFFC", text(row(open(9006), 0), R.id.reply_count));
	}

	@Test
	public void replyPictureOpensThePager() {
		NewFanDetailActivity a = open(9002);
		ViewGroup pictures = row(a, 0).findViewById(R.id.pic);
		// four of the five shown
		assertEquals(View.VISIBLE, pictures.getChildAt(3).getVisibility());
		pictures.getChildAt(1).performClick();
		Intent pager = shadowOf(a).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals(5, pager.getStringArrayExtra("images").length);
		// The pager gets all five image URLs and starts at the tapped one, position 1.
		assertEquals(1, pager.getIntExtra("position", -1));
	}

	@Test
	public void shareSeriesAndReply() {
		NewFanDetailActivity a = open(9001);
		row(a, 0).findViewById(R.id.image).performClick();
		// Tapping a row's share image registers this screen as the share board's activity; the
		// series share button does the same for a second screen.
		assertEquals(a, UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getShareBoardActivity());
		NewFanDetailActivity b = open(9002);
		b.findViewById(R.id.shareButton).performClick();
		assertEquals(b, UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).getShareBoardActivity());
	}

	@Test
	public void moreInfoOpensTheInfoPage() {
		NewFanDetailActivity a = open(9001);
		findText(a.findViewById(android.R.id.content), "更多资料").performClick();
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		// The info page URL is fetched from the stub server to check that it describes this
		// series, with 12 episodes.
		assertTrue(new String(new HttpHelper(page.getStringExtra("url")).get()).contains("集数：12"));
	}
}
