package com.valrerel.app;

import android.view.View;

class PrimaryToggleListener implements View.OnClickListener {

	final ArticleActivity host;

	PrimaryToggleListener(ArticleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// isFavoriteList decides which of the host's two like handlers runs.
		if (!host.isFavoriteList) {
			host.onLikeClick();
		} else {
			host.onFavoriteListLikeClick();
		}
	}
}
