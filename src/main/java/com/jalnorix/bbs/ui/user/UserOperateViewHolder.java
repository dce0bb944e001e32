/*
 * Tag object on each standard operate row, holding its title and icon views and the click listener
 * that OperateItemClickListener runs.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UserOperateViewHolder
{
	final UserOperateItems owner;
	TextView titleView;
	ImageView iconView;
	View.OnClickListener clickListener;

	public UserOperateViewHolder(UserOperateItems owner)
	{
		this.owner = owner;
	}
}
