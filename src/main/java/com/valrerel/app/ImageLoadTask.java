/*
 * Downloads an image in the background and decodes it into the activity's bitmap. It also builds a
 * small HTML page that centres the image, linked as "img", and on the main thread loads that page
 * into the web view and hides the loading view.
 */
package com.valrerel.app;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.valrerel.app.net.HttpFetcher;

class ImageLoadTask extends AsyncTask<String, Integer, String> {

	final ImageActivity activity;

	ImageLoadTask(ImageActivity activity) {
		this.activity = activity;
	}

	protected String loadImage(String... params) {
		HttpFetcher client = new HttpFetcher(activity, params[0]);
		byte[] buffer = client.fetch();
		if (buffer != null) {
			// A failed fetch leaves the earlier bitmap in place; decodeByteArray gives null for
			// bytes it cannot decode.
			activity.imageBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
		}
		// The page loads the image again from its URL, not from the decoded bitmap; htmlEncode
		// escapes quotes and angle brackets so the URL keeps the src attribute well formed.
		return "<table width='100%' height='100%'><tr><td align='center'><a href='img'><img src='"
				+ TextUtils.htmlEncode(params[0])
				+ "'/></a></td></tr></table>";
	}

	protected void showImage(String result) {
		activity.webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
		activity.webView.setWebViewClient(new ImageWebViewClient(this));
		activity.webView.setVisibility(View.VISIBLE);
		activity.loadView.setVisibility(View.GONE);
	}

	@Override
	protected String doInBackground(String... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showImage(result);
	}
}
