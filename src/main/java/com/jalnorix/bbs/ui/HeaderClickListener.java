/*
 * Handles the header's clock and more buttons by view id. A clock click does nothing until board
 * info is loaded. Then logged-out users are sent to login, while logged-in users either reload the
 * info or send "rz" when CanReside is set, otherwise "dk" when CanCheckin is set. More toggles the
 * sub-board strip with its animation, or shows the rules when the strip was never filled.
 */
package com.jalnorix.bbs.ui;

import android.view.View;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;

class HeaderClickListener
    implements android.view.View.OnClickListener {

    final ForumInfoFragment fragment;

    HeaderClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clock) {
            if (fragment.forumInfo != null) {
                if (AppSession.isLogin) {
                    // Without the user's standing (a board loaded while signed out) it is fetched
                    // first; the button then knows whether to reside or check in.
                    if (fragment.forumInfo.UserStatus == null) {
                        fragment.loadForumInfo();
                    } else if (fragment.forumInfo.UserStatus.CanReside) {
                        fragment.requestClock("rz");
                    } else
                    if (fragment.forumInfo.UserStatus.CanCheckin) {
                        fragment.requestClock("dk");
                    }
                } else {
                    AppHelper.openLogin(fragment.context);
                }
            }
        } else if (view.getId() == R.id.btn_more) {
            // With no child, showSubForums never ran, so there is nothing to toggle.
            if (fragment.subForumsScroll.getChildCount() <= 0) {
            	AppHelper.showRules(fragment.context);
            } else if (fragment.subForumsScroll.isShown()) {
                fragment.hideSubForumsAnimated();
            } else {
                fragment.showSubForumsAnimated();
            }
        }
    }
}
