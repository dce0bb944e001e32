/*
 * Click handler for the first tile of the sub-board strip; it opens the rules through
 * AppHelper.showRules with the fragment's context.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.util.AppHelper;

class ShowRulesClickListener
    implements android.view.View.OnClickListener {

    final ForumInfoFragment fragment;

    ShowRulesClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppHelper.showRules(fragment.context);
    }
}
