/*
 * Backs the favorites list by reading the activity's favorites field on every call, so a change to
 * that list needs only notifyDataSetChanged, with no reset. Rows are inflated once and then reused
 * through a CollectionViewHolder stored as the view tag.
 */
package com.jalnorix.cxf.app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.lib.util.ImageLoader;

class CollectionAdapter extends BaseAdapter {
	final CollectionActivity activity;

	CollectionAdapter(CollectionActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		// A null favorites list reports zero rows.
		return activity.favorites == null ? 0 : activity.favorites.size();
	}

	public Object getItem(int position) {
		return activity.favorites == null ? null : activity.favorites.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder holder;
		if (convertView == null) {
			holder = new CollectionViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_menu_new_fan_collection, null);
			holder.icon = ((ImageView) convertView.findViewById(R.id.icon));
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.videoInfo = (TextView) convertView.findViewById(R.id.videoArt);
			convertView.setTag(holder);
		} else {
			holder = (CollectionViewHolder) convertView.getTag();
		}

		NewFan newFan = activity.favorites.get(position);
		ImageLoader.loadImage(holder.icon, newFan.img, R.drawable.newfan);
		holder.title.setText(newFan.title);
		holder.videoInfo.setText(newFan.video_info); // 赋予默认值

		// The video info first shows the favorite's own value. It is then replaced by the value of
		// any entry in MainActivity.newFans with the same bbsid, and if several entries match, the
		// last one in that list wins.
		for (int i = 0; i < MainActivity.newFans.size(); i++) {
			NewFan fan = MainActivity.newFans.get(i); 
			if (newFan.bbsid == fan.bbsid) {
				holder.videoInfo.setText(fan.video_info);
			}
		}

		return convertView;
	}
}
