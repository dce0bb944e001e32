/*
 * Holds the subviews of one article row; they are looked up once when the row is inflated and
 * reached on every later bind through the view's tag.
 */
package com.jalnorix.cxf.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ArticleViewHolder {
    ImageView cover;
    TextView title;
    TextView author;
    TextView replyCount;
    TextView viewCount;
    LinearLayout pictureContainer;
    ImageView picture1, picture2, picture3, picture4;
    TextView time;
    TextView postType;
    final ArticleAdapter adapter;

    ArticleViewHolder(ArticleAdapter adapter) {
        this.adapter = adapter;
    }
}
