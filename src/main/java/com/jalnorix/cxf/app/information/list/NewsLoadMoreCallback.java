/*
 * Appends the next page of news after a pull-up. With a network and a reply, it takes the page
 * total from the first reply it sees. It appends posts while the page counter is below that total
 * and shows a no-more-data toast once the counter reaches it. Offline, it toasts the failure, and
 * the spinner is stopped either way.
 */
package com.jalnorix.cxf.app.information.list;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.NewsListJson;

class NewsLoadMoreCallback implements ResultCallback {

    final ArticleListFragment listFragment;

    NewsLoadMoreCallback(ArticleListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onResult(Object result) {
        if (MainApp.getInstance().isNetworkConnected()) {
            NewsListJson data = (NewsListJson) result;
            if (data != null) {
                if (listFragment.pageCount == 0)
                    listFragment.pageCount = data.pages;
                AppHelper.log(data.posts.size() + "");
                // E.g. with 3 pages, counters 1 and 2 append and advance, and at 3 the toast
                // shows.
                if (listFragment.page < listFragment.pageCount) {
                    if (data.posts.size() > 0) {
                        listFragment.page++;
                        listFragment.posts.addAll(data.posts);
                        listFragment.adapter.setNewsList(listFragment.posts);
                        listFragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(listFragment.context, "没有更多数据了");
                }
            }
        } else {
            ToastUtil.show(listFragment.context, "加载数据失败！请检查网络连接是否可用");
        }

        listFragment.listView.onRefreshComplete();
    }
}
