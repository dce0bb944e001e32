/*
 * Adapts a private copy of a hobby group list to the group rows, showing each group's image,
 * resident count, heat and name. setGroups clears the copy and refills it, so later changes to the
 * caller's list do not reach the adapter until setGroups runs again.
 */
package com.jalnorix.cxf.app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.HobbyGroup;
import com.jalnorix.lib.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class GroupAdapter extends BaseAdapter {
	final GroupActivity activity;
	private List<HobbyGroup> groups;

	GroupAdapter(GroupActivity activity) {
		this.groups = new ArrayList<HobbyGroup>();
		this.activity = activity;
	}
	
	public void setGroups(List<HobbyGroup> groups){
		this.groups.clear();
		// A null argument leaves the adapter empty, so the list shows zero rows.
		if(groups != null){
			this.groups.addAll(groups);
		}
	}
	
	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// When a recycled row arrives, the holder stored as its view tag is reused.
		if (convertView == null) {
			holder = new GroupViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_list_group, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.icon));
			holder.residentCount = (TextView) convertView.findViewById(R.id.residents);
			holder.heat = (TextView) convertView.findViewById(R.id.heat);
			holder.name = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		HobbyGroup group = groups.get(position);
		ImageLoader.loadImage(holder.icon, group.Image, R.drawable.newfan);
		// Counts and heat go through String.valueOf, so setText always receives text.
		holder.residentCount.setText(String.valueOf(group.ResidentCount));
		holder.heat.setText(String.valueOf(group.Heat));
		holder.name.setText(group.Name);

		return convertView;
	}
}
