package com.jalnorix.bbs.ui;

import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.widget.MyHeaderLayout;

/**
 * Switches between the parent board (tab 0) and the child board (tab 1) in place.
 */
class HeaderCheckListener implements MyHeaderLayout.OnHeaderCheckListener {
    final ForumInfoFragment fragment;

    HeaderCheckListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderCheck(int index) {
        fragment.currentForumId = index == 0 ? fragment.forumId : fragment.childId;
        // The cached lists belong to the other board.
        fragment.articleCache.clear();
        fragment.pageIndex = 0;
        LoadingDialog.show(fragment.context, true);
        fragment.articleRequest.loadArticles(fragment.currentForumId, fragment.typeId, fragment.listCallback);
        fragment.loadForumInfo();
    }
}
