package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.ImageInfo;

import java.util.List;

/**
 * Uploaded images with the ids to attach them by: {"List":[{"Id":…}]}.
 */
public class UploadImageResponse {
	public List<ImageInfo> List;
}
