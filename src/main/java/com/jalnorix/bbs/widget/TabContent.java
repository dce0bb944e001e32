package com.jalnorix.bbs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One page of a MyTabPage. MyTabPage calls createView when the page is added, and init the first
 * time the page is shown, both after the page's constructor has finished.
 */
public abstract class TabContent {

	public Context context;

	protected final MyTabPage tabPage;

	/**
	 * the page's view, as createView builds it
	 */
	protected View rootView;

	public TabContent(MyTabPage tabPage, Context context) {
		this.tabPage = tabPage;
		this.context = context;
	}

	/**
	 * Builds the page's view.
	 */
	public abstract View createView(LayoutInflater inflater);

	/**
	 * Sets the page up, the first time it is shown.
	 */
	public void init() {
	}

	/**
	 * Called each later time the page is shown.
	 */
	public void refresh() {
	}

	/**
	 * Called when the tab page leaves the screen.
	 */
	public void destroy() {
	}
}
