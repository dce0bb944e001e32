/*
 * Draws each item of its screen's list and picks the title and second line by the item's type. The
 * adapter shares that list, so a screen changes the list and then calls notifyDataSetChanged.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Article;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.db.entity.Message;
import com.jalnorix.cxf.app.adapter.ListBaseAdapter;

import java.util.List;

/**
 * Two-line rows over the list its screen fills: posts, boards, notices and private messages.
 */
class UserListAdapter extends ListBaseAdapter<Object> {

	@SuppressWarnings("unchecked")
	UserListAdapter(Context context, List<?> items) {
		// The unchecked cast keeps the screen's own list object instead of copying it.
		super(context, (List<Object>) items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
		}
		Object item = items.get(position);
		String title;
		String text;
		if (item instanceof Article) {
			Article article = (Article) item;
			title = article.Title;
			// For example: "<CreateTime>  浏览 12  回复 3".
			text = article.CreateTime + "  浏览 " + article.ViewCount + "  回复 " + article.ReplyCount;
		} else if (item instanceof Forum) {
			title = ((Forum) item).Name;
			// Empty text hides the second line further down.
			text = "";
		} else {
			// Any item that is neither Article nor Forum is cast to Message.
			Message message = (Message) item;
			// Without a Sender it is a notice and shows its Title; otherwise it shows "我" for the
			// user's own message and the sender's nickname for others.
			title = message.Sender == null ? message.Title : (message.IsMine ? "我" : message.Sender.Nickname);
			text = message.Body + "\n" + message.CreateTime;
		}
		((TextView) convertView.findViewById(R.id.item_title)).setText(title);
		TextView textView = (TextView) convertView.findViewById(R.id.item_text);
		textView.setText(text);
		// Visibility is set both ways because rows are reused.
		textView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
