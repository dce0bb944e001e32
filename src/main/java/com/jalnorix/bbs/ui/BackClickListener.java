/*
 * Closes the host activity when the header's back button is tapped; it is bound only when
 * isShowBack is true.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener {

    final ForumInfoFragment fragment;

    BackClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
