/*
 * Opens NewFanCommentActivity for the current post, passing its title under "title" and its bbsId
 * under "bbsid". It is started for a result, so its result returns to this activity's
 * onActivityResult with request code 0.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WriteCommentClickListener
	implements android.view.View.OnClickListener
{
	final NewFanDetailActivity activity;

	WriteCommentClickListener(NewFanDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity, NewFanCommentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", activity.title);
		bundle.putInt("bbsid", activity.bbsId);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 0);
	}
}
