/*
 * Pages through a LoopAdapter sideways by scrolling a row of bound children so that the current
 * one fills the view. A horizontal drag moves the scroll within those children, and on release a
 * target page is chosen from the fling speed or the distance dragged. snapTo animates the scroll
 * to that page, then settle makes it current, rebinds the children around it through loadViews and
 * tells the adapter and indicator. Auto flow posts flowTask on the main thread every timeSpan; it
 * is paused on each touch down, posted again on release, on attach and after each step, and
 * dropped on detach. The current child always sits at index currentPosition - firstPosition.
 */
package com.jalnorix.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A horizontal strip of pages from a LoopAdapter, one page on screen. A swipe moves to the
 * neighbouring page; with auto flow on, it moves on by itself every time span. The side buffer is
 * the number of real items, which the indicator shows as dots (adapter positions count modulo it).
 * Only the current page and its two neighbours exist as views.
 */
public class ViewFlow extends ViewGroup {

	private static final int SNAP_DURATION = 400;
	// dp per second
	private static final int SNAP_VELOCITY = 600;

	private LoopAdapter adapter;
	private ViewFlowCircleIndicator indicator;
	private final ArrayList<View> loadedViews = new ArrayList<View>();
	/**
	 * Adapter position of child 0; together with currentPosition it fixes the scroll offset of the
	 * current page.
	 */
	private int firstPosition;
	private int currentPosition;
	private int sideBuffer;

	/**
	 * Delay in milliseconds between automatic steps.
	 */
	private long timeSpan = 3000;
	private boolean autoFlow;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable flowTask = new Runnable() {
		@Override
		public void run() {
			// A single item (or none) has nowhere to flow to.
			if (adapter != null && !dragging && getWidth() > 0 && sideBuffer > 1
					&& currentPosition + 1 < adapter.getCount()) {
				snapTo(currentPosition + 1);
			}
			// The task always posts itself again, so a step skipped during a drag or at zero width
			// is retried after the next span; at the last position it keeps polling without
			// moving.
			scheduleFlow();
		}
	};

