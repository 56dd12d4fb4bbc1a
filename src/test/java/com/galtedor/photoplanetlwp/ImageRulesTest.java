/*
 * Pins ImageFitter's FIT and CROP geometry with fixed rectangles. It also checks that
 * ImageUtils.decodeSampledBitmap downsamples, releases its file and follows the EXIF orientation.
 */
package com.galtedor.photoplanetlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.galtedor.photoplanetlwp.utils.ImageFitter;
import com.galtedor.photoplanetlwp.utils.ImageUtils;
import com.galtedor.photoplanetlwp.utils.ScaleMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageRulesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fitKeepsTheWholeSourceInsideTheTarget() {
		// FIT crops nothing, so the crop is the whole 400x200 source. The fit scales by
		// min(100/400, 100/200) = 0.25, giving 100x50.
		assertEquals(new Rect(0, 0, 400, 200), ImageFitter.computeCropRect(400, 200, 100, 100, ScaleMode.FIT));
		assertEquals(new Rect(0, 0, 100, 50), ImageFitter.computeFitRect(400, 200, 100, 100, ScaleMode.FIT));
		assertEquals(new Rect(0, 0, 50, 100), ImageFitter.computeFitRect(200, 400, 100, 100, ScaleMode.FIT));
	}

	@Test
	public void cropTakesTheCentredPartThatFillsTheTarget() {
		// For a square target, CROP takes the largest centred square. From 400x200 that is
		// 200x200, offset by (400 - 200) / 2 = 100, and its fit is the whole target.
		assertEquals(new Rect(100, 0, 300, 200), ImageFitter.computeCropRect(400, 200, 100, 100, ScaleMode.CROP));
		assertEquals(new Rect(0, 100, 200, 300), ImageFitter.computeCropRect(200, 400, 100, 100, ScaleMode.CROP));
		assertEquals(new Rect(0, 0, 100, 100), ImageFitter.computeFitRect(400, 200, 100, 100, ScaleMode.CROP));
	}

	@Test
	public void decodeSamplesToTheSmallerRequestedSide() throws Exception {
		File picture = Pictures.write(folder.newFile("big.png"), Pictures.stripes(800, 400, Color.GREEN),
				Bitmap.CompressFormat.PNG);
		Bitmap decoded = ImageUtils.decodeSampledBitmap(picture.getPath(), 300, 100);
		// Lists this process's open file descriptors on Linux. None may resolve to the picture, so
		// decoding must have closed its stream.
		for (File open : new File("/proc/self/fd").listFiles())
			assertNotEquals(picture.getCanonicalPath(), open.getCanonicalPath());
		// The expected 200x100 is the 800x400 source divided by 4. That meets the 100 asked for
		// height, while the width falls below the 300 asked for.
		assertEquals(200, decoded.getWidth());
		assertEquals(100, decoded.getHeight());
	}

	@Test
	public void decodeTurnsByTheExifOrientation() throws Exception {
		File picture = Pictures.write(folder.newFile("turned.jpg"), Pictures.stripes(80, 40, Color.BLUE),
				Bitmap.CompressFormat.JPEG);
		ExifInterface exif = new ExifInterface(picture.getPath());
		// EXIF orientation 6 means a 90-degree clockwise turn, so the 80x40 picture is expected
		// back as 40x80. The 1000x1000 request keeps sampling out of it.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		Bitmap decoded = ImageUtils.decodeSampledBitmap(picture.getPath(), 1000, 1000);
		assertEquals(40, decoded.getWidth());
		assertEquals(80, decoded.getHeight());
	}
}
