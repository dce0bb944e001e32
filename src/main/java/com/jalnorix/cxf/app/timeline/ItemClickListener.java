/*
 * Opens the detail screen for a tapped grid cell by handing the tap to the ItemHolder that
 * TimelineAdapter.getView stored as the cell view's tag.
 */
package com.jalnorix.cxf.app.timeline;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    private final TimelinePage page;


    ItemClickListener(TimelinePage page) {
        this.page = page;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every cell view built by TimelineAdapter carries its ItemHolder as the tag, so this cast
        // holds for grids using that adapter.
        ItemHolder holder = (ItemHolder) view.getTag();
        holder.openDetail();
    }
}
