package com.valrerel.app;

import android.view.View;

class SecondaryToggleListener implements View.OnClickListener {

	final ArticleActivity host;

	SecondaryToggleListener(ArticleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// isFavoriteList decides which of the host's two favourite handlers runs.
		if (!host.isFavoriteList) {
			host.onFavoriteClick();
		} else {
			host.onFavoriteListFavoriteClick();
		}
	}
}
