/*
 * Send-message button handler, shown only on other users' profiles: opens MsgPrivateDetailActivity
 * with the viewed profile as the "toUser" extra.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.view.View;

class PrivateMessageClickListener implements View.OnClickListener {
    final UserInfoFragment owner;

    PrivateMessageClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, MsgPrivateDetailActivity.class);
        intent.putExtra("toUser", owner.userInfo);
        owner.startActivity(intent);
    }
}
