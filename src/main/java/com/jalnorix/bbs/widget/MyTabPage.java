/*
 * Keeps pages, their views and their tabs in three lists filled in step by addPage, so index i
 * means the same page everywhere, including tabBar's i-th child. Nothing is visible until
 * setCurrentPage is called; it switches the views and tab colours, then calls init on a page's
 * first showing and refresh on each later one. Detaching the view calls destroy on every added
 * page, whether it was shown or not.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnorix.bbs.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages above a bar of their titles; tapping a title shows its page. A page's view is built when
 * the page is added, and the page is set up (TabContent.init) the first time it is shown.
 */
public class MyTabPage extends LinearLayout implements View.OnClickListener {

	private static final int COLOR_SELECTED = Color.rgb(0xFF, 0x66, 0x99);
	private static final int COLOR_NORMAL = Color.rgb(0x88, 0x88, 0x88);

	private final FrameLayout contentLayout;
	private final LinearLayout tabBar;
	private final List<TabContent> pages = new ArrayList<TabContent>();
	private final List<View> pageViews = new ArrayList<View>();
	/**
	 * Pages whose init has run; membership here decides between init and refresh.
	 */
	private final List<TabContent> shownPages = new ArrayList<TabContent>();
	/**
	 * Starts at -1 so the first setCurrentPage, even to index 0, is not skipped as a repeat.
	 */
	private int currentPage = -1;

	public MyTabPage(Context context) {
		this(context, null);
	}

	public MyTabPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		contentLayout = new FrameLayout(context);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		tabBar = new LinearLayout(context);
		tabBar.setOrientation(HORIZONTAL);
		tabBar.setBackgroundColor(Color.rgb(0xF7, 0xF7, 0xF7));
		addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dip2px(context, 48)));
	}

	public void addPage(String title, TabContent page) {
		View view = page.createView(LayoutInflater.from(getContext()));
		view.setVisibility(GONE);
		contentLayout.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pages.add(page);
		pageViews.add(view);

		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setTextSize(14);
		tab.setTextColor(COLOR_NORMAL);
		// The tab's index is stored as a boxed Integer and read back by onClick.
		tab.setTag(pages.size() - 1);
		tab.setOnClickListener(this);
		tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
	}

	public void setCurrentPage(int index) {
		// Selecting the page already shown returns here, so tapping the current tab does not call
		// refresh. Example: with A and B added, selecting 1 inits B, selecting 0 inits A, and
		// selecting 1 again refreshes B.
		if (index < 0 || index >= pages.size() || index == currentPage) {
			return;
		}
		currentPage = index;
		for (int i = 0; i < pages.size(); i++) {
			pageViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
			TextView tab = (TextView) tabBar.getChildAt(i);
			tab.setSelected(i == index);
			tab.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
		}
		TabContent page = pages.get(index);
		if (shownPages.contains(page)) {
			page.refresh();
		} else {
			shownPages.add(page);
			page.init();
		}
	}

	@Override
	public void onClick(View v) {
		setCurrentPage((Integer) v.getTag());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		for (TabContent page : pages) {
			page.destroy();
		}
	}
}
