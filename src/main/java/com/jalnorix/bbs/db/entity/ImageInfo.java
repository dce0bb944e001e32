package com.jalnorix.bbs.db.entity;

import java.io.Serializable;

/**
 * An image to attach, or attached, to a post.
 */
public class ImageInfo implements Serializable {
	public int Id;
	public String ThumbnailUrl;
}
