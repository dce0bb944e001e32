/*
 * Caches the title and image views of one timeline grid cell, fills them from the adapter's list
 * for a position, and starts NewFanDetailActivity with that entry's url, title and bbs id. bind
 * must run before openDetail, because openDetail reads the position that bind stored.
 */
package com.jalnorix.cxf.app.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.TimeLineInfo;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.lib.util.ImageLoader;

public class ItemHolder {

	private Context context;
	final TimelineAdapter adapter;
	/**
	 * Written by bind and read by openDetail; it stays 0 until the first bind.
	 */
	private int position;

	private TextView titleView;
	private ImageView imageView;

	public ItemHolder(TimelineAdapter adapter, Context context, View convertView) {
		this.adapter = adapter;
		this.context = context;

		titleView = (TextView) convertView.findViewById(R.id.textView);
		imageView = (ImageView) convertView.findViewById(2131297213);
	}

	// 打开本条数据详情
	public void openDetail() {

		// The list is read through the adapter at tap time, so it reflects whatever entry sits at
		// the bound position now.
		TimeLineInfo data = adapter.items.get(position);

		Intent intent = new Intent(context, NewFanDetailActivity.class);
		Bundle bundle = new Bundle();

		bundle.putInt("id", position);
		bundle.putString("url", data.url);
		bundle.putString("title", data.name);
		bundle.putInt("bbsid", Integer.valueOf(data.bbs_id));

		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public void bind(int position) {
		// A recycled view gets its new position here, so a later tap opens the entry now on screen
		// rather than the one shown before.
		this.position = position;

		TimeLineInfo data = adapter.items.get(position);

		titleView.setText(data.name);

		ImageLoader.displayImage(imageView, data.image);
	}

}
