/*
 * Draws a centred row of dots, one per unit of the attached ViewFlow's getSideBuffer value. The
 * dot at the flow's current position, wrapped to that count, is filled, and the rest are drawn
 * faintly. setViewFlow and refresh both request a new measure and draw. onMeasure then sizes the
 * row from the count, and onDraw centres it inside the padding.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per item of its ViewFlow (the flow's side buffer); the dot of the current item is filled
 * white, the others are faint.
 */
public class ViewFlowCircleIndicator extends View {

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float spacing;
	private ViewFlow viewFlow;

	public ViewFlowCircleIndicator(Context context) {
		this(context, null);
	}

	public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Radius is 4 dp and the gap is 6 dp, both scaled by density: at density 2 a dot is 16 px
		// across, with 12 px between dots.
		radius = 4 * density;
		spacing = 6 * density;
		activePaint.setColor(0xFFFFFFFF);
		inactivePaint.setColor(0x66FFFFFF);
	}

	void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		refresh();
	}

	/**
	 * Redraws after the number of items or the current item changed.
	 */
	public void refresh() {
		requestLayout();
		invalidate();
	}

	private int count() {
		// With no flow there are no dots, and a negative value is clamped to zero so the width
		// never goes below the padding.
		return viewFlow == null ? 0 : Math.max(0, viewFlow.getSideBuffer());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = count();
		// For example, three dots at density 1 give 3*8 + 2*6 = 36 px plus the horizontal padding.
		int width = getPaddingLeft() + getPaddingRight()
				+ (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing);
		int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		if (count == 0) {
			return;
		}
		// The modulo keeps the filled dot inside the row: position 7 with 3 dots fills dot 1.
		int active = viewFlow.getCurrentPosition() % count;
		float total = count * 2 * radius + (count - 1) * spacing;
		// Starts at the first dot's centre, which is the left padding plus half the spare width
		// plus one radius.
		float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + radius;
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(x, y, radius, i == active ? activePaint : inactivePaint);
			x += 2 * radius + spacing;
		}
	}
}
