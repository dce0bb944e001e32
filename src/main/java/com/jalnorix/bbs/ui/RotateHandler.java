package com.jalnorix.bbs.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalnorix.bbs.db.entity.Article;

/**
 * Message 1 shows the next headline in the switcher and keeps its article in the switcher's tag.
 */
class RotateHandler extends Handler {
    final ForumInfoFragment fragment;

    RotateHandler(ForumInfoFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || fragment.headSwitcher == null || fragment.rotateIndex >= fragment.headArticles.size()) {
            return;
        }
        Article article = fragment.headArticles.get(fragment.rotateIndex++);
        fragment.headSwitcher.setText(article.Title);
        fragment.headSwitcher.setTag(article);
    }
}
