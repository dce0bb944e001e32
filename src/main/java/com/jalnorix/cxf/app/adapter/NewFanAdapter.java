/*
 * Binds each entry of the inherited items list to a newfan_item2 row showing a cover, a title and
 * the video_info text. Row views are reused through a NewFanViewHolder kept in the view's tag.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.lib.util.ImageLoader;

import java.util.List;

public class NewFanAdapter extends ListBaseAdapter<NewFan> {
    /**
     * Overwritten on every getView call, so it holds the item bound most recently, not any
     * selected item.
     */
    private NewFan current;

    public NewFanAdapter(Context context, List<NewFan> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewFanViewHolder holder;
        if (convertView == null) {
            holder = new NewFanViewHolder();
            convertView = View.inflate(context, R.layout.newfan_item2, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.videoInfo = (TextView) convertView.findViewById(R.id.tv_synopsis);
            convertView.setTag(holder);
        } else {
            holder = (NewFanViewHolder) convertView.getTag();
        }

        current = items.get(position);
        // Passes default_cover as the default drawable argument for the cover image.
        ImageLoader.displayWithDefault(holder.cover, current.img, R.drawable.default_cover);
        holder.title.setText(current.title);
        holder.videoInfo.setText(current.video_info);

        return convertView;
    }

}
