/*
 * Opens EditUserInfoActivity with the loaded profile under "data" and request code 1110, which the
 * fragment's onActivityResult matches to reload the profile after an edit.
 */
package com.jalnorix.bbs.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EditInfoClickListener implements View.OnClickListener {
    final UserInfoFragment owner;

    EditInfoClickListener(UserInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, EditUserInfoActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("data", owner.userInfo);
        intent.putExtras(data);
        owner.startActivityForResult(intent, 1110);
    }
}
