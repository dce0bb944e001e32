/*
 * Fills one news row and can open that row's article. bind stores the position and sets the cover,
 * the title and the formatted post time from the adapter's list. openArticle later uses the stored
 * position to start ArticleInfoActivity with the item's url.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.app.util.StringUtils;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.NewsListInfo;
import com.jalnorix.cxf.app.information.ArticleInfoActivity;
import com.jalnorix.lib.util.ImageLoader;

import java.util.Date;

public class NewsListViewHolder {
	final NewsListAdapter adapter;
	private Context context;
	private View view;
	private ImageView image; // 封面
	private TextView title, time;
	private int position;

	public NewsListViewHolder(NewsListAdapter newsListAdapter, Context context, View view) {
		this.adapter = newsListAdapter;
		this.context = context;
		this.view = view;
		image = (ImageView) this.view.findViewById(R.id.image);
		title = (TextView) this.view.findViewById(R.id.news_title);
		time = (TextView) this.view.findViewById(R.id.tv_time);
	}

	final void bind(int position) {
		this.position = position;
		NewsListInfo item = adapter.newsList.get(position);
		// The image is loaded only when img is non-empty and contains the media host prefix; any
		// other value shows default_cover.
		if(!StringUtils.isEmpty(item.img) && item.img.contains("http://media.example")) {
			ImageLoader.displayWithDefault(image, item.img, R.drawable.default_cover);
		} else {
			image.setImageResource(R.drawable.default_cover);
		}
		if(!StringUtils.isEmpty(item.title)) {
			title.setText(item.title);
		} else {
			// Cleared explicitly so a recycled row does not keep the previous item's title.
			title.setText("");
		}
		// An empty value, or one that does not parse as an int, leaves the time text empty.
		time.setText("");
		if(!StringUtils.isEmpty(item.posttime)) {
			// The seconds are multiplied by 1000L so the arithmetic happens in long. For example,
			// 2,000,000,000 seconds gives 2,000,000,000,000 ms, which would overflow an int.
			try {
				// posttime holds seconds
				Date posttime = new Date(Integer.parseInt(item.posttime) * 1000L);
				time.setText(adapter.dateFormat.format(posttime));
			} catch(Exception e) {}
		}
	}
	
	public void openArticle() {
		// Uses the position from the most recent bind, so it opens whichever item this row last
		// showed.
		NewsListInfo item = adapter.newsList.get(position);
		Intent intent = new Intent(context, ArticleInfoActivity.class);
		intent.putExtra("title", "最新资讯");
		intent.putExtra("tag", 0);
		intent.putExtra("url", item.url);
		context.startActivity(intent);
	}
}
