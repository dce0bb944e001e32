/*
 * Reads and trims the search box and stores the keyword on the activity. For a non-empty keyword
 * it hides the keyboard and starts a search.
 */
package com.valrerel.app;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrerel.app.util.StringUtils;

class SearchSubmitListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchSubmitListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The keyword is stored even when empty, so a blank submit overwrites the previous one
		// without searching.
		activity.keyword = activity.searchInput.getText().toString().trim();
		if (!StringUtils.isEmpty(activity.keyword)) {
			// 关闭输入法
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			activity.search(activity.keyword);
		}
	}
}
