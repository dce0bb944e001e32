/*
 * Forwards a reply-button tap, with the row position, to the adapter's reply listener. The
 * listener is read at tap time, so one set later still applies; with none set, the tap is ignored.
 */
package com.jalnorix.cxf.app.adapter;

import android.view.View;

class ReplyButtonListener implements View.OnClickListener {

	final ReplyAdapter adapter;

	ReplyButtonListener(ReplyAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;
	
	@Override
	public void onClick(View v) {
		if(adapter.replyListener != null){
			adapter.replyListener.onItemSelected(position);
		}
	}
}
