/*
 * Loads the share image from shareImagePath on a worker thread and shows it, or hides the image
 * view.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.valrerel.app.util.StringUtils;

/**
 * 读取要分享的图片作缩略图；没有图片时不显示
 */
class ShareImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

	final ShareEditerActivity activity;

	ShareImageLoadTask(ShareEditerActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return StringUtils.isEmpty(activity.shareImagePath) ? null : activity.loadBitmap(activity.shareImagePath);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap covers both an empty path and loadBitmap returning null.
		if (bitmap != null) {
			activity.imageView.setImageBitmap(bitmap);
		} else {
			activity.imageView.setVisibility(View.GONE);
		}
	}
}
