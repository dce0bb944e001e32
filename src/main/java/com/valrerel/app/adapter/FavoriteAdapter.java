/*
 * List adapter over a ChannelViewModel of favorites. It inflates favorite_list_item rows and keeps
 * a FavoriteHolder in each view's tag, rebinding it on every getView. A null data source shows as
 * an empty list. The selected index and intent fields are package-level so holders can read the
 * highlight and share one intent.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.core.ChannelViewModel;

public class FavoriteAdapter extends BaseAdapter {

	ChannelViewModel data;
	Intent intent;

	private Context context = null;
	private LayoutInflater inflater;

	/**
	 * -1 highlights no row, since no list position equals it.
	 */
	int selected = -1;

	public FavoriteAdapter(Context context, ChannelViewModel data)
	{
		super();
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public void setSelected(int position) {
		this.selected = position;
		// Redraws the visible rows so both the old and the new selection repaint.
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position)
	{
		return data == null ? null : data.getItem(position);
	}

	public long getItemId(int position)
	{
		return data == null ? 0 : (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		FavoriteHolder holder = null;
		if ( convertView == null ) {
			convertView = inflater.inflate(R.layout.favorite_list_item, null);
			holder = new FavoriteHolder(this, context, convertView);
			convertView.setTag(holder);
		} 
		else {
			holder = (FavoriteHolder) convertView.getTag();
		}
		
		holder.bind(position);
		
		return convertView;
	}

}
