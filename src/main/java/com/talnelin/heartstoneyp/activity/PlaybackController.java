package com.talnelin.heartstoneyp.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The player's video view. */
public class PlaybackController extends VideoView {

	public PlaybackController(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The video's length in ms (-1 before it is prepared). */
	public long getVideoDuration() {
		return getDuration();
	}
}
