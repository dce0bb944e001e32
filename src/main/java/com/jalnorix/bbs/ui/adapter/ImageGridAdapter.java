/*
 * Keeps its own list of a comment's pictures, with one add entry at the end, and draws each entry
 * as a 70 dp square thumbnail. setData rebuilds the list, getImages filters the add entry out, and
 * removeAddItem drops it from the shown list.
 */
package com.jalnorix.bbs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.adapter.ListBaseAdapter;
import com.jalnorix.lib.util.ImageLoader;
import com.valrerel.app.widget.LabelImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a comment will carry, followed by the entry (Id -200) that adds more. Paths on the
 * device and web addresses both show.
 */
public class ImageGridAdapter extends ListBaseAdapter<ImageInfo> {
	private static final int ADD_ID = -200;

	public ImageGridAdapter(Context context, List<ImageInfo> images) {
		// Starting from a list of its own means setData's clear and add leave the caller's list
		// untouched.
		super(context, new ArrayList<ImageInfo>());
		setData(images);
	}

	public void setData(List<ImageInfo> images) {
		items.clear();
		if (images != null) {
			items.addAll(images);
		}
		// The add entry is appended on every setData, so it is always last; a null list gives only
		// that entry.
		ImageInfo add = new ImageInfo();
		add.Id = ADD_ID;
		items.add(add);
	}

	public void removeAddItem() {
		// Keeps only the entries getImages returns, which leaves the pictures and drops the add
		// entry.
		items.retainAll(getImages());
	}

	/** The pictures, without the add entry. */
	public List<ImageInfo> getImages() {
		List<ImageInfo> images = new ArrayList<ImageInfo>();
		for (ImageInfo info : items) {
			if (info.Id != ADD_ID) {
				images.add(info);
			}
		}
		return images;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new LabelImageView(context, null);
		// At density 2.0, 70 dp gives (int)(140 + 0.5) = 140 pixels.
		int size = AppHelper.dip2px(context, 70);
		view.setLayoutParams(new AbsListView.LayoutParams(size, size));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageInfo info = items.get(position);
		if (info.Id == ADD_ID) {
			view.setImageResource(R.drawable.icon_photo);
			view.setContentDescription("添加图片");
		} else {
			// A recycled view may still carry the add entry's label.
			view.setContentDescription(null);
			String url = info.ThumbnailUrl;
			ImageLoader.display(view, url.startsWith("/") ? "file://" + url : url, R.drawable.default_pic);
		}
		return view;
	}
}
