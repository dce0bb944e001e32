/*
 * Fills one play-history row and opens its show. bind sets the cover, the title and the episode
 * reached, then looks up the show's info text by bbsid in the static MainActivity.newFans list.
 * openDetail starts NewFanDetailActivity with the stored position, url, title and bbsid.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.PlayHistory;
import com.jalnorix.cxf.app.newfan.NewFanDetailActivity;
import com.jalnorix.lib.util.ImageLoader;
import com.jalnorix.lib.util.StringUtils;

public class PlayHistoryViewHolder {

	final PlayHistoryAdapter adapter;
	private Context context;
	private View view;

	private ImageView cover; //封面
	private TextView title, look, info;
	private int position;

	public PlayHistoryViewHolder(
            PlayHistoryAdapter playHistoryListAdapter,
            Context context, View view) {
		this.adapter = playHistoryListAdapter;
		this.context = context;
		this.view = view;
		cover = (ImageView) this.view.findViewById(R.id.image);
		title = (TextView) this.view.findViewById(R.id.title);
		look = (TextView) this.view.findViewById(R.id.tv_look);
		info = (TextView) this.view.findViewById(R.id.tv_info);
	}

	final void bind(int position) {
		this.position = position;
		PlayHistory item = adapter.history.get(position);
		// The cover is loaded only for a non-empty url that contains the media host prefix;
		// otherwise default_cover is shown.
		if(!StringUtils.isEmpty(item.getImg_url()) && item.getImg_url().contains("http://media.example")) {
			ImageLoader.displayWithDefault(cover, item.getImg_url(), R.drawable.default_cover);
		} else {
			cover.setImageResource(R.drawable.default_cover);
		}
		if(!StringUtils.isBlank(item.getTitle())) {
			title.setText(item.getTitle());
		} 
		if(!StringUtils.isBlank(item.getLook())) {
			// The look value is wrapped in a colored font tag, so a look of 12 renders as 看到第12集
			// with the 12 in #37b3e7.
			look.setText(Html.fromHtml("看到第<font color='#37b3e7'>" + item.getLook() + "</font>集"));
		}
		
		// Every fan is checked, so when several share the bbsid the last match sets the info text;
		// with no match it stays empty.
		info.setText("");
		// MainActivity.newFans must be non-null before rows bind. Every row bind scans the whole
		// list once.
		for(int j = 0; j < MainActivity.newFans.size(); j ++){
			NewFan fan = MainActivity.newFans.get(j);
			if(item.getBbsid() == fan.bbsid){
				info.setText(fan.video_info);
			}
		}
	}
	
	public void openDetail() {
		PlayHistory item = adapter.history.get(position);
		Intent intent = new Intent(context, NewFanDetailActivity.class);
		Bundle bundle = new Bundle();
		// The id extra is the row's position in the history list, not an id taken from the entry.
		bundle.putInt("id", position);
		bundle.putString("url", item.getUrl());
		bundle.putString("title", item.getTitle());
		bundle.putInt("bbsid", item.getBbsid());
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
