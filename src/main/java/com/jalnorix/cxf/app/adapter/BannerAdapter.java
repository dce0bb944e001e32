/*
 * Feeds an endlessly looping image banner. getCount reports Integer.MAX_VALUE, and each position
 * is reduced modulo the slide count, both here for the caption and in SliderViewHolder for the
 * image and click target. A row view is inflated only when none is recycled, and it carries its
 * SliderViewHolder as its tag. Images go through the shared ImageLoader with memory and disk
 * caching.
 */
package com.jalnorix.cxf.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.db.entity.TopicSlider;
import com.jalnorix.cxf.app.R;
import com.jalnorix.lib.widget.LoopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动图片adapter
 */
public class BannerAdapter extends LoopAdapter {
	
	List<TopicSlider> slides = new ArrayList<TopicSlider>();
	Context context;
	DisplayImageOptions displayOptions; //展示图片用的选项
	private LayoutInflater inflater;
	ImageLoader imageLoader;
	private TextView titleView;
	
	public BannerAdapter(Context context, List<TopicSlider> slides, TextView titleView){
		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.titleView = titleView;
		//init image loader
		imageLoader = ImageLoader.getInstance();
		
		setSlides(slides);
		
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true).build();
	}
	
	public void setSlides(List<TopicSlider> slides){
		this.slides = slides;
	}
	
	@Override
	public void onPositionChanged(int position) {
		// A null or empty list leaves the caption unchanged and avoids a modulo by zero below.
		if(slides == null || slides.size()<=0){
			return;
		}
		// For example, with 3 slides, position 7 maps to slide 1.
		position = position % slides.size();
		TopicSlider entity = slides.get(position);
		titleView.setText(entity.Title);
	}

	@Override
	public int getCount() {
		// A practically endless count lets the banner keep scrolling without reaching an end.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		SliderViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.widget_slider, null);
			holder = new SliderViewHolder(this, context, view);
			view.setTag(holder);
		}else{
			holder = (SliderViewHolder) view.getTag();
		}
		
		// With no slides, binding is skipped and a recycled view keeps its previous image.
		if(slides != null && slides.size()>0){
			holder.bind(position);
		}
		return view;
	}
	
}
