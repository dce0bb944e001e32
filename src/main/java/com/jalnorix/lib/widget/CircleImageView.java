/*
 * Draws the view's drawable as a disc. The drawable becomes a bitmap shader, which is scaled to
 * cover the padded content box and centred there. A circle as wide as the box's smaller side is
 * then filled with that shader. The bitmap and shader are rebuilt only when the drawable object
 * changes, so redraws of the same picture reuse them.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cropped to the largest centred circle, as avatars are shown.
 */
public class CircleImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix matrix = new Matrix();
	/**
	 * The drawable the current shader was built from, compared by identity on each draw.
	 */
	private Drawable shaderDrawable;
	private Bitmap bitmap;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable == null || width <= 0 || height <= 0) {
			return;
		}
		if (drawable != shaderDrawable || bitmap == null) {
			bitmap = toBitmap(drawable, width, height);
			shaderDrawable = drawable;
			if (bitmap == null) {
				return;
			}
			paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
		// Centre-crop the picture into the circle.
		float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		// Cover scale: the larger ratio fills both sides, e.g. a 200x100 bitmap in a 100x100 box
		// gives max(0.5, 1) = 1, and the translation below shifts it by (100 - 200) / 2 = -50 so
		// the overflow is cut evenly.
		matrix.setScale(scale, scale);
		matrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
				getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
		paint.getShader().setLocalMatrix(matrix);
		// The radius is half the smaller side, so in a box that is not square the circle touches
		// only the short edges.
		canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
				Math.min(width, height) / 2f, paint);
	}

	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable without an intrinsic size is drawn at the view's content size instead.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		// The bounds are saved and restored, so drawing into the bitmap leaves the drawable's own
		// placement unchanged.
		android.graphics.Rect bounds = drawable.copyBounds();
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		drawable.setBounds(bounds);
		return out;
	}
}
