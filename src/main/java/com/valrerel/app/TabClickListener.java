/*
 * Switches to the tapped button's tab: it becomes currentTab, only its button is selected, only
 * its list is shown, and the activity loads it.
 */
package com.valrerel.app;

import android.view.View;

/**
 * 切换标签页：选中按钮、显示该页的列表并重新加载它
 */
class TabClickListener implements View.OnClickListener {

	final ArticleTabListActivity activity;

	TabClickListener(ArticleTabListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any view other than tabBtn2 or tabBtn3 means tab 1.
		int tab = v == activity.tabBtn2 ? 2 : v == activity.tabBtn3 ? 3 : 1;
		// This is set before loadTab, because LoadTabTask shows the loading view only when its tab
		// equals currentTab.
		activity.currentTab = tab;
		activity.tabBtn1.setSelected(tab == 1);
		activity.tabBtn2.setSelected(tab == 2);
		activity.tabBtn3.setSelected(tab == 3);
		for (int i = 1; i <= 3; i++) {
			LoadTabTask.list(activity, i).setVisibility(i == tab ? View.VISIBLE : View.GONE);
		}
		activity.loadTab(tab);
	}
}
