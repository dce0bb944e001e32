package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.data.CommentSource;

/**
 * 评论列表：作者、时间、内容
 */
public class CommentAdapter extends BaseAdapter {

	private final CommentSource source;
	private final LayoutInflater inflater;

	/** 行数只在通知数据变化时更新 */
	private int count;

	public CommentAdapter(Context context, CommentSource source) {
		this.source = source;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void notifyDataSetChanged() {
		count = source.getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return source.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_item, parent, false);
		}
		CommentSource.Comment comment = source.getItem(position);
		((TextView) convertView.findViewById(R.id.comment_author)).setText(comment.author);
		((TextView) convertView.findViewById(R.id.comment_date)).setText(comment.date);
		((TextView) convertView.findViewById(R.id.comment_content)).setText(comment.content);
		return convertView;
	}
}
