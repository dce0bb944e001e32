/*
 * A ViewPager whose touch handling depends on canScroll, which starts out true. While canScroll is
 * true, onInterceptTouchEvent and onTouchEvent return false without calling ViewPager, so the
 * pager neither takes touches from its children nor pages by finger. When it is false, both defer
 * to ViewPager. setPage, scrollTo and setCurrentItem pass straight to the superclass, so code can
 * change pages either way.
 */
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

	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		boolean intercepted;
		if (canScroll)
			intercepted = false;
		else
			intercepted = super.onInterceptTouchEvent(event);
		return intercepted;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled;
		if (canScroll)
			handled = false;
		else
			handled = super.onTouchEvent(event);
		return handled;
	}

	public void scrollTo(int x, int y)
	{
		super.scrollTo(x, y);
	}

	public void setCanScroll(boolean canScroll)
	{
		this.canScroll = canScroll;
	}

	public void setCurrentItem(int i)
	{
		super.setCurrentItem(i);
	}
}
