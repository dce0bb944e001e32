package com.valrerel.app;

import android.view.View;

class PrimaryToggleListener implements View.OnClickListener {

	final ArticleActivity host;

	PrimaryToggleListener(ArticleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// alternateMode decides which of the host's two primary handlers runs.
		if (!host.alternateMode) {
			host.onPrimaryClick();
		} else {
			host.onPrimaryAlternateClick();
		}
	}
}
