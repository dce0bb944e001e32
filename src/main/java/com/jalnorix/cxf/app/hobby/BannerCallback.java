/*
 * Receives banner data for HobbyFragment and, when it is non-null, stores it in the fragment's
 * shared fields and redraws the slider header; a null result changes nothing.
 */
package com.jalnorix.cxf.app.hobby;

import android.view.View;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.response.BannerDataResponse;

class BannerCallback implements ResponseCallback<BannerDataResponse> {

    final HobbyFragment fragment;

    BannerCallback(HobbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BannerDataResponse result) {
        if (result != null) {
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.bannerResponse = result;
            fragment.sliders = fragment.bannerResponse.Sliders;
            fragment.refreshBanners();
        }
    }
}
