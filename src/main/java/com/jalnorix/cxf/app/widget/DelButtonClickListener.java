package com.jalnorix.cxf.app.widget;

import android.view.View;

class DelButtonClickListener
	implements android.view.View.OnClickListener
{
	final MyListView owner;

	DelButtonClickListener(MyListView owner)
	{
		this.owner = owner;
	}

	public void onClick(View view)
	{
		// With no listener registered, the click does nothing and the popup stays open.
		if (owner.delButtonListener != null)
		{
			// Reports the position recorded on the last down.
			owner.delButtonListener.onDelete(owner.touchedPosition);
			owner.popupWindow.dismiss();
		}
	}
}
