/*
 * Reloads whichever tab is current when the task is constructed.
 */
package com.valrerel.app;

class RefreshTabsTask extends LoadTabTask {

	RefreshTabsTask(ArticleTabListActivity activity) {
		super(activity, activity.currentTab);
	}
}
