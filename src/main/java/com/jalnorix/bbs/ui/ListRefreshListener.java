/*
 * Hands the list's two pull gestures to the fragment: pulling down calls onHeaderRefresh, pulling
 * up calls onFooterRefresh, each with a null argument.
 */
package com.jalnorix.bbs.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the first page, pull up loads the next one.
 */
class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ForumInfoFragment fragment;

    ListRefreshListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        fragment.onHeaderRefresh(null);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        fragment.onFooterRefresh(null);
    }
}
