/*
 * Pull-to-refresh handler that clears hasNewData, so the response is compared against the current
 * list, then reloads through loadCachedEntity and ignores the cached value it returns.
 */
package com.jalnorix.cxf.app.newfan;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewFanListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final NewFanListPage page;

    NewFanListRefreshListener(NewFanListPage page) {
        this.page = page;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page.hasNewData = false;
        page.loadCachedEntity();
    }
}
