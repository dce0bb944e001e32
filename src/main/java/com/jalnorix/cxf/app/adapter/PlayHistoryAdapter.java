/*
 * Shows play history entries in a ListView, reading the count and the items from a PlayHistoryList
 * held by reference. Each row's binding is delegated to a PlayHistoryViewHolder, created once per
 * inflated item_newfan view and kept in its tag.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.request.PlayHistoryList;

public class PlayHistoryAdapter extends BaseAdapter {
	PlayHistoryList history;
	private Context context;
	private LayoutInflater inflater;

	public PlayHistoryAdapter(Context context, PlayHistoryList history) {
		this.context = context;
		this.history = history;
		setHistory(history);
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is ignored and the previous history is kept. A new list replaces the reference
	 * without being copied and without notifying observers.
	 */
	public void setHistory(PlayHistoryList history) {
		if (null != history) {
			this.history = null;
			this.history = history;
		}
	}

	@Override
	public int getCount() {
		return (null == history) ? 0 : history.size();
	}

	@Override
	public Object getItem(int i) {
		return (null == history) ? null : history.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (null == history) ? 0 : i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		PlayHistoryViewHolder holder;

		if (null == view) {
			view = inflater.inflate(R.layout.item_newfan, null);
			holder = new PlayHistoryViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (PlayHistoryViewHolder) view.getTag();
		}
		holder.bind(i);
		return view;
	}
}
