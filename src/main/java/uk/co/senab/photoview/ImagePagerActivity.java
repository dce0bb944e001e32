/*
 * Shows the strings in the images string-array extra as full-screen pages on a black ViewPager,
 * opening at the position extra, which defaults to 0. The adapter builds one fit-centered
 * ImageView per page and leaves loading to ImageLoader with a default picture. When the pager
 * drops a page, the adapter removes that same view, so the view itself serves as the page key.
 */
package uk.co.senab.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnorix.lib.util.ImageLoader;
import com.valrerel.app.R;

/**
 * The pictures of the images extra, one a page, opening at the position extra.
 */
public class ImagePagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] images = getIntent().getStringArrayExtra("images");
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(Color.BLACK);
		// A missing extra becomes an empty array, so getCount returns 0 instead of failing on a
		// null array.
		pager.setAdapter(new ImagePagerAdapter(images == null ? new String[0] : images));
		// This must follow setAdapter, because before it the pager has no pages to select.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}

	private static class ImagePagerAdapter extends PagerAdapter {
		private final String[] images;

		ImagePagerAdapter(String[] images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(container.getContext());
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.display(view, images[position], R.drawable.default_pic);
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
