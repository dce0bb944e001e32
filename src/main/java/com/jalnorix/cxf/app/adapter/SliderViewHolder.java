/*
 * Holds one banner page's image view. bind maps the looping position to a slide, loads its image,
 * or a bundled sample when the slide has none, and attaches a SliderClickListener. handleSlider
 * then opens a target chosen by the slide's Sub and Type strings: a forum list, a topic, a user
 * center, activity details, a web view or an article page.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.bbs.ui.ForumListActivity;
import com.jalnorix.bbs.ui.libao.LiBaoInfoActivity;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.information.ArticleInfoActivity;
import com.jalnorix.lib.util.StringUtils;

/**
 * {滚动图片ViewHolder}
 */
public class SliderViewHolder {
	final BannerAdapter adapter;
	private Context context;
	private ImageView imageView;
	private View view;
	private int position;

	public SliderViewHolder(BannerAdapter adapter, Context context, View view) {
		this.adapter = adapter;
		this.context = context;
		this.view = view;
		this.imageView = (ImageView) view.findViewById(R.id.image);
	}

	void handleSlider(TopicSlider entity) {
		Intent intent = new Intent();
		// Sub, and Type where it is checked, must be non-null; matching ignores case, and any
		// other combination does nothing.
		if (entity.Sub.equalsIgnoreCase("bbs")){
			if (entity.Type.equalsIgnoreCase("fourm")) {
				intent.setClass(adapter.context, ForumListActivity.class);
				intent.putExtra("id", entity.Id);
				context.startActivity(intent);
			} else if (entity.Type.equalsIgnoreCase("topic")) {
				intent.setClass(adapter.context, ForumInfoActivity2.class);
				intent.putExtra("id", entity.Id);
				context.startActivity(intent);
			}
		}else if (entity.Sub.equalsIgnoreCase("mc")
				&& entity.Type.equalsIgnoreCase("user")) {
			// Id is parsed as an int here and in the branch below, so a non-numeric Id throws
			// NumberFormatException.
			AppHelper.openUserCenter(adapter.context, Integer.parseInt(entity.Id));
		}else if (entity.Sub.equalsIgnoreCase("ka") && entity.Type.equalsIgnoreCase("activity")) {
			intent.setClass(adapter.context, LiBaoInfoActivity.class);
			intent.putExtra("LIBAO_ID", Integer.parseInt(entity.Id));
			context.startActivity(intent);
		}else if (entity.Sub.equalsIgnoreCase("webview")) {
			AppHelper.openWebView(adapter.context, entity.Url);
		}else if (entity.Sub.equalsIgnoreCase("www")) {
			//资讯 
			intent.setClass(adapter.context, ArticleInfoActivity.class);
			intent.putExtra("title", "超次元资讯");
			// The slide Id fills the name parameter of the article URL.
			intent.putExtra("url", String.format(
					"http://api.gamesite.example/index.php?c=Nzs&a=getcontent&helper=ACG&name=%s&site=1",
					entity.Id));
			context.startActivity(intent);
		}
	}

	/**
	 * 填充数据
	 */
	public void bind(int itemPosition) {
		// 因为将数据Count初始化为最大Integer，所以这里要转换一下
		position = itemPosition % adapter.slides.size();
		// For example, with 4 slides, position 10 gives slide 2. The list must not be empty, which
		// BannerAdapter.getView checks before calling.
		TopicSlider model = adapter.slides.get(position);
		if (!StringUtils.isEmpty(model.Slider)) {
			adapter.imageLoader.displayImage(model.Slider, imageView,
					adapter.displayOptions);
		} else {
			adapter.imageLoader.displayImage("drawable://" + R.drawable.sample_0, imageView);
		}
		view.setOnClickListener(new SliderClickListener(this, model));
	}
}
