/*
 * Turns drags on the player into seeking or volume changes by writing straight into fields of the
 * owning PlayerActivity. onDown sets firstScroll, the first onScroll of the drag fixes
 * scrollDirection from that move, and each onScroll then clears the flag so later moves keep that
 * direction.
 */
package com.talnelin.heartstoneyp.activity;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valrerel.app.R;

class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PlayerActivity activity;
	PlayerGestureListener(PlayerActivity playerActivity) {
		super();
		activity = playerActivity;
	}

	public boolean onDown(MotionEvent event) {
		activity.firstScroll = true;
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// The direction of a scroll gesture is fixed by its first move: 1 = seek, 2 = volume
		if (activity.firstScroll)
			if (Math.abs(distanceX) >= Math.abs(distanceY))
				activity.scrollDirection = 1;
			else
				activity.scrollDirection = 2;
		if (activity.scrollDirection == 1 && Math.abs(distanceX) > Math.abs(distanceY)) {
			activity.volumeLayout.setVisibility(View.INVISIBLE);
			// Clamping to 0..duration happens before this move's change is added, so the stored
			// value can leave that range until the next call.
			if (activity.seekPosition <= 0)
				activity.seekPosition = 0;
			if (activity.seekPosition > activity.videoView.getVideoDuration())
				activity.seekPosition = (int) activity.videoView.getVideoDuration();
			// distanceX is the previous x minus the current one, so a negative value is a
			// rightward drag and seeks forward; each pixel counts 250, e.g. a 4 px move adds 1000.
			if (distanceX < 0.0F)
				activity.seekPosition = (int) (activity.seekPosition + Math.abs(distanceX) * 250F);
			else
				activity.seekPosition = (int) (activity.seekPosition - Math.abs(distanceX) * 250F);
			activity.onStartTrackingTouch(activity.seekBar);
		} else if (activity.scrollDirection == 2) {
			// Volume only follows drags that started in the right third, e.g. with screenWidth
			// 1080 the down x must lie between 720 and 1080.
			if (e1.getX() > activity.screenWidth / 3 * 2 && e1.getX() < activity.screenWidth && Math.abs(distanceY) > Math.abs(distanceX)) {
				activity.volumeLayout.setVisibility(View.VISIBLE);
				activity.currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				if (Math.abs(distanceY) > Math.abs(distanceX))
					if (distanceY >= activity.dpToPx(activity.getApplicationContext(), 2.0F)) {
						if (activity.currentVolume < activity.maxVolume)
							activity.currentVolume = 1 + activity.currentVolume;
						activity.volumeIcon.setImageResource(R.drawable.souhu_player_volume);
					} else if (distanceY <= -activity.dpToPx(activity.getApplicationContext(), 2.0F) && activity.currentVolume > 0) {
						activity.currentVolume = -1 + activity.currentVolume;
						if (activity.currentVolume == 0)
							activity.volumeIcon.setImageResource(R.drawable.souhu_player_silence);
					}
				// Integer percent, e.g. level 7 of 15 shows 46%.
				int percent = (100 * activity.currentVolume) / activity.maxVolume;
				activity.volumePercentText.setText((new StringBuilder(String.valueOf(percent))).append("%").toString());
				activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.currentVolume, 0);
			}
		}
		activity.firstScroll = false;
		return false;
	}
}
