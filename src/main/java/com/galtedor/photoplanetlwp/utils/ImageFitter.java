/*
 * Scales a bitmap toward a target size by one of two rules. CROP cuts a centred region of the
 * source with the target's aspect ratio and stretches it over the full target. FIT keeps the whole
 * source and shrinks the output so its ratio matches the source's.
 */
package com.galtedor.photoplanetlwp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageFitter {

	public static Bitmap fitBitmap(Bitmap source, int targetWidth,
			int targetHeight, ScaleMode scaleMode) {
		Rect cropRect = computeCropRect(source.getWidth(), source.getHeight(),
				targetWidth, targetHeight, scaleMode);
		Rect fitRect = computeFitRect(source.getWidth(), source.getHeight(),
				targetWidth, targetHeight, scaleMode);

		// The output takes the fit rectangle's size, so in FIT mode one side comes out smaller
		// than the target.
		Bitmap outputBitmap = Bitmap.createBitmap(fitRect.width(),
				fitRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(outputBitmap);
		canvas.drawBitmap(source, cropRect, fitRect, new Paint(
				Paint.FILTER_BITMAP_FLAG));

		return outputBitmap;
	}

	public static Rect computeCropRect(int sourceWidth, int sourceHeight,
			int targetWidth, int targetHeight, ScaleMode scaleMode) {
		Rect rectOut;
		if (scaleMode == ScaleMode.CROP) {
			float targetRatio = ((float) targetWidth) / (float) targetHeight;
			float sourceRatio = ((float) sourceWidth) / (float) sourceHeight;
			// Example: source 400x300, target 100x100: the ratios are 1.33 and 1, so the needed
			// width is 300 and the inset 50, giving Rect(50, 0, 350, 300).
			if (sourceRatio > targetRatio) {
				int neededWidth = (int) (sourceHeight * targetRatio);
				int inset = (sourceWidth - neededWidth) / 2;
				rectOut = new Rect(inset, 0, inset + neededWidth, sourceHeight);
			} else {
				int neededHeight = (int) (sourceWidth / targetRatio);
				int inset = (sourceHeight - neededHeight) / 2;
				rectOut = new Rect(0, inset, sourceWidth, inset + neededHeight);
			}
		} else {
			rectOut = new Rect(0, 0, sourceWidth, sourceHeight);
		}
		return rectOut;
	}

	public static Rect computeFitRect(int sourceWidth, int sourceHeight,
			int targetWidth, int targetHeight, ScaleMode scaleMode) {
		Rect rectOut;
		if (scaleMode == ScaleMode.FIT) {
			float targetRatio = ((float) targetWidth) / (float) targetHeight;
			float sourceRatio = ((float) sourceWidth) / (float) sourceHeight;

			// Example: source 400x300 into 200x200: 1.33 exceeds 1, so the width stays 200 and the
			// height becomes 150.
			if (sourceRatio > targetRatio) {
				rectOut = new Rect(0, 0, targetWidth,
						(int) (targetWidth / sourceRatio));
			} else {
				rectOut = new Rect(0, 0, (int) (sourceRatio * targetHeight),
						targetHeight);
			}
		} else {
			rectOut = new Rect(0, 0, targetWidth, targetHeight);
		}

		return rectOut;
	}
}
