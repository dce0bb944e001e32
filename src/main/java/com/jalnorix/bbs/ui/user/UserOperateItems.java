/*
 * Holds a process-wide list of profile operate items and turns each into a view for
 * UserInfoFragment. getInstance lazily creates the single instance. buildOperateViews walks the
 * list in order: it uses an item's customView as is, or inflates the standard row and stores the
 * title, icon and listener in a UserOperateViewHolder set as that view's tag.
 * OperateItemClickListener later reads that tag to run the item's listener.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.bbs.R;

import java.util.ArrayList;
import java.util.List;

public class UserOperateItems
{
	/**
	 * Created on the first getInstance call and kept in a static field for the life of the
	 * process.
	 */
	private static UserOperateItems instance;
	/**
	 * Empty at construction; nothing shown here adds entries.
	 */
	private List<UserOperateItem> items = new ArrayList<UserOperateItem>();

	public static UserOperateItems getInstance()
	{
		if (instance == null)
		{
			instance = new UserOperateItems();
		}
		return instance;
	}

	public List<View> buildOperateViews(Context context)
	{
		List<View> itemViews = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < items.size(); i++)
		{
			UserOperateItem operate = items.get(i);
			View item;
			// A custom view gets no holder tag, and none of the item's title, icon or listener is
			// applied to it.
			if (operate.customView == null)
			{
				item = inflater.inflate(R.layout.item_userinfo_operate, null);
				UserOperateViewHolder holder = new UserOperateViewHolder(new UserOperateItems());
				holder.titleView = ((TextView) item.findViewById(R.id.userinfo_tv_title));
				holder.iconView = ((ImageView) item.findViewById(R.id.userinfo_iv_pic));
				holder.clickListener = operate.clickListener;
				holder.titleView.setText(operate.title);
				holder.iconView.setBackgroundResource(operate.iconRes);
				// This tag is how OperateItemClickListener finds the item's listener.
				item.setTag(holder);
			}
			else {
				item = operate.customView;
			}
			itemViews.add(item);
		}

		// Returns an empty list when no items are registered, and then addOperateViews adds
		// nothing.
		return itemViews;
	}
}
