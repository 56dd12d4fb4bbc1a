/*
 * View that draws a picked image centred in itself and lets the user drag a red-bordered band over
 * it; the band is as wide as the image and half the image width tall. setPickedBitmap must run
 * first: it fits the bitmap, sets imageRect and cropRect, and the touch and crop methods depend on
 * both. getCroppedBitmap paints the image clipped to the band, then trims away the transparent
 * pixels around it.
 */
package com.galtedor.photoplanetlwp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtedor.photoplanetlwp.utils.ImageFitter;
import com.galtedor.photoplanetlwp.utils.ScaleMode;

public class CropperView extends View {
	int handleSize, cropWidth;
	private Rect cropRect, imageRect;
	private Bitmap scaledBitmap;
	private Paint borderPaint;
	private float touchX, touchY;

	public CropperView(Context context) {
		super(context);
		initPaint(context);
	}

	public CropperView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initPaint(context);
	}

	public CropperView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		initPaint(context);
	}

	/**
	 * Scans every pixel column by column and keeps the bounding box of the non-transparent ones;
	 * for opaque pixels only at x 3..5 and y 2..4, it returns a 3x3 bitmap cut at (3,2).
	 */
	private Bitmap trimBitmap(Bitmap bitmap) {

		int leftX = bitmap.getWidth(), rightX = 0, topY = bitmap.getHeight(), bottomY = 0;

		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {

					if (topY > y)
						topY = y;

					if (bottomY < y)
						bottomY = y;

					if (leftX > x) {
						leftX = x;
					}

					if (rightX < x) {
						rightX = x;
					}
				}
			}
		}

		// Create our new width, height and our bitmap; the bounds are inclusive

		int newWidth = rightX - leftX + 1;
		int newHeight = bottomY - topY + 1;

		// If no pixel is opaque, leftX stays at the width and rightX at 0, so newWidth is not
		// positive and the input comes back unchanged.
		if ((newWidth > 0) && (newHeight > 0)) {
			return Bitmap.createBitmap(bitmap, leftX, topY,
					newWidth, newHeight);
		} else {
			return bitmap;
		}
	}

	@SuppressLint("NewApi")
	private void initPaint(Context context) {
		borderPaint = new Paint();
		borderPaint.setStrokeWidth(10);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.RED);
	}

	public Bitmap getBitmap() {
		return scaledBitmap;
	}

	public Bitmap getCroppedBitmap() {

		// The bitmap is the full view size, and clipping to cropRect leaves it transparent outside
		// the band, which trimBitmap then removes.
		Bitmap scaledCroppedBitmap = Bitmap.createBitmap(getWidth(),
				getHeight(), Config.ARGB_8888);
		Canvas croppedCanvas = new Canvas(scaledCroppedBitmap);
		croppedCanvas.clipRect(cropRect);
		croppedCanvas.drawBitmap(scaledBitmap, null, imageRect, null);

		return trimBitmap(scaledCroppedBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (scaledBitmap != null)
			canvas.drawBitmap(scaledBitmap, null, imageRect, null);

		if (cropRect != null)
			canvas.drawRect(cropRect, borderPaint);

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only a move changes the band; down, up and cancel are consumed with no effect, and
		// returning true keeps the move events coming.
		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:
			break;

		case MotionEvent.ACTION_MOVE:
			touchX = event.getX();
			touchY = event.getY();
			// The band is centred on the finger's y; with handleSize 200 and a touch at y 150 it
			// spans 50 to 250 and the full image width.
			Rect band = new Rect(imageRect.left, (int) touchY - handleSize / 2,
					imageRect.right, (int) touchY + handleSize / 2);
			// Moves and redraws the band only while it lies inside the image.
			if (imageRect.contains(band)) {
				cropRect.set(band);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}

		return true;
	}

	public void setPickedBitmap(Bitmap scaledBitmap) {
		this.scaledBitmap = ImageFitter.fitBitmap(scaledBitmap, getWidth(),
				getHeight(), ScaleMode.FIT);

		// Centres the fitted bitmap by halving with integers, so an odd size gives a rect one
		// pixel smaller, e.g. width 801 in a view 1080 wide spans 140 to 940.
		imageRect = new Rect(getWidth() / 2 - this.scaledBitmap.getWidth() / 2,
				getHeight() / 2 - this.scaledBitmap.getHeight() / 2, getWidth()
						/ 2 + this.scaledBitmap.getWidth() / 2, getHeight() / 2
						+ this.scaledBitmap.getHeight() / 2);

		cropWidth = imageRect.width();
		handleSize = imageRect.width() / 2;

		// The band starts flush with the top edge of the image.
		cropRect = new Rect(imageRect.left, imageRect.top, imageRect.right,
				imageRect.top + handleSize);
		invalidate();
	}
}
