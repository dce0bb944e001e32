/*
 * Adapts the player's list of quality codes into list rows, one label per code.
 */
package com.talnelin.heartstoneyp.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerel.app.R;

import java.util.List;

class QualityAdapter extends BaseAdapter {
	private List<String> qualities;
	private Context context;
	final PlayerActivity activity;

	public QualityAdapter(PlayerActivity playerActivity, Context context, List<String> qualityList) {
		super();
		activity = playerActivity;
		// With a null list neither field is set, so getCount reports zero and context stays null.
		if (qualityList != null) {
			this.context = context;
			qualities = qualityList;
		}
	}

	public int getCount() {
		return qualities == null ? 0 : qualities.size();
	}

	public Object getItem(int position) {
		return qualities == null ? null : qualities.get(position);
	}

	public long getItemId(int position) {
		return qualities == null ? 0L : position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// The recycled view argument is ignored, so every call inflates a new row.
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_moshi, null);
		TextView textView = (TextView) itemView.findViewById(R.id.item_moshi);
		// every row gets its label
		if (qualities != null && position < qualities.size()) {
			// LD, HD and SD, in any letter case, each get a fixed label; any other code gets a
			// fourth one.
			if ("LD".equalsIgnoreCase(qualities.get(position)))
				textView.setText("\u6807\u6E05");
			else if ("HD".equalsIgnoreCase(qualities.get(position)))
				textView.setText("\u9AD8\u6E05");
			else if ("SD".equalsIgnoreCase(qualities.get(position)))
				textView.setText("\u8D85\u6E05");
			else
				textView.setText("\u6D41\u7545");
		} else {
			textView.setText("");
		}
		return itemView;
	}
}
