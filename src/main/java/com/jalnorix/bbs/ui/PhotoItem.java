package com.jalnorix.bbs.ui;

/**
 * A picture on the device that the album screen shows, and whether the user picked it.
 */
public class PhotoItem {
	public String path;
	public boolean selected;

	public PhotoItem(String path) {
		this.path = path;
	}
}
