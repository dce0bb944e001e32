package com.jalnorix.cxf.app.hobby;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.http.callback.BroadcastCallback;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.cxf.app.entity.HobbyGroups;

/**
 * Handles the GroupsRefresh broadcast registered in HobbyFragment.init.
 */
class RefreshReceiver implements BroadcastCallback {
    final HobbyFragment fragment;

    RefreshReceiver(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppHelper.log("接收到刷新兴趣小组广播");
        // When logged in, the groups are fetched again. When logged out, the list is rebuilt
        // locally, with no request, from the last response stored by HobbyGroupCallback.
        // With no response yet (a cached list only) there is nothing to rebuild from, so it loads.
        if (ReceiverRegistry.isLogin || fragment.response == null) {
            fragment.loadGroups();
        } else {
            // Drop the resided groups and rebuild the list from the cached response.
            fragment.response.resides = null;
            fragment.groups.clear();
            fragment.groups.addAll(HobbyGroups.response2HobbyGroups(fragment.response));
            fragment.refreshGroups();
        }
    }
}
