/*
 * Grid adapter that renders one group's forums as cells, each with a name, post and resident
 * counts, an image and a click handler that opens the forum. It borrows the inflater and context
 * from its parent HobbyGroupAdapter, which builds a fresh instance of it each time a group's grid
 * row is bound.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.HobbyGroup;
import com.jalnorix.lib.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ForumGridAdapter extends BaseAdapter {

  final HobbyGroupAdapter parent;
  List<HobbyGroup> forums;

  public ForumGridAdapter(HobbyGroupAdapter hobbyGroupAdapter, List forums) {
    this.parent = hobbyGroupAdapter;
    this.forums = forums;
    // A null list becomes empty, so getCount returns 0 and the grid shows no cells.
    if (forums == null) {
      this.forums = new ArrayList<HobbyGroup>();
    }
  }

  @Override
  public int getCount() {
    return forums.size();
  }

  @Override
  public Object getItem(int position) {
    return forums.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ForumViewHolder viewHolder = null;
    // Only new rows inflate and cache their child views in a holder stored as the tag; recycled
    // rows reuse that holder.
    if (convertView == null) {
      viewHolder = new ForumViewHolder(this);
      convertView = this.parent.inflater.inflate(R.layout.item_hobby_gridview_forum, null);
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.forum_name);
      viewHolder.visitorView = (TextView) convertView.findViewById(R.id.forum_visitor);
      viewHolder.heatView = (TextView) convertView.findViewById(R.id.forum_heat);
      viewHolder.image = (ImageView) convertView.findViewById(R.id.forum_image);
      viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.forum_layout);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ForumViewHolder) convertView.getTag();
    }
    HobbyGroup forum = forums.get(position);
    // A new listener is set on every bind because a recycled cell may now show a different forum.
    viewHolder.layout.setOnClickListener(new ForumClickListener(this, forum));
    viewHolder.nameView.setText(forum.Name);
    viewHolder.heatView.setText("发帖：" + forum.Heat);
    viewHolder.visitorView.setText("进驻：" + forum.ResidentCount);
    ImageLoader.displayImage(viewHolder.image, forum.Image);
    return convertView;
  }
}
