package com.talnelin.heartstoneyp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorix.cxf.app.AppTestSupport;
import com.talnelin.heartstoneyp.widget.DanmakuView;
import com.valrerel.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

/** J1 play, qualities, seek and volume; J2 bullet comments loaded; J3 a bullet comment sent. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	@BeforeClass
	public static void startServer() {
		AppTestSupport.start();
	}

	/** With the extras NewFanDetailActivity.playVideo gives (its url without the query). */
	private static PlayerActivity open(String vid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
				.putExtra("acId", vid).putExtra("video_name", "星之海第1集").putExtra("islive", true)
				.putExtra("url", "http://media.example/video/" + vid + ".mp4");
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
	}

	private static void drag(PlayerActivity a, float x0, float y0, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 2; i++) {
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + dx * i, y0 + dy * i, 0));
		}
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x0 + dx * 2, y0 + dy * 2, 0));
	}

	private static int count(PlayerActivity a) {
		return ((DanmakuView) a.findViewById(R.id.player_danmaku)).getCount();
	}

	private static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView()).getText().toString();
	}

	@Test
	public void playsTheVideoWithQualitiesSeekAndVolume() {
		PlayerActivity a = open("9001-1");
		assertEquals("星之海第1集", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
		ShadowVideoView video = shadowOf(a.videoView);
		assertEquals("http://media.example/video/9001-1.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		a.findViewById(R.id.player_quality).performClick();
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_moshi_list);
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			labels.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		assertEquals("[标清, 高清, 超清, 流畅]", labels.toString());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("高清", ((TextView) a.findViewById(R.id.player_quality)).getText().toString());

		// two moves of 40 px to the right: 250 ms a px
		video.setDuration(600000);
		drag(a, 60, 200, 40, 0);
		assertEquals(20000, a.videoView.getCurrentPosition());

		// up on the right third: one volume step a move
		AudioManager audio = (AudioManager) a.getSystemService(AudioManager.class);
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		drag(a, a.screenWidth - 20, 300, 0, -40);
		int now = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		assertEquals(before + 2, now);
		assertEquals(now * 100 / a.maxVolume + "%", ((TextView) a.findViewById(R.id.player_volume_percent)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.player_volume_layout).getVisibility());
	}

	@Test
	public void loadsTheVideosBulletComments() {
		PlayerActivity a = open("9001-1");
		assertTrue(AppTestSupport.waitFor(() -> count(a) == 3, 10000));
	}

	@Test
	public void sendsABulletCommentThatTheNextLoadBringsBack() {
		PlayerActivity a = open("9001-2");
		assertTrue(AppTestSupport.waitFor(() -> count(a) == 1, 10000));
		a.findViewById(R.id.player_danmaku_send).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "弹幕内容不能为空".equals(toast()), 10000));

		EditText input = a.findViewById(R.id.player_danmaku_input);
		input.setText("画面好美");
		a.findViewById(R.id.player_danmaku_send).performClick();
		assertTrue(AppTestSupport.waitFor(() -> "发送成功".equals(toast()), 10000));
		assertEquals("", input.getText().toString());
		assertEquals(2, count(a));

		PlayerActivity again = open("9001-2");
		assertTrue(AppTestSupport.waitFor(() -> count(again) == 2, 10000));
	}
}
