/*
 * Adapts a CommentSource to rows of author, date and content, with the count taken from
 * SnapshotAdapter's snapshot. Rows are recycled without a holder, so each bind looks up the three
 * text views again.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.app.R;
import com.valrerel.app.data.CommentSource;

/**
 * 评论列表：作者、时间、内容
 */
public class CommentAdapter extends SnapshotAdapter {

	private final CommentSource source;
	private final LayoutInflater inflater;

	public CommentAdapter(Context context, CommentSource source) {
		this.source = source;
		inflater = LayoutInflater.from(context);
	}

	@Override
	int size() {
		// This is read only when notifyDataSetChanged runs.
		return source.getCount();
	}

	@Override
	public Object getItem(int position) {
		return source.getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_item, parent, false);
		}
		// All three texts are set on every bind, so a recycled row keeps nothing from its previous
		// comment.
		CommentSource.Comment comment = source.getItem(position);
		((TextView) convertView.findViewById(R.id.comment_author)).setText(comment.author);
		((TextView) convertView.findViewById(R.id.comment_date)).setText(comment.date);
		((TextView) convertView.findViewById(R.id.comment_content)).setText(comment.content);
		return convertView;
	}
}
