/*
 * Caches a forum cell's child views, stored as the row's tag so recycled cells skip repeated
 * findViewById lookups.
 */
package com.jalnorix.cxf.app.hobby;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ForumViewHolder {
    TextView nameView;
    TextView visitorView;
    TextView heatView;
    ImageView image;
    RelativeLayout layout;
    final ForumGridAdapter owner;

    ForumViewHolder(ForumGridAdapter owner) {
        this.owner = owner;
    }
}
