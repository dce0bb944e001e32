package com.jalnorix.cxf.app.util;

import android.content.Context;
import android.content.Intent;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.ui.ForumListActivity;

public class ForumLauncher extends AppHelper {
    public static void openForum(Context context, int id) {
        // Starts ForumListActivity with the forum id under the extra key "id".
        Intent intent = new Intent(context, ForumListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
