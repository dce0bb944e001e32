/*
 * Callbacks MyListView makes on a released pull and on loading more.
 */
package com.valrerel.app.widget;

/**
 * MyListView 的下拉刷新与上拉加载更多
 */
public interface ListRefreshListener {

	void onRefresh();

	void onLoadMore();
}
