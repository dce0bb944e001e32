/*
 * Receives each article-list response for ForumInfoFragment. At pageIndex 0 the list replaces the
 * shown one through showArticles; otherwise the page is appended, and pageIndex moves on only when
 * the page held anything. Either way the loading dialog is dismissed and the pull-to-refresh ends,
 * even on a null response.
 */
package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.ForumInfoListResponse;
import com.jalnorix.bbs.widget.LoadingDialog;

class ForumInfoListCallback implements ResponseCallback<ForumInfoListResponse> {
    final ForumInfoFragment fragment;

    ForumInfoListCallback(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ForumInfoListResponse response) {
        if (response != null) {
            if (fragment.pageIndex == 0) {
                fragment.showArticles(response.List);
            } else {
                // Example: pageIndex 1 and a page of 20 items make it 2. An empty page leaves it
                // at 1 and shows a toast instead.
                if (response.List.size() > 0) {
                    fragment.pageIndex = 1 + fragment.pageIndex;
                } else {
                    AppHelper.showToast(fragment.context, "\u6CA1\u6709\u66F4\u591A\u6570\u636E\uFF01");
                }
                fragment.articles.addAll(response.List);
            }
            // Needed on both paths, because showArticles swaps articles for another list object
            // that the adapter does not have yet.
            fragment.adapter.setArticles(fragment.articles);
            fragment.adapter.notifyDataSetChanged();
        }
        LoadingDialog.dismiss();
        fragment.listView.onRefreshComplete();
    }
}
