/*
 * Closes the search screen by finishing the activity when clicked.
 */
package com.valrerel.app;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
