/*
 * Makes ARGB stripe bitmaps and writes them to files for the activity, service and decoding tests.
 */
package com.galtedor.photoplanetlwp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes the test pictures: equal horizontal stripes, one colour each, top first. */
final class Pictures {
	static Bitmap stripes(int width, int height, int... colours) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		// Integer division leaves any remainder rows at the bottom unpainted and transparent. For
		// example, height 10 with three colours gives stripes of 3 rows and leaves row 9 empty.
		int stripe = height / colours.length;
		for (int i = 0; i < colours.length; i++) {
			paint.setColor(colours[i]);
			canvas.drawRect(0, i * stripe, width, (i + 1) * stripe, paint);
		}
		return bitmap;
	}

	static File write(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG ignores the quality value, and 100 is the highest for JPEG. try-with-resources
			// closes the stream even if compress throws.
			bitmap.compress(format, 100, out);
		}
		return file;
	}
}
