/*
 * A plain field holder that caches a row's icon, texts, picture layout and reply and vote controls
 * so they are looked up only once.
 */
package com.jalnorix.cxf.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemViewHolder {
    ImageView icon;
    TextView nickname;
    TextView time;
    TextView body;
    TextView floor;

    ImageView replyButton;
    ImageView voteButton;

    LinearLayout pictureLayout;
    TextView voteCount;
}
