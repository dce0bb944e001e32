/*
 * Fills the detail screen's comment list from a response. It replaces replies, reuses or creates
 * the shared commentAdapter, and decides whether the list can pull for more. It also sets the next
 * paging floor and toggles the empty view. A null response or list changes nothing except
 * dismissing the loading dialog.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.adapter.ReplyAdapter;

class NewFanDetailCommentsCallback implements ResponseCallback {
    private final NewFanDetailActivity activity;

    NewFanDetailCommentsCallback(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        LoadingDialog.dismiss();
        CommentListResponse response = (CommentListResponse) result;
        if (response == null || response.List == null) {

        } else {
            activity.replies.clear();
            activity.replies.addAll(response.List);
            // A fresh first page lets the list page again.
            activity.loading = false;
            if (activity.commentAdapter == null) {

                activity.commentAdapter = new ReplyAdapter(activity.context, activity.replies);
            } else {
                activity.commentAdapter.setItems(activity.replies);
            }
            activity.commentAdapter.notifyDataSetChanged();

            // A page shorter than pageSize means nothing more is left to fetch, so pulling is
            // disabled; a full page allows pulling from the end.
            if (response.List.size() < activity.pageSize) {
                activity.commentList.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                activity.commentList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                // The next page starts pageSize below the first reply's floor; for example, floor
                // 100 with pageSize 20 gives 80.
                activity.pageIndex = activity.replies.get(0).Floor - activity.pageSize;
            }

            // The empty view is hidden first and shown again only when the list is empty.
            activity.emptyView.setVisibility(View.GONE);
            if (response.List.size() == 0) {
                if (response.List.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
