/*
 * Back-button handler that closes the UserInfoActiviy it was created with.
 */
package com.jalnorix.bbs.ui.user;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	private final UserInfoActiviy activity;

	BackClickListener(UserInfoActiviy activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.finish();
	}
}
