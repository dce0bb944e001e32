/*
 * Receives the list position whose delete button was tapped.
 */
package com.jalnorix.cxf.app.widget;

public interface OnDelButtonClickListener
{
	public abstract void onDelete(int position);
}
