/*
 * Caches the title, info text and cover views of one show row.
 */
package com.jalnorix.cxf.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewFanViewHolder {
    TextView title;
    TextView videoInfo;
    ImageView cover;
}
