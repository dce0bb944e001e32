/*
 * Filter-tab click for the detail screen. It recolors the sort tabs to highlight those whose text
 * contains this tab's tag. It then shows only the videos whose type equals this tab's type.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity.NewFanVideo;

import java.util.ArrayList;
import java.util.List;

class DetailTypeFilterClick implements View.OnClickListener {
    private final NewFanDetailActivity activity;
    private final TextView tabView;
    private final NewFanDetailEntity detail;
    private final String type;

    DetailTypeFilterClick(NewFanDetailActivity activity, TextView tabView, NewFanDetailEntity detail, String type) {
        this.activity = activity;
        this.tabView = tabView;
        this.detail = detail;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The loop starts at child 1, so the first child of sortContainer is never recolored;
        // children that are not TextViews are skipped.
        for (int i = 1; i < activity.sortContainer.getChildCount(); i++) {
            if (activity.sortContainer.getChildAt(i) instanceof TextView) {
                TextView item = (TextView) activity.sortContainer.getChildAt(i);
                // The match uses contains, so several tabs are highlighted if their labels all
                // include the tag.
                if (item.getText().toString().contains(tabView.getTag().toString())) {
                    item.setTextColor(activity.context.getResources().getColor(R.color.text_magic));
                } else {
                    item.setTextColor(activity.context.getResources().getColor(R.color.text_black));
                }
            }
        }
        List<NewFanVideo> videos = new ArrayList<>();
        for (int i = 0; i < detail.videos.size(); i++) {
            NewFanVideo video = detail.videos.get(i);
            // A video with a null type would throw here, because equals is called on it.
            if (video.type.equals(type)) {
                videos.add(video);
            }
        }
        // A new list is built on every click and detail.videos is left whole, so switching tabs
        // always filters from the full set of videos.
        activity.videoAdapter.setItems(videos);

        activity.videoAdapter.notifyDataSetChanged();
    }
}
