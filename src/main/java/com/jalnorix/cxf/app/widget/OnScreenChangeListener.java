/*
 * Receives the index of the screen a ScrollLayout has moved to.
 */
package com.jalnorix.cxf.app.widget;

public interface OnScreenChangeListener
{
	public abstract void onScreenChange(int screen);
}
