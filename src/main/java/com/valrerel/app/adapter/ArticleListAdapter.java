package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valrerel.app.R;
import com.valrerel.app.data.ChannelListModel;

/**
 * 频道文章列表的适配器，每行由 ArticleHolder 绑定
 */
public class ArticleListAdapter extends BaseAdapter {

	final ChannelListModel channel;

	/** 高亮的行，-1 为不高亮 */
	int selected = -1;

	Intent intent;

	private final Context context;
	private final LayoutInflater inflater;

	/** 行数只在通知数据变化时更新，列表在通知之前读到的仍是原来的行数 */
	private int count;

	public ArticleListAdapter(Context context, ChannelListModel channel) {
		this.context = context;
		this.channel = channel;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void notifyDataSetChanged() {
		count = channel.size();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return channel.getArticle(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, parent, false);
			holder = new ArticleHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}
}
