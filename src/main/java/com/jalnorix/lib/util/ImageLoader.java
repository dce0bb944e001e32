package com.jalnorix.lib.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Puts the image at a URL into an ImageView through Universal Image Loader (initialised by the
 * Application), cached in memory and on disk. The variants with a resource id show that drawable
 * while loading, for an empty URL and on failure; the others keep what the view shows until the
 * image arrives.
 */
public class ImageLoader {

	private static DisplayImageOptions plainOptions;

	private static synchronized DisplayImageOptions options(int defaultRes) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true);
		if (defaultRes == 0) {
			if (plainOptions == null) {
				plainOptions = builder.build();
			}
			return plainOptions;
		}
		return builder.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.build();
	}

	private static void show(ImageView view, String url, int defaultRes) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options(defaultRes));
	}

	public static void display(ImageView view, String url) {
		show(view, url, 0);
	}

	public static void display(ImageView view, String url, int defaultRes) {
		show(view, url, defaultRes);
	}

	public static void displayImage(ImageView view, String url) {
		show(view, url, 0);
	}

	public static void displayWithDefault(ImageView view, String url, int defaultRes) {
		show(view, url, defaultRes);
	}

	public static void loadImage(ImageView view, String url, int defaultRes) {
		show(view, url, defaultRes);
	}

	public static void loadPicture(ImageView view, String url) {
		show(view, url, 0);
	}

	public static void loadAvatar(ImageView view, String url) {
		show(view, url, 0);
	}
}
