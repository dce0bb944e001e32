package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.adapter.ReplyAdapter;

/**
 * Shows a comment list in goodReplies. Unlike the other comments callback, it leaves the paging
 * mode and pageIndex as they are.
 */
class NewFanDetailCommentListCallback implements ResponseCallback {
    private final NewFanDetailActivity activity;

    NewFanDetailCommentListCallback(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        LoadingDialog.dismiss();
        CommentListResponse response = (CommentListResponse) result;
        if (response == null || response.List == null) {

        } else {
            // Each response replaces goodReplies instead of adding to it.
            activity.goodReplies.clear();
            activity.goodReplies.addAll(response.List);
            if (activity.commentAdapter == null) {

                activity.commentAdapter = new ReplyAdapter(activity.context, activity.goodReplies);
            } else {
                activity.commentAdapter.setItems(activity.goodReplies);
            }
            activity.commentAdapter.notifyDataSetChanged();

            // The empty view shows only for an empty list. A null response leaves it as it was.
            activity.emptyView.setVisibility(View.GONE);
            if (response.List.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
