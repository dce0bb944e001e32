package com.valrerel.app;

import android.view.View;

class SecondaryToggleListener implements View.OnClickListener {

	final ArticleActivity host;

	SecondaryToggleListener(ArticleActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// alternateMode decides which of the host's two secondary handlers runs.
		if (!host.alternateMode) {
			host.onSecondaryClick();
		} else {
			host.onSecondaryAlternateClick();
		}
	}
}