	private ValueAnimator snapAnimator;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	/**
	 * SNAP_VELOCITY in pixels per second for this density, e.g. 600 dp/s at density 2 gives 1200
	 * px/s, the unit the velocity tracker reports after computeCurrentVelocity(1000).
	 */
	private final float snapVelocity;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		snapVelocity = SNAP_VELOCITY * context.getResources().getDisplayMetrics().density;
	}

	public void setAdapter(LoopAdapter adapter) {
		this.adapter = adapter;
		// Starts at the first position, which loadViews binds together with its right neighbour.
		currentPosition = 0;
		loadViews();
		positionChanged();
	}

	public void setSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	int getSideBuffer() {
		return sideBuffer;
	}

	int getCurrentPosition() {
		return currentPosition;
	}

	public void setFlowIndicator(ViewFlowCircleIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setSelection(int position) {
		// A running snap is cancelled first, so its end listener cannot settle on an old target
		// after the jump.
		stopSnap();
		// A negative position becomes 0; one past the end is clamped by loadViews.
		currentPosition = Math.max(0, position);
		loadViews();
		positionChanged();
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlow() {
		autoFlow = true;
		scheduleFlow();
	}

	private void scheduleFlow() {
		// Removing first keeps at most one pending step, however often this is called.
		handler.removeCallbacks(flowTask);
		if (autoFlow) {
			handler.postDelayed(flowTask, timeSpan);
		}
	}

	private void positionChanged() {
		if (adapter != null) {
			adapter.onPositionChanged(currentPosition);
		}
		if (indicator != null) {
			indicator.refresh();
		}
	}

	/**
	 * (Re)binds the pages around currentPosition, reusing the views bound before.
	 */
	private void loadViews() {
		// The old children are offered to the adapter again as convertViews, in order, so a rebind
		// can reuse the same view objects.
		ArrayList<View> recycled = new ArrayList<View>(loadedViews);
		loadedViews.clear();
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count > 0) {
			// Clamps a position that is past the end, after the adapter shrank or a too large
			// selection was set.
			if (currentPosition >= count) {
				currentPosition = count - 1;
			}
			// The window is the current position plus or minus one, cut at both ends: with 5
			// items, current 0 binds 0..1, current 2 binds 1..3 and current 4 binds 3..4.
			firstPosition = Math.max(0, currentPosition - 1);
			int last = Math.min(count - 1, currentPosition + 1);
			for (int p = firstPosition; p <= last; p++) {
				View convertView = recycled.isEmpty() ? null : recycled.remove(0);
				View child = adapter.getView(p, convertView, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				// Adding in layout avoids a layout request per child; one requestLayout follows
				// after the loop.
				addViewInLayout(child, -1, params, true);
				loadedViews.add(child);
			}
		} else {
			firstPosition = 0;
		}
		// Before the first layout the width is 0, so this scrolls to 0; onLayout repeats the
		// scroll once the width is known.
		scrollTo((currentPosition - firstPosition) * getWidth(), 0);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// An unbounded width falls back to the screen width, since every page is made exactly as
		// wide as the view.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getResources().getDisplayMetrics().widthPixels;
		}
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child's height follows its own layout height, and the view takes the tallest
			// child within its own height spec.
			child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			// Child i covers x from i * width to (i + 1) * width, so scrollX decides which child
			// is visible.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, height);
		}
		// Mid-drag or mid-snap the scroll is being moved by the finger or the animator, so it is
		// left alone.
		if (!dragging && snapAnimator == null) {
			scrollTo((currentPosition - firstPosition) * width, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = false;
			trackVelocity(ev);
			// Auto flow pauses for the whole gesture; UP or CANCEL post it again.
			handler.removeCallbacks(flowTask);
			break;
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			// The gesture is taken only for a mostly horizontal move past the touch slop, which
			// leaves taps to the pages and vertical moves to the parent.
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop
					&& Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				startDrag(ev.getX());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The gesture went to a page (a tap): the flow goes on.
			dragging = false;
			releaseVelocity();
			scheduleFlow();
			break;
		}
		// Once this returns true, the rest of the gesture goes to onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || loadedViews.isEmpty()) {
			return false;
		}
		trackVelocity(ev);
		int width = getWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			handler.removeCallbacks(flowTask);
			if (snapAnimator != null) {
				// end() runs the end listener, so a snap in progress settles at once and the new
				// drag starts from the settled layout.
				snapAnimator.end();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// This path is reached when no page took the down event, so horizontal distance alone
			// starts the drag.
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				startDrag(ev.getX());
			}
			if (dragging) {
				// The scroll is clamped to the bound children, so one gesture moves at most one
				// page either way.
				int maxScroll = (loadedViews.size() - 1) * width;
				// A finger moving right raises x and lowers scrollX, which shows the page on the
				// left.
				int scroll = (int) (getScrollX() + lastX - ev.getX());
				scrollTo(Math.max(0, Math.min(maxScroll, scroll)), 0);
				lastX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				int offset = getScrollX() - (currentPosition - firstPosition) * width;
				int target = currentPosition;
				// A fast fling to the right goes back one page and a fast fling to the left goes
				// on one; slower releases are decided by distance, e.g. width 1000, velocity 0 and
				// offset -600 go to current - 1, while offset 300 stays.
				if (velocity > snapVelocity || (velocity > -snapVelocity && offset < -width / 2)) {
					target = currentPosition - 1;
				} else if (velocity < -snapVelocity || offset > width / 2) {
					target = currentPosition + 1;
				}
				// Clamping to the bound window keeps the target on an existing child, e.g. there
				// is no previous page at position 0.
				target = Math.max(firstPosition, Math.min(firstPosition + loadedViews.size() - 1, target));
				snapTo(target);
			}
			dragging = false;
			releaseVelocity();
			scheduleFlow();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				// A cancelled drag goes back to the current page.
				snapTo(currentPosition);
			}
			dragging = false;
			releaseVelocity();
			scheduleFlow();
			break;
		}
		return true;
	}

	private void startDrag(float x) {
		dragging = true;
		lastX = x;
		// Keeps a parent scroller from taking over once the move is a horizontal drag.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void releaseVelocity() {
		if (velocityTracker != null) {
			// The tracker is recycled after every gesture and obtained again on the next event.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Scrolls to a loaded neighbour (or back to the current page) and makes it current at the end.
	 */
	private void snapTo(final int target) {
		stopSnap();
		int width = getWidth();
		// With no width there is nothing to animate, so the target is settled at once.
		if (width == 0) {
			settle(target);
			return;
		}
		ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), (target - firstPosition) * width);
		animator.setDuration(SNAP_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				scrollTo((Integer) animation.getAnimatedValue(), 0);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// A snap dropped by stopSnap is no longer the current one.
				if (animation == snapAnimator) {
					snapAnimator = null;
					// Settling rebinds the children, which moves the scroll onto the new window.
					settle(target);
				}
			}
		});
		snapAnimator = animator;
		animator.start();
	}

	private void stopSnap() {
		if (snapAnimator != null) {
			ValueAnimator animator = snapAnimator;
			// The field is cleared before cancel, so the end listener that cancel triggers sees
			// another animator and does not settle.
			snapAnimator = null;
			animator.cancel();
		}
	}

	private void settle(int target) {
		// A new position rebinds the window; the same position only restores the scroll, e.g.
		// after a short drag that snapped back.
		if (target != currentPosition) {
			currentPosition = target;
			loadViews();
			positionChanged();
		} else {
			scrollTo((currentPosition - firstPosition) * getWidth(), 0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Posts the timed flow again after the view is reattached, once startAutoFlow has been
		// called.
		scheduleFlow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Dropping the pending step and the snap keeps the handler and the animator from scrolling
		// or rebinding a detached view.
		handler.removeCallbacks(flowTask);
		stopSnap();
		super.onDetachedFromWindow();
	}
}
