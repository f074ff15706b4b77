package com.valrobex.knoozfm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Network image view that can draw its content as an oval, because corner radii of half the width
 * and height turn the rounded rectangle into an ellipse.
 */
public class CircleNetworkImageView extends NetworkImageView {

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// PRIVATE VARIABLES

	private Paint _Paint;
	private RectF _RectF = new RectF();

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS

	public CircleNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleNetworkImageView(Context context) {
		super(context);
	}

	public CircleNetworkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// METHODS

	/**
	 * @param bm
	 *            The bitmap to set.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		// A null bitmap clears the paint, so onDraw falls back to the plain image view drawing.
		if (bm == null) {
			_Paint = null;
			super.setImageBitmap(bm);
		} else {
			// A decoded bitmap is immutable: the canvas needs a mutable copy, which the paint draws.
			bm = bm.copy(Bitmap.Config.ARGB_8888, true);
			Canvas bitmapCanvas = new Canvas(bm);
			_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			_Paint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

			// The radii are half of the padded bitmap width and height.
			int x = this.getPaddingLeft();
			int y = this.getPaddingTop();
			// Padding is removed from both sides; a 100x100 bitmap with padding 10 gives w and h
			// of 80 and a rect from 10 to 90.
			int w = bitmapCanvas.getWidth() - x * 2;
			int h = bitmapCanvas.getHeight() - y * 2;

			_RectF.set(0, 0, w, h);
			_RectF.offset(x, y);

			int rx = w / 2;
			int ry = h / 2;

			// Draw the rounded rectangle on the bitmap canvas.
			bitmapCanvas.drawRoundRect(_RectF, rx, ry, _Paint);
			// ImageView keeps the bitmap, so the view measures to it and redraws.
			super.setImageBitmap(bm);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no paint set, drawing is left entirely to the parent view.
		if (_Paint == null) {
			super.onDraw(canvas);
		} else {
			_RectF.set(0, 0, canvas.getWidth(), canvas.getHeight());

			int rx = canvas.getWidth() / 2;
			int ry = canvas.getHeight() / 2;

			canvas.drawRoundRect(_RectF, rx, ry, _Paint);
		}
	}

}
