/*
 * A ListView that shows a delete button in a popup beside a row when the user swipes left across
 * it. dispatchTouchEvent records the down point, the touched row and its position. It flags a
 * swipe once leftward travel passes the touch slop while vertical travel stays under it.
 * onTouchEvent then takes over the swipe and places the popup. Tapping the button reports that
 * position to the listener set through setDelButtonClickListener.
 */
package com.jalnorix.cxf.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalnorix.cxf.app.R;

public class MyListView extends ListView
{

	private LayoutInflater inflater;
	private View touchedView;
	private int touchSlop;
	private int downX;
	private int downY;
	private int moveX;
	private int moveY;
	private boolean isSwiping;
	private int popupHeight;
	private int popupWidth;
	int touchedPosition;
	/**
	 * One popup per list, with this list's delete button, so a swipe shows this list's popup and
	 * deletes here.
	 */
	PopupWindow popupWindow;
	/** The popup on screen, for the static calls. */
	static PopupWindow shownPopup;
	public Button delButton;
	OnDelButtonClickListener delButtonListener;

	public MyListView(Context context, AttributeSet attributeset)
	{
		super(context, attributeset);
		inflater = LayoutInflater.from(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		View view = inflater.inflate(R.layout.delete_btn, null);
		delButton = (Button)view.findViewById(0x7f0901c1);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Measured once with unspecified specs, so the popup's own size is known before it is
		// first shown; popupHeight is used to centre it on the row.
		popupWindow.getContentView().measure(0, 0);
		popupHeight = popupWindow.getContentView().getMeasuredHeight();
		popupWidth = popupWindow.getContentView().getMeasuredWidth();
	}

	public static void dismissPopup()
	{
		if (shownPopup != null && shownPopup.isShowing())
			shownPopup.dismiss();
	}

	public static PopupWindow getPopupWindow()
	{
		return shownPopup;
	}

	public boolean dispatchTouchEvent(MotionEvent event)
	{
		boolean handled = false;
		int action = event.getAction();
		int x = (int)event.getX();
		int y = (int)event.getY();
		switch (action)
		{
		default:
			handled = super.dispatchTouchEvent(event);
			break;

		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			// Returning false for this down event means the list gets none of the rest of the
			// gesture, so the closing tap never selects a row.
			if (popupWindow.isShowing())
			{
				// a touch while the delete popup is shown only closes it
				dismissPopup();
			} else
			{
				touchedPosition = pointToPosition(downX, downY);
				// Child views are indexed from the first visible row: position 12 with row 10
				// first visible is child 2. A touch outside any row gives an out-of-range index,
				// and getChildAt returns null.
				touchedView = getChildAt(touchedPosition - getFirstVisiblePosition());
				handled = super.dispatchTouchEvent(event);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			moveX = x;
			moveY = y;
			int deltaX = moveX - downX;
			int deltaY = moveY - downY;
			// a horizontal swipe to the left starts the delete gesture
			if (moveX < downX && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < touchSlop)
				isSwiping = true;
			handled = super.dispatchTouchEvent(event);
			break;
		}
		return handled;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled = false;
		int action = event.getAction();
		// While swiping, the list's own scroll and click handling is skipped; moves show the popup
		// and ACTION_UP clears the flag.
		if (isSwiping)
		{
			switch (action)
			{
			default:
				break;

			case MotionEvent.ACTION_UP:
				isSwiping = false;
				break;

			case MotionEvent.ACTION_MOVE:
				int location[] = new int[2];
				// With no row under the finger, the move returns false and no popup is shown.
				if (touchedView != null)
				{
					touchedView.getLocationOnScreen(location);
					popupWindow.setAnimationStyle(0x7f070058);
					popupWindow.update();
					// Places the popup at the row's right edge, vertically centred: y = row top +
					// height/2 - popupHeight/2.
					popupWindow.showAtLocation(touchedView, Gravity.TOP | Gravity.LEFT, location[0] + touchedView.getWidth(), (location[1] + touchedView.getHeight() / 2) - popupHeight / 2);
					shownPopup = popupWindow;
					delButton.setOnClickListener(new DelButtonClickListener(this));
					break;
				}
				return handled;
			}
			handled = true;
		} else
		{
			handled = super.onTouchEvent(event);
		}
		return handled;
	}

	public void setDelButtonClickListener(OnDelButtonClickListener listener)
	{
		delButtonListener = listener;
	}
}
