/*
 * Keeps the row count as a snapshot; the count is zero until the first notification, so a new
 * adapter shows no rows until then, and item ids are just positions.
 */
package com.valrerel.app.adapter;

import android.widget.BaseAdapter;

/**
 * 行数只在通知数据变化时更新，列表在通知之前读到的仍是原来的行数
 */
abstract class SnapshotAdapter extends BaseAdapter {

	private int count;

	/** 数据源当前的行数 */
	abstract int size();

	@Override
	public void notifyDataSetChanged() {
		count = size();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
