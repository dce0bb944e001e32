/*
 * Feeds special-topic rows to a ListView from the adapter's own copy of the list.
 * specials_item_layout is inflated once per new row view, and each bind is handed to the
 * SpecialViewHolder kept in the view's tag.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.SpecialListInfo;

import java.util.ArrayList;
import java.util.List;

public class SpecialListAdapter extends BaseAdapter {
	List<SpecialListInfo> specials;
	private Context context;
	private LayoutInflater inflater;

	public SpecialListAdapter(Context context, List<SpecialListInfo> specials) {
		this.context = context;
		// Created before setSpecials is called, so a null argument leaves an empty list instead of
		// a null one. setSpecials copies into this list and ignores null.
		this.specials = new ArrayList<SpecialListInfo>();
		setSpecials(specials);
		this.inflater = LayoutInflater.from(context);
	}

	public void setSpecials(List<SpecialListInfo> specials) {
		if (null != specials) {
			this.specials.clear();
			this.specials.addAll(specials);
		}
	}

	@Override
	public int getCount() {
		return (null == specials) ? 0 : specials.size();
	}

	@Override
	public Object getItem(int i) {
		return (null == specials) ? null : specials.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (null == specials) ? 0 : i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		SpecialViewHolder holder;
		
		if (null == view) {
			view = inflater.inflate(R.layout.specials_item_layout, null);
			holder = new SpecialViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (SpecialViewHolder) view.getTag();
		}
		holder.bind(i);
		return view;
	}
}
