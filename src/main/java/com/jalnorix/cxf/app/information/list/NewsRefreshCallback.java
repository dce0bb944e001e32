/*
 * Handles a pull-down refresh of the news list by comparing the reply's total with news_count from
 * prefs. A matching total while the list is on screen gives a toast and keeps the posts. Otherwise
 * the posts are replaced and a toast reports the difference. When the reply has posts, the new
 * total is saved either way.
 */
package com.jalnorix.cxf.app.information.list;

import android.view.View;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.NewsListJson;

class NewsRefreshCallback implements ResultCallback {

    final ArticleListFragment listFragment;

    NewsRefreshCallback(ArticleListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onResult(Object result) {
        if (MainApp.getInstance().isNetworkConnected()) {
            listFragment.newsCount = listFragment.prefs.getInt("news_count", 0);
            NewsListJson data = (NewsListJson) result;
            if (data != null) {
                if (listFragment.newsCount == 0)
                    listFragment.newsCount = 0;
                AppHelper.log(data.posts.size() + "");
                if (data.posts.size() > 0) {
                    // When the empty view is showing, the list reloads even if the totals match.
                    if (data.count == listFragment.newsCount && !listFragment.emptyLayout.isShown()) {
                        ToastUtil.show(listFragment.context, "没有新更新！");
                    } else {
                        listFragment.emptyLayout.setVisibility(View.GONE);
                        listFragment.posts.clear();
                        listFragment.posts.addAll(data.posts);
                        listFragment.adapter.setNewsList(listFragment.posts);
                        listFragment.adapter.notifyDataSetChanged();
                        // Reports the absolute difference: saved 40 with reply 43 gives 3, and
                        // saved 43 with reply 40 also gives 3.
                        if (data.count > listFragment.newsCount) {
                            ToastUtil.show(listFragment.context, "更新了" + (data.count - listFragment.newsCount) + "条");
                        } else {
                            ToastUtil.show(listFragment.context, "更新了" + (listFragment.newsCount - data.count) + "条");
                        }
                    }
                    listFragment.newsCount = data.count;
                    listFragment.prefs.edit().putInt("news_count", listFragment.newsCount).commit();
                }
            }
        } else {
            ToastUtil.show(listFragment.context, "刷新失败！请检查网络连接是否可用");
        }
        listFragment.listView.onRefreshComplete();
    }
}
