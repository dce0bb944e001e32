/*
 * Robolectric tests drive PlayerActivity through an intent built by open, then check the title,
 * the video URI, the quality popup, drag gestures that seek or change volume, and bullet comments
 * exchanged with the test server started once for the class. drag feeds the activity a down, two
 * moves and an up. count reads the comment layer, toast reads the latest toast, and send posts a
 * comment and reads back the time the server stored for it. Each test opens a fresh activity and
 * depends on the server's seeded comments for the video ids it uses.
 */
package com.talnelin.heartstoneyp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.cxf.app.AppTestSupport;
import com.jalnorix.lib.util.HttpHelper;
import com.talnelin.heartstoneyp.util.ClientConfig;
import com.talnelin.heartstoneyp.widget.DanmakuView;
import com.valrerel.app.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Play, qualities, seek and volume; bullet comments loaded; a bullet comment sent. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	/**
	 * Wraps every test in the rule that AppTestSupport.cleanUp returns.
	 */
	@Rule
	public final TestRule cleanUp = AppTestSupport.cleanUp();

	@BeforeClass
	public static void startServer() {
		// Runs once before any test, so the activities opened later have a server to load and send
		// bullet comments against.
		AppTestSupport.start();
	}

	/** With the extras NewFanDetailActivity.playVideo gives (its url without the query). */
	private static PlayerActivity open(String vid) {
		// The url extra is the exact string the first test expects the video view to load.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
				.putExtra("acId", vid).putExtra("video_name", "星之海第1集").putExtra("islive", true)
				.putExtra("url", "http://media.example/video/" + vid + ".mp4");
		// setup() runs create, start and resume, so the views exist and loading has started before
		// the activity is returned.
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
	}

	/**
	 * Moves land at x0+dx and x0+2dx, so the whole drag covers twice dx over 60 ms. With dx=40 the
	 * finger ends 80 px from x0.
	 */
	private static void drag(PlayerActivity activity, float x0, float y0, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// Every event shares downTime t, so the activity treats them as one gesture.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 2; i++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + dx * i, y0 + dy * i, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x0 + dx * 2, y0 + dy * 2, 0));
	}

	private static int count(PlayerActivity activity) {
		// Tests poll this count because comments load asynchronously.
		return ((DanmakuView) activity.findViewById(R.id.player_danmaku)).getCount();
	}

	private static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		// Returns null until a toast is shown, which is why callers write "text".equals(toast()).
		return toast == null ? null : ((TextView) toast.getView()).getText().toString();
	}

	@Test
	public void playsTheVideoWithQualitiesSeekAndVolume() {
		PlayerActivity activity = open("9001-1");
		assertEquals("星之海第1集", ((TextView) activity.findViewById(R.id.player_title)).getText().toString());
		ShadowVideoView video = shadowOf(activity.videoView);
		assertEquals("http://media.example/video/9001-1.mp4", video.getVideoURIString());
		// START means the activity asked the view to play during setup.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		activity.findViewById(R.id.player_quality).performClick();
		// The quality menu is a popup window, so its list is found through the application's
		// latest popup.
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_moshi_list);
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is built fresh from the adapter instead of relying on laid-out children.
			labels.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		assertEquals("[标清, 高清, 超清, 流畅]", labels.toString());
		// Picking index 1 should turn the button's label into that entry, 高清.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("高清", ((TextView) activity.findViewById(R.id.player_quality)).getText().toString());

		// two moves of 40 px to the right: 250 ms a px
		video.setDuration(600000);
		drag(activity, 60, 200, 40, 0);
		assertEquals(20000, activity.videoView.getCurrentPosition());

		// up on the right third: one volume step a move
		AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Starting 20 px from the right edge lands in the right third. Two moves of -40 px are two
		// steps up, so the volume rises by 2.
		drag(activity, activity.screenWidth - 20, 300, 0, -40);
		int now = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertEquals(before + 2, now);
		// Integer division, for example 9 of 15 gives 900 / 15 = 60%.
		assertEquals(now * 100 / activity.maxVolume + "%", ((TextView) activity.findViewById(R.id.player_volume_percent)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.player_volume_layout).getVisibility());
	}

	/** Sends text as the user does; returns the video time, in seconds, that the server keeps it at. */
	private static double send(PlayerActivity activity, String text) throws Exception {
		((EditText) activity.findViewById(R.id.player_danmaku_input)).setText(text);
		activity.findViewById(R.id.player_danmaku_send).performClick();
		// Polls up to 10 s for the success toast, because the send finishes off the main thread.
		assertTrue(AppTestSupport.waitFor(() -> "发送成功".equals(toast()), 10000));
		// Without the reset, the next send's wait would pass at once on this stale toast.
		ShadowToast.reset();
		// Reads back the list stored under the static PlayerActivity.videoUrl, URL-encoded as the
		// query value.
		String list = new String(new HttpHelper(ClientConfig.getServerUrl() + "/api/get_msg?video_id=" + URLEncoder.encode(PlayerActivity.videoUrl, "UTF-8")).get(), "UTF-8");
		// Expects time to come before content in the same object. text goes into the pattern
		// unquoted, and the words the tests pass hold no regex special characters.
		Matcher time = Pattern.compile("\"time\":\"([0-9.]+)\",[^}]*\"content\":\"" + text + "\"").matcher(list);
		assertTrue(list, time.find());
		return Double.parseDouble(time.group(1));
	}

	/** The comments load, and their clock runs with the video; the comment layer lies between the bars. */
	@Test
	public void bulletCommentsLoadAndKeepTimeWithTheVideo() throws Exception {
		PlayerActivity activity = open("9001-1");
		// The server holds three comments for 9001-1.
		assertTrue(AppTestSupport.waitFor(() -> count(activity) == 3, 10000));
		View layer = activity.findViewById(R.id.player_danmaku);
		// The comment layer must fill exactly the space between the top bar's bottom and the
		// bottom bar's top.
		assertEquals(activity.findViewById(R.id.player_top_bar).getBottom(), layer.getTop());
		assertEquals(activity.findViewById(R.id.player_bottom_bar).getTop(), layer.getBottom());
		// not before the video is prepared; then from its position
		Thread.sleep(300);
		// After the 300 ms pause, a comment sent before preparing is still stored at 0, so the
		// clock has not started.
		assertEquals(0, send(activity, "wait"), 0);
		activity.videoView.seekTo(30000);
		// The shadow never prepares on its own, so the listener is fired by hand after seeking to
		// 30 s.
		shadowOf(activity.videoView).getOnPreparedListener().onPrepared(null);
		double prepared = send(activity, "start");
		// The one-second window allows for the time that passes between preparing and sending.
		assertTrue(prepared >= 30 && prepared < 31);
		// still while the video buffers, then on from where the picture stands
		activity.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
		double buffering = send(activity, "buffering");
		Thread.sleep(300);
		// An identical time 300 ms later shows the clock is frozen while the video buffers.
		assertEquals(buffering, send(activity, "still"), 0);
		activity.videoView.seekTo(45000);
		// On buffering end the clock restarts from the 45 s seek made just before, not from where
		// it froze.
		activity.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		double after = send(activity, "after");
		assertTrue(after >= 45 && after < 46);
	}

	@Test
	public void sendsABulletCommentThatTheNextLoadBringsBack() throws Exception {
		PlayerActivity activity = open("9001-2");
		// The server holds one comment for 9001-2.
		assertTrue(AppTestSupport.waitFor(() -> count(activity) == 1, 10000));
		// With the input empty, the click only shows the empty-content toast.
		activity.findViewById(R.id.player_danmaku_send).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "弹幕内容不能为空".equals(toast()), 10000));
		send(activity, "画面好美");
		// After a successful send the input is cleared and the comment joins the layer, making
		// two.
		assertEquals("", ((EditText) activity.findViewById(R.id.player_danmaku_input)).getText().toString());
		assertEquals(2, count(activity));

		// A new activity for the same video loads two, so the server stored the sent comment.
		PlayerActivity again = open("9001-2");
		assertTrue(AppTestSupport.waitFor(() -> count(again) == 2, 10000));
	}
}
