/*
 * Fills a seven-column grid with every picture in EmojiIndex.resIds and, on a tap, writes the
 * matching tag into the input set by setInputEditText, over any selected text. The grid position
 * is the one index shared by the adapter, the drawable lookup and the tag number, so the order of
 * resIds decides which tag each picture gets.
 */
package com.jalnorix.bbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnorix.bbs.util.AppHelper;
import com.valrerel.app.util.EmojiIndex;

import java.util.Locale;

/**
 * Emoji panel. A tapped emoji goes into the input as an img tag ("face_07.png" for the 7th), shown
 * there as its picture, the same tag the reply list turns back into the picture.
 */
public class ExpressionLayout extends LinearLayout implements AdapterView.OnItemClickListener {

	/**
	 * Null until setInputEditText runs; taps before then are ignored.
	 */
	private EditText inputEditText;

	public ExpressionLayout(Context context) {
		this(context, null);
	}

	public ExpressionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		GridView grid = new GridView(context);
		grid.setNumColumns(7);
		grid.setAdapter(new EmojiAdapter());
		grid.setOnItemClickListener(this);
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dip2px(context, 200)));
	}

	public void setInputEditText(EditText inputEditText) {
		this.inputEditText = inputEditText;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (inputEditText == null) {
			return;
		}
		// Position 6 gives face_07.png; %02d only pads, so position 99 would give face_100.png.
		String tag = String.format(Locale.US, "<img src=\"face_%02d.png\"/>", position + 1);
		SpannableString emoji = new SpannableString(tag);
		Drawable drawable = getResources().getDrawable(EmojiIndex.resIds[position]);
		int size = AppHelper.dip2px(getContext(), 20);
		// ImageSpan draws the drawable at its bounds, so without this the picture would have no
		// size and the tag would show as blank.
		drawable.setBounds(0, 0, size, size);
		emoji.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Editable text = inputEditText.getText();
		// A selection of -1 (no cursor) is clamped to 0, so the tag then goes at the start; the
		// min and max below cover a selection made backwards, with end before start.
		int start = Math.max(inputEditText.getSelectionStart(), 0);
		int end = Math.max(inputEditText.getSelectionEnd(), 0);
		text.replace(Math.min(start, end), Math.max(start, end), emoji);
	}

	private class EmojiAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return EmojiIndex.resIds.length;
		}

		@Override
		public Object getItem(int position) {
			return EmojiIndex.resIds[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells keep the 40dp size set when they were first built; only the image is
			// reset.
			ImageView view = (ImageView) convertView;
			if (view == null) {
				view = new ImageView(getContext());
				int size = AppHelper.dip2px(getContext(), 40);
				view.setLayoutParams(new GridView.LayoutParams(size, size));
				view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
			view.setImageResource(EmojiIndex.resIds[position]);
			return view;
		}
	}
}
