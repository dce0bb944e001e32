/*
 * Writes the activity's bitmap at quality 100 into an image folder on external storage, named
 * after the image URL, and toasts the saved path or a failure.
 */
package com.valrerel.app;

import android.view.View;

import com.valrerel.app.util.BitmapUtils;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.JsonUtils;
import com.valrerel.app.util.StorageUtil;
import com.valrerel.app.util.ToastUtil;

import java.io.File;
import java.io.IOException;

class ImageSaveListener implements View.OnClickListener {

	final ImageActivity activity;

	ImageSaveListener(ImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			String dir = StorageUtil.sdcardPath + File.separator + AppConfig.imageFolder;
			File path = new File(dir);
			// The folder is created first because the file is written straight into it.
			if (!path.isDirectory()) {
				path.mkdirs();
			}
			BitmapUtils.save(dir + File.separator + JsonUtils.getFileName(activity.imageUrl), activity.imageBitmap, 100);
			ToastUtil.showToast(activity, "保存成功: \nsdcard/" + AppConfig.imageFolder + File.separator
					+ JsonUtils.getFileName(activity.imageUrl));
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.showToast(activity, "保存失败");
		}
	}
}
