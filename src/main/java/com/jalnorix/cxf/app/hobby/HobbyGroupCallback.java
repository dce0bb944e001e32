/*
 * Receives group data for HobbyFragment. It always dismisses the loading dialog first. On a
 * non-null result it stores the response, refills the fragment's groups list in place from it and
 * redraws the list.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.entity.HobbyGroups;

class HobbyGroupCallback implements ResponseCallback<HobbyGroupResponse> {

    final HobbyFragment fragment;

    HobbyGroupCallback(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HobbyGroupResponse result) {
        LoadingDialog.dismiss();
        if (result != null) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.response = result;
            fragment.groups.clear();
            fragment.groups.addAll(HobbyGroups.response2HobbyGroups(fragment.response));
            fragment.refreshGroups();
        }
    }
}
