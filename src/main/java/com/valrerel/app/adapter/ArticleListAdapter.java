/*
 * Adapts a ChannelListModel to article rows: getItem reads the model directly, while the row count
 * is SnapshotAdapter's snapshot. Each inflated row carries an ArticleHolder in its tag; the holder
 * binds the row per position and is what RowClickListener clicks.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrerel.app.R;
import com.valrerel.app.data.ChannelListModel;

/**
 * 频道文章列表的适配器，每行由 ArticleHolder 绑定
 */
public class ArticleListAdapter extends SnapshotAdapter {

	final ChannelListModel channel;

	/** 高亮的行，-1 为不高亮 */
	int selected = -1;

	Intent intent;

	private final Context context;
	private final LayoutInflater inflater;

	public ArticleListAdapter(Context context, ChannelListModel channel) {
		this.context = context;
		this.channel = channel;
		inflater = LayoutInflater.from(context);
	}

	@Override
	int size() {
		// This is read only by SnapshotAdapter when notified, not by the list directly.
		return channel.size();
	}

	@Override
	public Object getItem(int position) {
		return channel.getArticle(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleHolder holder;
		// A recycled row already holds its holder in the tag, so only new rows are inflated and
		// get a holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, parent, false);
			holder = new ArticleHolder(this, context, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ArticleHolder) convertView.getTag();
		}
		// The row is rebound every time, since a recycled row still shows its previous article.
		holder.bind(position);
		return convertView;
	}
}
