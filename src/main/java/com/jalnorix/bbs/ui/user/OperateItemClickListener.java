/*
 * Runs an operate row's own listener, taken from the UserOperateViewHolder in its tag, only when
 * clickGuard allows, then starts the 500 ms cooldown it shares with the fragment's tiles.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class OperateItemClickListener implements View.OnClickListener
{
	private final UserInfoFragment owner;

	OperateItemClickListener(UserInfoFragment owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		if (this.owner.clickGuard <= 0)
		{
			UserOperateViewHolder holder = (UserOperateViewHolder)v.getTag();
			holder.clickListener.onClick(v);
			this.owner.startClickCooldown();
		}
	}
}
