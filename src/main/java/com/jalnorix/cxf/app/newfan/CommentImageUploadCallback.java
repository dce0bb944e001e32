/*
 * Continues a comment send once images are prepared: any keys go to uploadImages, and an empty
 * array goes straight to submitComment with null.
 */
package com.jalnorix.cxf.app.newfan;

import com.jalnorix.bbs.http.callback.StringArrayCallback;

class CommentImageUploadCallback implements StringArrayCallback {
    private final CommentSendClick parent;

    CommentImageUploadCallback(CommentSendClick parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String[] imagesKey) {
        if (imagesKey.length > 0) {
            parent.activity.uploadImages(imagesKey);
        } else {
            parent.activity.submitComment(null);
        }
    }
}
