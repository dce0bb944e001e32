/*
 * Item click handler that stores the tapped position as the video adapter's selected index and
 * redraws the list so the selection shows.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;
import android.widget.AdapterView;

class DetailSelectionItemClick implements AdapterView.OnItemClickListener {
    private final NewFanDetailActivity activity;

    DetailSelectionItemClick(NewFanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        activity.videoAdapter.selectedIndex = position;
        activity.videoAdapter.notifyDataSetChanged();
    }
}
