package com.jalnorix.bbs.ui;

import android.view.View;

class BackClickListener
    implements android.view.View.OnClickListener {

    final ForumInfoFragment fragment;

    BackClickListener(ForumInfoFragment bb) {
        fragment = bb;
    }

    @Override
    public void onClick(View view) {
        // Closes the whole host activity, not just this fragment.
        fragment.getActivity().finish();
    }
}
