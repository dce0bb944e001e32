/*
 * Joins a video view, a bullet-comment overlay and a seek bar into one player screen. onCreate
 * loads the video and its comments from the same url. A one-second handler loop then copies the
 * playback position into the bar, except while the user holds it. The comment clock restarts from
 * the video's position when the video is prepared, on resume and when buffering ends, and pauses
 * on pause and when buffering starts. Seeks from the bar and from a drag both end in
 * onStopTrackingTouch, which moves the video and the comment timing together.
 */
package com.talnelin.heartstoneyp.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnelin.heartstoneyp.bean.ReturnInfo;
import com.talnelin.heartstoneyp.listener.DanmakuEventListener;
import com.talnelin.heartstoneyp.util.ToastUtil;
import com.talnelin.heartstoneyp.widget.DanmakuView;
import com.valrerel.app.R;

import java.util.Arrays;

/**
 * Plays the video at the url extra (title video_name) with its bullet comments. A sideways drag
 * seeks; an up or down drag on the right third changes the volume.
 */
public class PlayerActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, DanmakuEventListener {

	/** The playing video's address; its bullet comments are kept under it. */
	public static String videoUrl;
	PlaybackController videoView;
	SeekBar seekBar;
	View volumeLayout;
	ImageView volumeIcon;
	TextView volumePercentText;
	AudioManager audioManager;
	int currentVolume;
	int maxVolume;
	int screenWidth;
	/**
	 * Target of a pending seek in ms. It is set to the playing position on touch down, follows the
	 * bar while the user moves it, and is applied by onStopTrackingTouch.
	 */
	int seekPosition;
	/**
	 * Compared with 1 on touch up to decide whether the drag ends in a seek.
	 */
	int scrollDirection;
	boolean firstScroll;
	private DanmakuView danmakuView;
	private EditText danmakuInput;
	private TextView qualityButton;
	private PopupWindow qualityPopup;
	private GestureDetector gestureDetector;
	/**
	 * True while the bar is held, so the progress loop does not move the thumb under the user's
	 * finger.
	 */
	private boolean tracking;
	/**
	 * Guards onResume, so the comment clock is never restarted before the first onPrepared.
	 */
	private boolean videoPrepared;
	private final Handler handler = new Handler();
	private final Runnable progressUpdater = new Runnable() {
		public void run() {
			if (!tracking) {
				seekBar.setProgress(videoView.getCurrentPosition());
			}
			// Reposts itself each second until onDestroy removes every callback.
			handler.postDelayed(this, 1000);
		}
	};
	private final Runnable volumeHider = new Runnable() {
		public void run() {
			volumeLayout.setVisibility(View.INVISIBLE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmyplayeractivity);
		videoUrl = getIntent().getStringExtra("url");
		((TextView) findViewById(R.id.player_title)).setText(getIntent().getStringExtra("video_name"));
		videoView = (PlaybackController) findViewById(R.id.player_video);
		danmakuView = (DanmakuView) findViewById(R.id.player_danmaku);
		seekBar = (SeekBar) findViewById(R.id.player_seekbar);
		volumeLayout = findViewById(R.id.player_volume_layout);
		volumeIcon = (ImageView) findViewById(R.id.player_volume_icon);
		volumePercentText = (TextView) findViewById(R.id.player_volume_percent);
		danmakuInput = (EditText) findViewById(R.id.player_danmaku_input);
		qualityButton = (TextView) findViewById(R.id.player_quality);
		qualityButton.setOnClickListener(this);
		findViewById(R.id.player_danmaku_send).setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		gestureDetector = new GestureDetector(this, new PlayerGestureListener(this));
		videoView.setOnPreparedListener(this);
		videoView.setOnInfoListener(this);
		videoView.setVideoURI(Uri.parse(videoUrl));
		danmakuView.setOnDanmakuEvent(this);
		// setTiming makes the comment tracks, which the layout needs
		danmakuView.setTiming(0);
		danmakuView.start();
		danmakuView.loadDanmaku(videoUrl);
		// The loop starts before onPrepared sets the bar's max from the duration, so early ticks
		// run against the bar's default max.
		handler.post(progressUpdater);
	}

	@Override
	protected void onResume() {
		super.onResume();
		videoView.start();
		// the comment clock runs with the video, from its position: not before it is prepared
		if (videoPrepared) {
			danmakuView.onPrepare(this, videoView.getCurrentPosition());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.pause();
		danmakuView.pause();
	}

	@Override
	protected void onDestroy() {
		// Removing every callback ends the progress loop and any pending volume hide before the
		// views are torn down.
		handler.removeCallbacksAndMessages(null);
		danmakuView.stop();
		videoView.stopPlayback();
		if (qualityPopup != null) {
			qualityPopup.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each touch starts its pending seek at the current playing position.
			seekPosition = videoView.getCurrentPosition();
		}
		boolean handled = gestureDetector.onTouchEvent(event);
		// firstScroll is false once a drag has moved: seek where it led, hide the volume soon after
		if (event.getAction() == MotionEvent.ACTION_UP && !firstScroll) {
			if (scrollDirection == 1) {
				onStopTrackingTouch(seekBar);
			}
			handler.postDelayed(volumeHider, 1000);
		}
		// Falls back to the Activity's own handling when the detector did not consume the event.
		return handled || super.onTouchEvent(event);
	}

	/** dp in px: the least drag that changes the volume by one step. */
	float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	@Override
	public void onClick(View v) {
		// Any clicked view other than the quality button is the send button; it hands the typed
		// text and the video view to the comment view.
		if (v.getId() != R.id.player_quality) {
			danmakuView.post(videoView, danmakuInput.getText().toString());
			return;
		}
		// The popup is built on the first click and reused after that; the last constructor
		// argument makes it focusable.
		if (qualityPopup == null) {
			View content = getLayoutInflater().inflate(R.layout.pop_moshi, null);
			ListView list = (ListView) content.findViewById(R.id.pop_moshi_list);
			list.setAdapter(new QualityAdapter(this, this, Arrays.asList("LD", "HD", "SD", "SMOOTH")));
			list.setOnItemClickListener(this);
			qualityPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		qualityPopup.showAsDropDown(qualityButton);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Shows the chosen row's label on the button; playback itself is not changed.
		qualityButton.setText(((TextView) view.findViewById(R.id.item_moshi)).getText());
		qualityPopup.dismiss();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The duration in ms becomes the bar's max, so progress and seekPosition share the
		// millisecond scale.
		seekBar.setMax((int) videoView.getVideoDuration());
		videoPrepared = true;
		danmakuView.onPrepare(this, videoView.getCurrentPosition());
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// the comments wait while the video buffers, then go on from where the picture stands
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			danmakuView.pause();
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			danmakuView.onPrepare(this, videoView.getCurrentPosition());
		}
		return false;
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser) {
			seekPosition = progress;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		tracking = true;
		// Snaps the thumb to the pending position when a drag on the bar begins.
		bar.setProgress(seekPosition);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		tracking = false;
		videoView.seekTo(seekPosition);
		// Moves the comment timing to the same ms as the video, so comments stay in step after the
		// seek.
		danmakuView.setTiming(seekPosition);
	}

	@Override
	public void onDanmakuSent(ReturnInfo info) {
		// Clears the input only when the server returned code 0 together with a message object;
		// the toast shows the server's text or a fallback.
		if (info.getObject() != null && info.getRetn() == 0) {
			danmakuInput.setText("");
		}
		ToastUtil.getInstance().showToast(getApplicationContext(), info.getDesc() != null ? info.getDesc() : "发送失败");
	}
}
