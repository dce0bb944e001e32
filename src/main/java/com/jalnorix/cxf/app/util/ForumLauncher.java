package com.jalnorix.cxf.app.util;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.fourm.FourmListActivity;

public class ForumLauncher extends AppHelper {
    public static void openForum(Context context, int id) {
        // Starts FourmListActivity with the forum id under the extra key "id".
        Intent intent = new Intent(context, FourmListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
