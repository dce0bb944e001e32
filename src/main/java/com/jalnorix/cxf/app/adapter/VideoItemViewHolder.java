package com.jalnorix.cxf.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one episode row and the position it was last bound to. The indicator marks
 * the selected episode.
 */
class VideoItemViewHolder {
    TextView title;
    RelativeLayout container;
    View indicator;
    int position;
}
