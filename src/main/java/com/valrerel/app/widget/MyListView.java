/*
 * A ListView with a zero-height header that grows while the user drags down from the top, and a
 * footer that triggers loading more. Touch events drive the header through downY and pulling, and
 * a release past refreshDistance calls onRefresh. Scrolling to the bottom and a footer click both
 * go through loadMore, which sets loadingMore until the owner calls onLoadMoreComplete.
 */
package com.valrerel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 支持下拉刷新、上拉加载更多的 ListView。
 * 在顶部下拉超过一定距离后松开调用 onRefresh；滚动到底部或点击底部的“加载更多”调用 onLoadMore，
 * 直到 onLoadMoreComplete 之前不会再次调用。
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	private ListRefreshListener refreshListener;

	private boolean pulldownRefreshEnable = true;

	private boolean loadingMore = false;

	private final TextView headerText;

	private final TextView footerText;

	/** 松开即刷新的下拉距离 */
	private final int refreshDistance;

	private float downY = -1;

	private boolean pulling = false;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// At density 2 this is 120 px of header, which takes 240 px of finger travel because the
		// drag is halved.
		refreshDistance = (int) (60 * density);
		int padding = (int) (12 * density);

		LinearLayout header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		// The header starts at height 0, so it takes no space until pulled.
		header.addView(headerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);

		footerText = new TextView(context);
		footerText.setGravity(Gravity.CENTER);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setText("加载更多");
		footerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		addFooterView(footerText, null, false);

		// The list listens to its own scrolling; a later setOnScrollListener call replaces this
		// listener and ends loading at the bottom.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(ListRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setPulldownRefreshEnable(boolean enable) {
		this.pulldownRefreshEnable = enable;
	}

	/**
	 * 加载更多结束，恢复底部提示
	 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footerText.setText("加载更多");
	}

	private void loadMore() {
		// getCount includes the header and footer, so with one of each a count of 2 means no data
		// and nothing loads.
		int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		if (refreshListener == null || loadingMore || dataCount <= 0) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载…");
		refreshListener.onLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The last position is the footer, so this fires when scrolling stops with the footer in
		// view.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerText.getLayoutParams();
		lp.height = height;
		headerText.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulldownRefreshEnable || refreshListener == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A downY of -1 means no pull start; a press away from the top is ignored until a move
			// reaches the top.
			downY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY < 0 && atTop()) {
				downY = ev.getY();
			}
			// The pull is half the finger travel: 100 px down gives a 50 px header.
			int distance = downY < 0 ? 0 : (int) ((ev.getY() - downY) / 2);
			if (distance > 0 && (pulling || atTop())) {
				if (!pulling) {
					// The list stops its own handling of this gesture while the header is pulled.
					pulling = true;
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				setHeaderHeight(distance);
				headerText.setText(distance >= refreshDistance ? "松开刷新" : "下拉刷新");
				return true;
			}
			// Moving back to or above the start point collapses the header while still consuming
			// the gesture.
			if (pulling) {
				setHeaderHeight(0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (pulling) {
				pulling = false;
				// Only a lift with the header at least refreshDistance tall refreshes; a cancel
				// never does.
				boolean refresh = ev.getAction() == MotionEvent.ACTION_UP
						&& headerText.getLayoutParams().height >= refreshDistance;
				setHeaderHeight(0);
				if (refresh) {
					refreshListener.onRefresh();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
