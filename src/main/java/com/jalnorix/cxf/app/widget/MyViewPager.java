package com.jalnorix.cxf.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager
{
	private boolean canScroll;

	public MyViewPager(Context context)
	{
		super(context);
		canScroll = true;
	}

	public MyViewPager(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		canScroll = true;
	}

	public void setPage(int item, boolean smoothScroll)
	{
		super.setCurrentItem(item, smoothScroll);
	}

	public boolean onInterceptTouchEvent(MotionEvent motionevent)
	{
		boolean flag;
		// canScroll true, the default, turns swipe paging off: touches go to the children and are
		// not consumed. setCanScroll(false) restores ViewPager's own handling.
		if (canScroll)
			flag = false;
		else
			flag = super.onInterceptTouchEvent(motionevent);
		return flag;
	}

	public boolean onTouchEvent(MotionEvent motionevent)
	{
		boolean flag;
		if (canScroll)
			flag = false;
		else
			flag = super.onTouchEvent(motionevent);
		return flag;
	}

	public void scrollTo(int i, int j)
	{
		super.scrollTo(i, j);
	}

	public void setCanScroll(boolean flag)
	{
		canScroll = flag;
	}

	/**
	 * Programmatic page changes work whether or not swiping is enabled.
	 */
	public void setCurrentItem(int i)
	{
		super.setCurrentItem(i);
	}
}
