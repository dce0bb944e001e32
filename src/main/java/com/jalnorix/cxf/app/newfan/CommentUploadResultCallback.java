/*
 * Handles the image upload response: it dismisses the loading dialog, joins the returned
 * attachment ids into one comma-separated string and submits the comment with them.
 */
package com.jalnorix.cxf.app.newfan;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.UploadImageResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class CommentUploadResultCallback implements ResponseCallback {
    final NewFanCommentActivity activity;

    CommentUploadResultCallback(NewFanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        LoadingDialog.dismiss();
        UploadImageResponse response = (UploadImageResponse) result;
        // A null or empty response returns here, so the comment is not submitted at all.
        if (response == null || response.List == null || response.List.size() <= 0) {
            return;
        }
        StringBuilder idBuilder = new StringBuilder();// 多个附件的ID
        for (int i = 0; i < response.List.size(); i++) {
            idBuilder.append(response.List.get(i).Id);
            // A comma goes only between ids, so ids 5, 9 and 12 give "5,9,12" with no trailing
            // comma.
            if (i != response.List.size() - 1) {
                idBuilder.append(",");
            }
        }
        String imageIds = idBuilder.toString();
        activity.submitComment(imageIds);
    }
}
