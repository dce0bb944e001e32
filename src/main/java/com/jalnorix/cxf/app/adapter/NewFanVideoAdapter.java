/*
 * Lists the episodes of one show and marks the one the user taps. getView binds each episode row
 * and attaches a VideoClickListener, which asks the detail activity to play the video and then
 * calls updateSelection. The holders list is the state the two share: getView records each new
 * holder and keeps its position current, and updateSelection walks that list to show the indicator
 * only on rows bound to the tapped position.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Highlights the clicked episode by toggling indicators on the holders gathered as rows are made.
 */
public class NewFanVideoAdapter extends ListBaseAdapter<NewFanDetailEntity.NewFanVideo> {
    public int selectedIndex = 0;
    /**
     * Grows by one per inflated row view, not per bind, so its size equals the number of row views
     * the list has created.
     */
    List<VideoItemViewHolder> holders = new ArrayList<VideoItemViewHolder>();

    public NewFanVideoAdapter(Context context, List<NewFanDetailEntity.NewFanVideo> entities) {
        super(context, entities);
    }

    /**
     * Matches position against the position each holder was last bound to, so recycled rows keep
     * their place.
     */
    void updateSelection(int position) {
        for (int i = 0; i < holders.size(); i ++) {
            VideoItemViewHolder holder = holders.get(i);
            if (position == holder.position) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoItemViewHolder holder = new VideoItemViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.newfan_video_item, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.title = (TextView) convertView.findViewById(R.id.episode);
            holder.indicator = convertView.findViewById(R.id.indicator);

            convertView.setTag(holder);
            // Each row's holder is gathered once, when its view is made.
            holders.add(holder);

        } else {
            holder = (VideoItemViewHolder) convertView.getTag();
        }

        final NewFanDetailEntity.NewFanVideo video = items.get(position);
        holder.title.setText(video.jishu);
        // The bound position is recorded on every bind, including recycled rows, so
        // updateSelection can find the row that now shows the tapped episode.
        holder.position = position;
        // Each bind starts with the indicator hidden; only updateSelection makes it visible.
        holder.indicator.setVisibility(View.INVISIBLE);
        // A new listener is attached on each bind and carries this row's current video and
        // position, replacing the listener left from the row's earlier item.
        holder.container.setOnClickListener(
                new VideoClickListener(this, video, position));
        return convertView;
    }
}
