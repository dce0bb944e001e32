/*
 * Expandable-list adapter that shows each group as a header with its name and one child row
 * holding a grid of that group's forums. HobbyFragment passes it a list through setGroups and then
 * calls notifyDataSetChanged. The ForumGridAdapter instances it creates read its inflater and
 * context. For example, three groups with 5, 2 and 0 forums give three headers and three grid
 * rows, and the last row has no cells.
 */
package com.jalnorix.cxf.app.hobby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.HobbyGroups;
import com.valrerel.app.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HobbyGroupAdapter extends BaseExpandableListAdapter {

  Context context;
  private List<HobbyGroups> groups;
  LayoutInflater inflater;

  public HobbyGroupAdapter(Context context, List<HobbyGroups> groups) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    setGroups(groups);
  }

  /**
   * A null list becomes empty, so getGroupCount returns 0 instead of failing.
   */
  public void setGroups(List<HobbyGroups> groups) {
    if (groups == null) {
      groups = new ArrayList<HobbyGroups>();
    }
    this.groups = groups;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return groups.get(groupPosition).forums.get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                           View convertView, ViewGroup parent) {
    GroupGridHolder viewHolder = null;
    if (convertView == null) {
      viewHolder = new GroupGridHolder(this);
      convertView = inflater.inflate(R.layout.item_hobby_gridview, null);
      viewHolder.gridView = (GridView) convertView.findViewById(R.id.gridview);
      // Full height inside the list, as the timetable's grids.
      ((MyGridView) viewHolder.gridView).setHaveScrollbar(false);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (GroupGridHolder) convertView.getTag();
    }

    // A new grid adapter is built on every bind because a recycled row may now hold another
    // group's forums.
    ForumGridAdapter adapter = new ForumGridAdapter(this, groups.get(groupPosition).forums);
    viewHolder.gridView.setAdapter(adapter);
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // One child per group: the whole forum grid sits in a single row, so childPosition is always
    // 0.
    return 1;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return groups.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return groups.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                           ViewGroup parent) {
    GroupViewHolder viewHolder = null;
    if (convertView == null) {
      viewHolder = new GroupViewHolder(this);
      convertView = inflater.inflate(R.layout.item_hobby_expandablelistview, null);
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.hobbygroup_name);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (GroupViewHolder) convertView.getTag();
    }
    viewHolder.nameView.setText(groups.get(groupPosition).barName);
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are positions, which shift when the list is replaced, so they are reported as unstable.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Rows are not selectable; taps are handled by each forum cell's own click listener.
    return false;
  }
}
