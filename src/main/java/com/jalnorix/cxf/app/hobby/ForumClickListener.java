/*
 * Click handler bound to one forum cell that opens that forum, using the context held by the
 * enclosing group adapter and the forum's Id.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;

import com.jalnorix.cxf.app.entity.HobbyGroup;
import com.jalnorix.cxf.app.util.ForumLauncher;

class ForumClickListener implements View.OnClickListener {
    final ForumGridAdapter owner;
    private final HobbyGroup group;

    ForumClickListener(ForumGridAdapter owner, HobbyGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        ForumLauncher.openForum(owner.parent.context, group.Id);
    }
}
