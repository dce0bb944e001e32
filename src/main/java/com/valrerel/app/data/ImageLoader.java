/*
 * Wraps the Universal Image Loader singleton: each display call builds options that show the
 * placeholder while loading, for an empty url and on failure, and cache in memory and on disk.
 */
package com.valrerel.app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 列表图片加载：图片地址取自 ImageView 的 tag，加载完成前显示占位图
 */
public class ImageLoader {

	private final Context context;

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static ImageLoader with(Context context) {
		return new ImageLoader(context);
	}

	public void display(ImageView imageView, Bitmap placeholder) {
		Object tag = imageView.getTag();
		// A null tag gives a null url, so the library shows the placeholder as its empty-uri
		// image.
		String url = tag == null ? null : tag.toString();
		Drawable holder = new BitmapDrawable(context.getResources(), placeholder);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(holder)
				.showImageForEmptyUri(holder)
				.showImageOnFail(holder)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
