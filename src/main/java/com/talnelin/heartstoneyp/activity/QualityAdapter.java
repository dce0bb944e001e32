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

	public QualityAdapter(PlayerActivity playerActivity, Context context, List qualityList) {
		super();
		activity = playerActivity;
		if (qualityList != null) {
			this.context = context;
			qualities = qualityList;
		}
	}

	public int getCount() {
		return qualities == null ? 0 : qualities.size();
	}

	public Object getItem(int i) {
		return qualities == null ? null : qualities.get(i);
	}

	public long getItemId(int i) {
		return qualities == null ? 0L : (long) i;
	}

	public View getView(int i, View view, ViewGroup parent) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_moshi, null);
		TextView textView = (TextView) itemView.findViewById(R.id.item_moshi);
		// every row gets its label
		if (qualities != null && i < qualities.size()) {
			if ("LD".equalsIgnoreCase((String) qualities.get(i)))
				textView.setText("\u6807\u6E05");
			else if ("HD".equalsIgnoreCase((String) qualities.get(i)))
				textView.setText("\u9AD8\u6E05");
			else if ("SD".equalsIgnoreCase((String) qualities.get(i)))
				textView.setText("\u8D85\u6E05");
			else
				textView.setText("\u6D41\u7545");
		} else {
			textView.setText("");
		}
		return itemView;
	}
}
