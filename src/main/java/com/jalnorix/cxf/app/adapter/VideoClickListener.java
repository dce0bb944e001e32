/*
 * Handles a tap on an episode row by asking the detail activity to play that episode and then
 * highlighting the row.
 */
package com.jalnorix.cxf.app.adapter;

import android.view.View;

import com.jalnorix.cxf.app.entity.NewFanDetailEntity;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;

class VideoClickListener implements View.OnClickListener {
    private final NewFanDetailEntity.NewFanVideo video;
    private final int position;
    final NewFanVideoAdapter adapter;

    VideoClickListener(NewFanVideoAdapter adapter, NewFanDetailEntity.NewFanVideo video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    /**
     * The adapter's context must be a NewFanDetailActivity, or the cast in onClick throws
     * ClassCastException. Playback is requested before the highlight moves.
     */
    @Override
    public void onClick(View v) {
        ((NewFanDetailActivity) adapter.context).playVideo(video);
        adapter.updateSelection(position);
    }
}
