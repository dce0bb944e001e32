package com.jalnorix.bbs.ui;

import android.content.Intent;
import android.view.View;

import com.jalnorix.bbs.db.entity.Article;

/**
 * Opens the headline the switcher shows (RotateHandler keeps it in the switcher's tag).
 */
class HeadlineClickListener implements View.OnClickListener {
    final ForumInfoFragment fragment;

    HeadlineClickListener(ForumInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Article article = (Article) view.getTag();
        if (article != null) {
            fragment.startActivity(new Intent(fragment.context, ForumInfoActivity2.class).putExtra("id", article.Id));
        }
    }
}
