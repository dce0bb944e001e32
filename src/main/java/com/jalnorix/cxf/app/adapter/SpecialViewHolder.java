/*
 * Binds one item of the special-topic list to an image and a title, and openDetail opens
 * ArticleInfoActivity for that item's URL. bind stores the position, so a later openDetail opens
 * the item last bound to this holder.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.app.util.TextUtil;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.entity.SpecialListInfo;
import com.jalnorix.cxf.app.information.ArticleInfoActivity;
import com.jalnorix.lib.util.ImageLoader;

/**
 * 精彩专题界面项ViewHolder
 */
public class SpecialViewHolder {
	final SpecialListAdapter adapter;
	private Context context;
	private int position;
	private ImageView imageView;
	private TextView titleView;
	
	public SpecialViewHolder(SpecialListAdapter adapter, Context context, View view){
		this.adapter = adapter;
		this.context = context;
		this.imageView = (ImageView)view.findViewById(R.id.image);
		this.titleView = (TextView)view.findViewById(R.id.special_title);
	}
	
	void bind(int holderPosition){
		this.position = holderPosition;
		SpecialListInfo item = adapter.specials.get(holderPosition);
		// Only image URLs that contain the site prefix checked below are loaded; an empty or other
		// URL shows the placeholder.
		if (TextUtil.isEmpty(item.img)) {
			imageView.setImageResource(R.drawable.zhanweitu);
		} else {
			if (item.img.contains("http://gamesite")) {
				ImageLoader.loadImage(imageView, item.img, R.drawable.zhanweitu);
			}else{
				imageView.setImageResource(R.drawable.zhanweitu);
			}
		}
		
		// A blank title shows no text.
		if (!TextUtil.isBlank(adapter.specials.get(holderPosition).title)) {
			titleView.setText(adapter.specials.get(holderPosition).title);
		} else {
			titleView.setText("");
		}
	}
	
	public void openDetail(){
		// Relies on bind having run first; until then position is 0, which opens the first item.
		SpecialListInfo item = adapter.specials.get(position);
		Intent intent = new Intent(context, ArticleInfoActivity.class);
		intent.putExtra("title", "精彩专题");
		intent.putExtra("tag", 1);
		intent.putExtra("url", item.url);
		context.startActivity(intent);
	}
}
