/*
 * Handles the first page of a special list for the host fragment. A non-empty result is appended
 * to the host's items, pushed to the adapter, and its total count is saved under "spe_count". A
 * null or empty result shows the empty layout, and the grid's refresh is ended either way.
 */
package com.jalnorix.cxf.app.information.list;

import android.view.View;

import com.jalnorix.cxf.app.callback.ResultCallback;
import com.jalnorix.cxf.app.entity.SpecialListJson;

class SpecialFirstLoadCallback implements ResultCallback {

    final SpecialListFragment host;

    SpecialFirstLoadCallback(SpecialListFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
        SpecialListJson entity = (SpecialListJson) result;
        if (entity != null) {
            if (entity.posts.size() > 0) {
                // The saved count is what the refresh callback later compares against to decide
                // whether anything is new.
                host.prefs.edit().putInt("spe_count", entity.count).commit();
                host.emptyLayout.setVisibility(View.GONE);
                host.items.addAll(entity.posts);

                host.adapter.setSpecials(host.items);
                host.adapter.notifyDataSetChanged();
            } else {
                host.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            host.emptyLayout.setVisibility(View.VISIBLE);
        }

        host.gridView.onRefreshComplete();
    }
}
