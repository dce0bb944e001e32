package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.TopicSlider;

import java.util.List;

/**
 * Banner slides: {"Sliders":[…]}.
 */
public class BannerDataResponse {
	public List<TopicSlider> Sliders;
}
