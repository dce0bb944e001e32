/*
 * Handles a fan-list response for both the first load and pull-to-refresh. It always ends the
 * loading state, and it keeps the current items when the answer is empty. Otherwise it uses
 * hasNewData to decide whether to replace them. When hasNewData is false on entry, posts are
 * compared with the current fans by url and video count and by bbsid order. On a change, the list
 * is replaced, the previous update time becomes the pull label and the current time is saved.
 */
package com.jalnorix.cxf.app.newfan;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.NewFanEntity;
import com.jalnorix.lib.util.PreferenceStore;
import com.jalnorix.lib.util.TimeUtils;

class NewFanListLoadCallback implements ResponseCallback {
    private final NewFanListPage page;

    NewFanListLoadCallback(NewFanListPage page) {
        this.page = page;
    }

    @Override
    public void onResponse(Object result) {
        LoadingDialog.dismiss();
        page.pullListView.setVisibility(View.VISIBLE);
        page.emptyLayout.setVisibility(View.GONE);
        // Ends the pull on every outcome, an empty answer too.
        page.pullListView.onRefreshComplete();

        NewFanEntity entity = (NewFanEntity) result;
        // A null, missing or empty post list leaves the current items as they are; the empty
        // layout shows only when there are none.
        if (entity == null || entity.posts == null || entity.posts.size() == 0) {
            if (page.fans == null || page.fans.isEmpty()) {
                page.emptyLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        // 无刷新时
        if (!page.hasNewData) {
            // This toast appears on every comparison pass, even when a change is found below.
            AppHelper.showToast(page.context, "已获取最新数据");
            for (NewFan fan : entity.posts) {
                page.hasNewData = false;
                // An empty current list counts as new data straight away.
                if (page.fans != null && page.fans.size() <= 0) {
                    page.hasNewData = true;
                    break;
                }
                // A post whose url matches a current item but whose video count differs marks an
                // update. A url that is absent from fans does not trigger this check.
                for (NewFan f : page.fans) {
                    if (fan.url.equals(f.url)) {
                        if (fan.video != f.video) {
                            page.hasNewData = true;
                            break;
                        }
                    }
                }
                if (page.hasNewData)
                    break;
            }
            if (page.fans != null && page.fans.size() > 0) {
                for (int i = 0; i < page.fans.size(); i++) {
                    // A mismatched bbsid at any index marks new data. So does an answer shorter
                    // than fans; for example, 10 current items against 9 posts trip at i = 9.
                    if (i >= entity.posts.size() || page.fans.get(i).bbsid != entity.posts.get(i).bbsid) {
                        page.hasNewData = true;
                        break;
                    }
                }
            }
        }

        if (page.hasNewData) {
            page.fans.clear();

            // The stored time is read before it is overwritten, so the label shows the previous
            // refresh and the new time appears only on the next one.
            page.lastUpdateTime = PreferenceStore.getInstance(page.context).getLong("lastUpdateTime", 0l);
            if (page.lastUpdateTime != 0) {
                page.pullListView.getLoadingLayoutProxy().setLastUpdatedLabel((TimeUtils.formatTime(page.lastUpdateTime)));
            }

            PreferenceStore.getInstance(page.context).putLong("lastUpdateTime", TimeUtils.currentTime());
            page.fans.addAll(entity.posts);

            // The adapter receives entity.posts itself, while fans holds its own copy of the
            // elements.
            page.adapter.setItems(entity.posts);
            page.adapter.notifyDataSetChanged();
        }
    }

}
