/*
 * Opens ImagePagerActivity when a reply picture is tapped, passing the whole image array and the
 * tapped index so the pager starts on that image.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Intent;
import android.view.View;

import uk.co.senab.photoview.ImagePagerActivity;

class ImageClickListener implements View.OnClickListener {

	final ReplyAdapter adapter;

	ImageClickListener(ReplyAdapter adapter, final String[] images,
			final int position) {
		this.adapter = adapter;
		this.images = images;
		this.index = position;
	}

	private final String[] images;
	private final int index;
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
		intent.putExtra("images", images);
		intent.putExtra("position", index);
		adapter.context.startActivity(intent);
	}
}
