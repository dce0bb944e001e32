/*
 * Opens the publish screen for the current board, passing the board id and, when board info is
 * loaded, the user status. Logged-out users get a toast instead.
 */
package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.app.AppSession;

class PublishClickListener
    implements android.view.View.OnClickListener {

    final ForumInfoFragment fragment;

    PublishClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!AppSession.isLogin) {
        	AppHelper.showToast(fragment.context, "\u8BF7\u5148\u767B\u5F55\u540E\u518D\u53D1\u5E16");
        } else {
            Intent intent = new Intent(fragment.context, ForumPublishActivity.class);
            Bundle bundle = new Bundle();
            if (fragment.forumInfo != null) {
                bundle.putSerializable("data", fragment.forumInfo.UserStatus);
            }
            intent.putExtra("id", fragment.currentForumId);
            intent.putExtras(bundle);
            fragment.context.startActivity(intent);
            // Registered on each click that opens the screen, so a successful publish reloads the
            // list through PublishSuccessListener. The fragment's onDestroy unregisters it by
            // action name.
            AppHelper.registerReceiver(fragment.context, "com.jalnorix.bbs.action.PublishSuccess", new PublishSuccessListener(this));
        }
    }
}
