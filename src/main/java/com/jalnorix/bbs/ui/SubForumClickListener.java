package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the tapped sub-board (tag = its id) as the child of this board, with tabs for both.
 */
class SubForumClickListener implements View.OnClickListener {
    final ForumInfoFragment fragment;

    SubForumClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, ForumListActivity.class);
        intent.putExtra("id", fragment.currentForumId);
        intent.putExtra("title", fragment.forumInfo == null ? null : fragment.forumInfo.Name);
        intent.putExtra("child_id", view.getTag().toString());
        intent.putExtra("child_title", ((TextView) view).getText().toString());
        fragment.startActivity(intent);
    }
}
