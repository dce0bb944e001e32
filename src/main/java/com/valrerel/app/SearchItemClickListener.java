/*
 * Passes a result row click to the SearchHolder kept in the row view's tag; the cast needs every
 * row to be tagged that way.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.adapter.SearchHolder;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SearchHolder holder = (SearchHolder) view.getTag();
		holder.click();
	};
}
