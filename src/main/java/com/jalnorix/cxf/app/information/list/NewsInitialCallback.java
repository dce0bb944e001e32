/*
 * Handles the first page of the news list, both at start and when a pull-up finds the list empty.
 * It dismisses the loading dialog. With a network and posts in the reply, it saves the total as
 * news_count, hides the empty view and replaces the posts. An empty reply shows the empty view,
 * and so does being offline, along with a toast. A null reply changes nothing. The pull-to-refresh
 * state is ended in every case.
 */
package com.jalnorix.cxf.app.information.list;

import android.view.View;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.NewsListJson;

class NewsInitialCallback implements ResultCallback {

    final ArticleListFragment listFragment;

    NewsInitialCallback(ArticleListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onResult(Object result) {
        LoadingDialog.dismiss();
        if (MainApp.getInstance().isNetworkConnected()) {
            NewsListJson data = (NewsListJson) result;

            if (data != null) {
                AppHelper.log(data.posts.size() + "");
                if (data.posts.size() > 0) {
                    // Saved so the next pull-down can compare the new total against it.
                    listFragment.prefs.edit().putInt("news_count", data.count).commit();
                    listFragment.emptyLayout.setVisibility(View.GONE);
                    // Replaces the cached rows the list shows first.
                    listFragment.posts.clear();
                    listFragment.posts.addAll(data.posts);
                    listFragment.adapter.setNewsList(listFragment.posts);
                    listFragment.adapter.notifyDataSetChanged();
                } else {
                    listFragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            listFragment.emptyLayout.setVisibility(View.VISIBLE);
            ToastUtil.show(listFragment.context, "加载数据失败！请检查网络连接是否可用");
        }
        listFragment.listView.onRefreshComplete();
    }
}
