/*
 * Routes a banner tap to SliderViewHolder.handleSlider with the slide that was bound when this
 * listener was made.
 */
package com.jalnorix.cxf.app.adapter;

import android.view.View;

import com.jalnorix.bbs.db.entity.TopicSlider;

class SliderClickListener implements View.OnClickListener {
	private final TopicSlider slider;
	final SliderViewHolder holder;

	SliderClickListener(SliderViewHolder holder, final TopicSlider slider) {
		this.holder = holder;
		this.slider = slider;
	}

	@Override
	public void onClick(View v) {
		holder.handleSlider(slider);
	}
}
