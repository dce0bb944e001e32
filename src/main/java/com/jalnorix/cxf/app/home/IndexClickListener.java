/*
 * Opens an app page through AppHelper, passing this listener's fixed index as a decimal string;
 * for example, 2 becomes "2".
 */
package com.jalnorix.cxf.app.home;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;

class IndexClickListener implements View.OnClickListener {
	final UserPanel panel;
	private final int index;

	IndexClickListener(UserPanel panel, int index) {
		this.panel = panel;
		this.index = index;
	}

	public void onClick(View v) {
		AppHelper.openPage(panel.context, index + "");
	}
}
