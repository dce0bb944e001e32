/*
 * Feeds news rows to a ListView. The adapter keeps its own copy of the news list and a shared date
 * formatter. getView hands each row to a NewsListViewHolder, created once per inflated view and
 * kept in its tag, and the holder's bind reads the item straight from the adapter's list.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewsListInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	List<NewsListInfo> newsList;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shared by every holder of this adapter to turn post times into yyyy-MM-dd HH:mm text, using
	 * the device's default time zone.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public NewsListAdapter(Context context, List<NewsListInfo> newsList) {
		this.context = context;
		// The list is created before setNewsList is called, so a null argument leaves an empty
		// adapter rather than a null list.
		this.newsList = new ArrayList<NewsListInfo>();
		setNewsList(newsList);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setNewsList(List<NewsListInfo> newsList) {
		if (null != newsList) {
			this.newsList.clear();
			this.newsList.addAll(newsList);
		}
	}

	@Override
	public int getCount() {
		return (null == newsList) ? 0 : newsList.size();
	}

	@Override
	public Object getItem(int i) {
		return (null == newsList) ? null : newsList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (null == newsList) ? 0 : i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
        NewsListViewHolder holder;

        if (null == view) {
			view = inflater.inflate(R.layout.news_list_item, null);
			holder = new NewsListViewHolder(this, context, view);
			view.setTag(holder);
		} else {
			holder = (NewsListViewHolder) view.getTag();
		}
		holder.bind(i);
        return view;
	}
}
