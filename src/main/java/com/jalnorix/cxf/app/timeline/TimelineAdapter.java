/*
 * Supplies one grid cell per TimeLineInfo in a single day's list, inflating the cell layout only
 * when no view is offered for reuse and binding each cell through an ItemHolder kept in the view's
 * tag.
 */
package com.jalnorix.cxf.app.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.TimeLineInfo;

import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends BaseAdapter {
	private Context context = null;
	private LayoutInflater inflater;

	// timeline data list
	List<TimeLineInfo> items = new ArrayList<TimeLineInfo>();

	public TimelineAdapter(Context context, List<TimeLineInfo> items) {
		this.context = context;
		// The list reference is stored as given, so ItemHolder sees the same list through
		// adapter.items.
		this.items = items;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return items.size() <= 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.size() <= 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return items.size() <= 0 ? 0 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemHolder viewHolder = null;
		// With no view to recycle, the layout is inflated and a new holder is created and tagged;
		// otherwise the holder already in the tag is reused and only rebound.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.shjb_grid_item, null);
			viewHolder = new ItemHolder(this, context, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ItemHolder) convertView.getTag();
		}

		viewHolder.bind(position);
		return convertView;
	}

}
