/*
 * Group-header click handler that returns true for every click; with refreshGroups expanding every
 * group, all groups stay open and headers do nothing.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final HobbyFragment fragment;

    GroupClickListener(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Consume the click so groups cannot be collapsed.
        return true;
    }
}
