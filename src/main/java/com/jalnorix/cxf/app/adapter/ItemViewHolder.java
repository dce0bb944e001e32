package com.jalnorix.cxf.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one list row so they are looked up once per inflated row.
 */
class ItemViewHolder {
    ImageView icon;
    TextView title;
    TextView author;
    TextView replyCount;
    TextView time;

    ImageView image;
    ImageView image2;

    LinearLayout pictureLayout;
    TextView pictureContainer;
}
