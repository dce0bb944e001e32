/*
 * Forwards a list row click to the NearUserHolder stored as the row view's tag, so each row
 * handles its own click.
 */
package com.valrerel.app;

import android.view.View;
import android.widget.AdapterView;

import com.valrerel.app.adapter.NearUserHolder;

class PeopleNearItemClickListener implements AdapterView.OnItemClickListener {

	final PeopleNearActivity activity;

	PeopleNearItemClickListener(PeopleNearActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast needs the adapter to have tagged every row view with a NearUserHolder.
		NearUserHolder holder = (NearUserHolder) view.getTag();
		holder.click();
	}
}
