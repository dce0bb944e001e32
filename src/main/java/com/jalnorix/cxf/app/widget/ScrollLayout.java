/*
 * A horizontal pager that lays its visible children side by side and moves between them as whole
 * screens. onInterceptTouchEvent takes over a gesture once horizontal travel passes the touch
 * slop. At the first or last screen, a swipe toward the missing neighbour is handed to the parent
 * instead. onTouchEvent drags the content with the finger and, on release, picks a screen from
 * fling velocity or from the nearest position. snapToScreen then animates there with the Scroller,
 * or jumps straight there when scrolling is disabled.
 */
package com.jalnorix.cxf.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup
{

	private Scroller scroller;
	private int currentScreen;
	private int startScreen;
	private float lastX;
	private float lastY;
	/**
	 * 0 while resting; 1 once a gesture counts as a horizontal drag or a snap animation is still
	 * running.
	 */
	private int touchState;
	private int touchSlop;
	private VelocityTracker velocityTracker;
	private OnScreenChangeListener screenListener;
	private boolean scrollEnabled;

	public ScrollLayout(Context context, AttributeSet attributeset)
	{
		this(context, attributeset, 0);
	}

	public ScrollLayout(Context context, AttributeSet attributeset, int defStyle)
	{
		super(context, attributeset, defStyle);
		startScreen = 0;
		touchState = 0;
		scrollEnabled = true;
		scroller = new Scroller(context);
		currentScreen = startScreen;
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * Lets the parent intercept again only on the first or last screen, so a drag past either end
	 * can go to the parent; on middle screens it does nothing.
	 */
	private void allowParentIntercept()
	{
		if (currentScreen == 0)
			getParent().requestDisallowInterceptTouchEvent(false);
		else
		if (currentScreen == getChildCount() - 1)
			getParent().requestDisallowInterceptTouchEvent(false);
	}

	/**
	 * Rounds to the nearest screen: with width 1080 and scrollX 600, (540 + 600) / 1080 gives 1,
	 * while scrollX 500 gives 0.
	 */
	private void snapToNearestScreen()
	{
		int width = getWidth();
		snapToScreen((width / 2 + getScrollX()) / width);
	}

	/**
	 * Runs during drawing. Each step applies the Scroller's current offset and posts another
	 * redraw, until the animation ends.
	 */
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public int getCurScreen()
	{
		return currentScreen;
	}

	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		boolean intercepted = true;
		if (!scrollEnabled)
		{
			intercepted = super.onInterceptTouchEvent(event);
		} else
		{
			// Claims the gesture from the parent first; the edge cases below hand it back.
			getParent().requestDisallowInterceptTouchEvent(true);
			int action = event.getAction();
			if (action != MotionEvent.ACTION_MOVE || touchState == 0)
			{
				float x = event.getX();
				float y = event.getY();
				switch (action)
				{
				default:
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					touchState = 0;
					break;

				case MotionEvent.ACTION_DOWN:
					lastX = x;
					lastY = y;
					// A touch during a running snap is intercepted at once, so the finger can
					// catch the moving content.
					if (scroller.isFinished())
						touchState = 0;
					else
						touchState = 1;
					break;

				case MotionEvent.ACTION_MOVE:
					// at the first or last screen, swipes past the edge go to the parent
					if (currentScreen == 0 && lastX - x <= 0.0F)
					{
						getParent().requestDisallowInterceptTouchEvent(false);
						return super.onInterceptTouchEvent(event);
					}
					if (currentScreen == getChildCount() - 1 && lastX - x >= 0.0F)
					{
						getParent().requestDisallowInterceptTouchEvent(false);
						return super.onInterceptTouchEvent(event);
					}
					if ((int)Math.abs(lastX - x) > touchSlop)
						touchState = 1;
					break;
				}
				if (touchState == 0)
					intercepted = false;
			}
		}
		return intercepted;
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int childCount = getChildCount();
		int left = 0;
		int index = 0;
		while (index < childCount) 
		{
			View view = getChildAt(index);
			// Gone children take no space, so later children shift left.
			if (view.getVisibility() != View.GONE)
			{
				int width = view.getMeasuredWidth();
				view.layout(left, 0, left + width, view.getMeasuredHeight());
				left += width;
			}
			index++;
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		MeasureSpec.getMode(widthMeasureSpec);
		MeasureSpec.getMode(heightMeasureSpec);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++)
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);

		// Reapplies the offset for currentScreen after measuring, so a size change keeps the same
		// screen in view: screen 2 at width 720 scrolls to 1440.
		scrollTo(width * currentScreen, 0);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled;
		if (!scrollEnabled)
		{
			handled = super.onTouchEvent(event);
		} else
		{
			if (velocityTracker == null)
				velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			// The right-most offset: three children at width 720 give 1440.
			int maxScrollX = (-1 + getChildCount()) * getWidth();
			switch (action)
			{
			case MotionEvent.ACTION_MOVE:
				int deltaX = (int)(lastX - x);
				int deltaY = (int)(lastY - y);
				// Mostly vertical moves under 200 px horizontally are skipped without updating
				// lastX, so their horizontal travel is added to the next accepted move.
				if (Math.abs(deltaX) < 200 && Math.abs(deltaY) > 10)
					break;
				lastY = y;
				lastX = x;
				// A drag that would go before the first screen or past the last one is not
				// applied; at an end screen the parent may then take the gesture.
				if (getScrollX() + deltaX < 0 || getScrollX() + deltaX > maxScrollX)
				{
					allowParentIntercept();
					break;
				} else
				{
					scrollBy(deltaX, 0);
					break;
				}

			case MotionEvent.ACTION_DOWN:
				if (!scroller.isFinished())
					scroller.abortAnimation();
				lastX = x;
				lastY = y;
				break;

			case MotionEvent.ACTION_UP:
				// Velocity is in pixels per second. A fling faster than 600 to the right goes back
				// one screen, one faster than 600 to the left goes forward one, and anything else
				// snaps to the nearest screen.
				velocityTracker.computeCurrentVelocity(1000);
				int velocityX = (int)velocityTracker.getXVelocity();
				if (velocityX > 600 && currentScreen > 0)
					snapToScreen(currentScreen - 1);
				else
				if (velocityX < -600 && currentScreen < getChildCount() - 1)
					snapToScreen(currentScreen + 1);
				else
					snapToNearestScreen();
				if (velocityTracker != null)
				{
					velocityTracker.recycle();
					velocityTracker = null;
				}
				touchState = 0;
				break;

			case MotionEvent.ACTION_CANCEL:
				touchState = 0;
				break;
			}
			handled = true;
		}
		return handled;
	}

	public void setIsScroll(boolean scrollEnabled)
	{
		this.scrollEnabled = scrollEnabled;
	}

	public void setToScreen(int screen)
	{
		// Clamps to a valid screen: with four children, 7 becomes 3 and -2 becomes 0. The listener
		// is told even when the screen does not change.
		currentScreen = Math.max(0, Math.min(screen, -1 + getChildCount()));
		scrollTo(currentScreen * getWidth(), 0);
		if (screenListener != null)
			screenListener.onScreenChange(currentScreen);
	}

	public void smoothScrollToScreen(int screen)
	{
		boolean sameScreen = false;
		if (screen == currentScreen)
			sameScreen = true;
		int target = Math.max(0, Math.min(screen, -1 + getChildCount()));
		// Nothing happens if the view is already at the target offset. The duration in ms equals
		// the pixel distance, so 720 px takes 720 ms.
		if (getScrollX() != target * getWidth())
		{
			currentScreen = target;
			int dx = target * getWidth() - getScrollX();
			scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
			invalidate();
			// The listener is told only when the requested index differs from the screen the view
			// was on.
			if (!sameScreen && screenListener != null)
				screenListener.onScreenChange(currentScreen);
		}
	}

	public void snapToScreen(int screen)
	{
		if (!scrollEnabled)
			setToScreen(screen);
		else
			smoothScrollToScreen(screen);
	}
}
