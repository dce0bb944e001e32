/*
 * Send-button handler that starts the comment pipeline. It checks login, reads and validates the
 * text into the activity, and collects the selected images' paths. It then hands those paths to
 * AppHelper.prepareImages, whose callback either uploads them or submits the comment.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.lib.util.StringUtils;

import java.util.List;

class CommentSendClick implements View.OnClickListener {
    final NewFanCommentActivity activity;

    CommentSendClick(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ReceiverRegistry.isLogin == false) {
            AppHelper.showToast(activity.context, "请先登陆");
            AppHelper.openLogin(activity.context);
        } else {
            // The text is stored on the activity because the send continues in later callbacks,
            // and none of them receives the text as an argument.
            activity.bodyText = activity.inputEditText.getText().toString();
            if (StringUtils.isEmpty(activity.bodyText)) {
                AppHelper.showToast(activity.context, "说几句吧...");
                return;
            }
            List<ImageInfo> images = activity.imageAdapter.getImages();
            activity.uploadPaths = null;
            activity.uploadPaths = new String[images.size()];
            for (int i = 0; i < activity.uploadPaths.length; i++) {
                // Each image's ThumbnailUrl is used as its path. With no images the array is
                // empty, which the callback treats as a text-only comment.
                activity.uploadPaths[i] = (images.get(i).ThumbnailUrl);
            }

            AppHelper.prepareImages(activity.context, activity.uploadPaths, new CommentImageUploadCallback(this));
        }
    }
}
