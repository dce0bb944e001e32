package com.valrerel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView that writes its content description over its placeholder image, for the buttons
 * that the code shows and hides or builds itself: a label beside them in a layout would not go
 * with them.
 */
public class LabelImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF212121);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getContentDescription() != null) {
			canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
		}
	}
}
