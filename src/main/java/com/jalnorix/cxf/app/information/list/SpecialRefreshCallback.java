/*
 * Rebuilds the host fragment's special list on pull-to-refresh. It compares the server's total
 * count with the one saved under "spe_count" to decide whether to redraw and how many updates to
 * report. Offline, it keeps any items already held, reports the failure, and ends the grid's
 * refresh in every path.
 */
package com.jalnorix.cxf.app.information.list;

import android.view.View;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.SpecialListJson;

class SpecialRefreshCallback implements ResultCallback {

    final SpecialListFragment host;

    SpecialRefreshCallback(SpecialListFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
        if (MainApp.getInstance().isNetworkConnected()) {
            // Reloads the saved count, so the comparison uses what the first load or the previous
            // refresh stored.
            host.count = host.prefs.getInt("spe_count", 0);

            SpecialListJson entity = (SpecialListJson) result;
            if (entity != null) {
                if (host.count == 0) {
                    host.count = 0;
                }

                AppHelper.log(entity.posts.size() + "");

                if (entity.posts.size() > 0) {

                    // An equal count with the list visible means no change. If the empty layout is
                    // showing, the list is rebuilt even when the counts match.
                    if (entity.count == host.count && !host.emptyLayout.isShown()) {
                        ToastUtil.show(host.context, "没有新更新！");
                    } else {

                        host.emptyLayout.setVisibility(View.GONE);
                        host.items.clear();
                        host.items.addAll(entity.posts);

                        host.adapter.setSpecials(host.items);
                        host.adapter.notifyDataSetChanged();

                        // "更新了N条" as the news list says it.
                        if (entity.count > host.count) {
                            // Reports the size of the difference either way: saved 10 and new 13
                            // gives 3, and saved 13 and new 10 also gives 3.
                            ToastUtil.show(host.context, "更新了" + (entity.count - host.count) + "条");
                        } else {
                            ToastUtil.show(host.context, "更新了" + (host.count - entity.count) + "条");
                        }
                    }
                }

                // The new count is stored even when no posts came back, so the next refresh
                // compares against it.
                host.count = entity.count;
                host.prefs.edit().putInt("spe_count", host.count).commit();
            } else {
                host.emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            // Offline, count keeps the host's earlier value, because the preferences are only read
            // when connected. Zero shows the empty layout.
            if (host.count == 0) {
                host.emptyLayout.setVisibility(View.VISIBLE);
            } else if (host.items != null && host.items.size() > 0) {
                host.adapter.setSpecials(host.items);
                host.adapter.notifyDataSetChanged();
                host.emptyLayout.setVisibility(View.GONE);
            } else {
                host.emptyLayout.setVisibility(View.VISIBLE);
            }
            ToastUtil.show(host.context, "刷新失败！请检查网络连接是否可用");
        }

        host.gridView.onRefreshComplete();
    }
}
