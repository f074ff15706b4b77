/*
 * Robolectric test that an 8×8 bitmap, encoded to PNG and decoded back, measures at its own size
 * and is drawn as one oval round rect filled by a BitmapShader, and that clearing the bitmap draws
 * nothing.
 */
package com.valrobex.knoozfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class CircleNetworkImageViewTest {

	/**
	 * Draws onto a new 100×60 bitmap canvas and returns its shadow, which records every
	 * drawRoundRect call with its paint.
	 */
	private static ShadowCanvas draw(CircleNetworkImageView view) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas);
	}

	@Test
	public void drawsDecodedBitmapAsOvalUntilCleared() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap decoded = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());

		CircleNetworkImageView view = new CircleNetworkImageView(RuntimeEnvironment.getApplication());
		view.setImageBitmap(decoded);
		// With unspecified specs the measured width follows the bitmap's 8-pixel width.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		assertEquals(8, view.getMeasuredWidth());
		ShadowCanvas canvas = draw(view);
		assertEquals(1, canvas.getRoundRectPaintHistoryCount());
		ShadowCanvas.RoundRectPaintHistoryEvent oval = canvas.getDrawnRoundRect(0);
		// The radii are half the 100×60 canvas, not half the 8-pixel measured size: 100/2 = 50 and
		// 60/2 = 30, so the oval spans the whole canvas.
		assertEquals(50, oval.rx, 0);
		assertEquals(30, oval.ry, 0);
		assertTrue(oval.paint.getShader() instanceof BitmapShader);

		// draw creates a fresh canvas each time, so a zero count reflects only this draw.
		view.setImageBitmap(null);
		assertEquals(0, draw(view).getRoundRectPaintHistoryCount());
	}
}
