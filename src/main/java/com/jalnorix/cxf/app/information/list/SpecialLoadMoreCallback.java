/*
 * Appends the next page of specials to the host fragment when a load-more request returns, keeping
 * paging state in the host's page and pageCount fields. It shows a toast when offline or when past
 * the last page, and always ends the grid's refresh.
 */
package com.jalnorix.cxf.app.information.list;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.SpecialListJson;

class SpecialLoadMoreCallback implements ResultCallback {

    final SpecialListFragment host;

    SpecialLoadMoreCallback(SpecialListFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
        if (MainApp.getInstance().isNetworkConnected()) {

            SpecialListJson entity = (SpecialListJson) result;
            if (entity != null) {
                // pageCount is taken from the first response only, with zero meaning not yet
                // known.
                if (host.pageCount == 0) {
                    host.pageCount = entity.pages;
                }

                AppHelper.log(entity.posts.size() + "");

                // Example: with pageCount 3 and page 3, nothing is appended and the user is told
                // there is no more data. page only advances when posts arrive, so an empty page
                // leaves it unchanged.
                if (host.page < host.pageCount) {

                    if (entity.posts.size() > 0) {
                        host.page++;
                        host.items.addAll(entity.posts);
                        host.adapter.setSpecials(host.items);
                        host.adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.show(host.context, "没有更多数据了");
                }
            }
        } else {
            ToastUtil.show(host.context, "加载数据失败！请检查网络连接是否可用");
        }

        host.gridView.onRefreshComplete();
    }
}
