/*
 * Builds the whole title bar in code: a 48dp horizontal row holding the back button, title, tab
 * group and publish button, over a 2dp coloured bar. Screens get it through bind, then call the
 * setters to show the optional parts; nothing in the class hides a part again once shown. Tab
 * changes reach the screen only through OnHeaderCheckListener, as index 0 or 1.
 */
package com.jalnorix.bbs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.util.AppHelper;

/**
 * Title bar of a forum screen: a back button (shown once it has a listener), the title or two tabs
 * in its place, a publish button and a bar under it (both hidden until asked for).
 */
public class MyHeaderLayout extends LinearLayout {

	/**
	 * Hears which of the two tabs (0 or 1) the user chose.
	 */
	public interface OnHeaderCheckListener {
		void onHeaderCheck(int index);
	}

	private static final int COLOR_BAR = Color.rgb(0xFF, 0x66, 0x99);

	private final Button backButton;
	private final TextView titleView;
	private final RadioGroup tabGroup;
	private final RadioButton firstTab;
	private final RadioButton secondTab;
	private final Button publishButton;
	private final View bottomBar;
	/**
	 * Null until setOnHeaderCheckListener runs; tab changes before then are dropped.
	 */
	private OnHeaderCheckListener checkListener;

	public MyHeaderLayout(Context context) {
		this(context, null);
	}

	public MyHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dip2px(context, 48)));

		backButton = new Button(context);
		backButton.setText("返回");
		backButton.setVisibility(GONE);
		bar.addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(18);
		titleView.setTextColor(Color.BLACK);
		titleView.setSingleLine(true);
		// Title and tab group both take width 0 with weight 1, sharing the space left by the two
		// buttons; since setTabTitles hides the title, the tabs then get all of it.
		bar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		tabGroup = new RadioGroup(context);
		tabGroup.setOrientation(HORIZONTAL);
		tabGroup.setGravity(Gravity.CENTER);
		tabGroup.setVisibility(GONE);
		firstTab = new RadioButton(context);
		// RadioGroup keeps its checked state by child id, so each tab needs its own id, or the
		// group could not tell the two apart and the listener below could not map a check to an
		// index.
		firstTab.setId(View.generateViewId());
		secondTab = new RadioButton(context);
		secondTab.setId(View.generateViewId());
		tabGroup.addView(firstTab);
		tabGroup.addView(secondTab);
		bar.addView(tabGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		publishButton = new Button(context);
		publishButton.setText("发帖");
		publishButton.setVisibility(GONE);
		bar.addView(publishButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		bottomBar = new View(context);
		bottomBar.setBackgroundColor(COLOR_BAR);
		bottomBar.setVisibility(GONE);
		addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, AppHelper.dip2px(context, 2)));

		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkListener != null) {
					// Any id other than the first tab's maps to 1.
					checkListener.onHeaderCheck(checkedId == firstTab.getId() ? 0 : 1);
				}
			}
		});
	}

	/**
	 * The activity's header (R.id.myheader), with its title and back button set.
	 */
	public static MyHeaderLayout bind(Activity activity, String title, View.OnClickListener back) {
		// The activity's layout must hold a MyHeaderLayout under this id, otherwise the cast or
		// the calls below fail.
		MyHeaderLayout header = (MyHeaderLayout) activity.findViewById(R.id.myheader);
		header.setTitleText(title);
		header.setBtnBackOnClickListener(back);
		return header;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	/**
	 * Shows two tabs in place of the title; the second one, the board shown first, is checked.
	 */
	public void setTabTitles(String first, String second) {
		firstTab.setText(first);
		secondTab.setText(second);
		// Checking the second tab fires the group's change listener, so a listener set before this
		// call hears index 1 at once and one set afterwards does not. If the second tab is already
		// checked, nothing fires.
		secondTab.setChecked(true);
		titleView.setVisibility(GONE);
		tabGroup.setVisibility(VISIBLE);
	}

	public void setOnHeaderCheckListener(OnHeaderCheckListener listener) {
		checkListener = listener;
	}

	public void setBtnBackOnClickListener(View.OnClickListener listener) {
		backButton.setOnClickListener(listener);
		backButton.setVisibility(VISIBLE);
	}

	public void showBottomBar() {
		bottomBar.setVisibility(VISIBLE);
	}

	public void showPublishButton() {
		publishButton.setVisibility(VISIBLE);
	}
}
