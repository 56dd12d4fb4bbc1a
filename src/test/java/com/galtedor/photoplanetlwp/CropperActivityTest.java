/*
 * Drives CropperActivity through loading a picture behind a progress dialog, moving the crop band
 * by touch, saving the band, and a save that fails. All AsyncTask work goes to a paused executor,
 * so a test decides when loading or saving runs. runTasks then drains that executor and the main
 * looper together.
 */
package com.galtedor.photoplanetlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galtedor.photoplanetlwp.utils.PrefsHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CropperActivityTest {
	/**
	 * Four colours give four stripes, each a quarter of the height: 50 rows each in the 100x200
	 * picture.
	 */
	private static final int[] STRIPES = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Nothing on this executor runs until runAll, which lets a test see state from before the task
	 * completes.
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void pauseBackground() {
		// This is set before every test so the activity's tasks never run on a real thread.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	/**
	 * The order matters. Background work runs first, and idling the main looper afterwards
	 * delivers the results those tasks posted back.
	 */
	private void runTasks() {
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent withPath(String path) {
		return new Intent().putExtra("path", path);
	}

	/** A 100x200 picture of four stripes: the band, half the width tall, covers one stripe. */
	private Intent stripes() throws Exception {
		// Lossless PNG keeps the stripe colours exact, so pixel checks can compare colours for
		// equality.
		File picture = Pictures.write(folder.newFile("stripes.png"), Pictures.stripes(100, 200, STRIPES),
				Bitmap.CompressFormat.PNG);
		return withPath(picture.getPath());
	}

	private CropperActivity start(Intent intent) {
		// setup brings the activity to resumed, and runTasks finishes the load so cropperView
		// already holds the fitted picture.
		CropperActivity activity = Robolectric.buildActivity(CropperActivity.class, intent).setup().get();
		runTasks();
		return activity;
	}

	/**
	 * Samples the band's centre, a point near its top-left and a point near its bottom-right, two
	 * rows in from the edges, so one colour must cover the whole band.
	 */
	private static void assertBand(Bitmap band, int colour) {
		assertEquals(colour, band.getPixel(band.getWidth() / 2, band.getHeight() / 2));
		assertEquals(colour, band.getPixel(0, 2));
		assertEquals(colour, band.getPixel(band.getWidth() - 1, band.getHeight() - 3));
	}

	@Test
	public void loadsThePictureFittedWithTheBandAtItsTop() throws Exception {
		CropperActivity activity = Robolectric.buildActivity(CropperActivity.class, stripes()).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// Until here the load has not run, which is why the progress dialog can be seen showing
		// above.
		runTasks();

		assertFalse(progress.isShowing());
		CropperView view = activity.cropperView;
		Bitmap fitted = view.getBitmap();
		assertEquals(view.getHeight(), fitted.getHeight());
		// The fitted picture fills the view's height and keeps the source's 1:2 shape, so its
		// width is half its height.
		assertEquals(fitted.getHeight() / 2, fitted.getWidth());
		assertBand(view.getCroppedBitmap(), Color.RED);
	}

	@Test
	public void unreadablePathClosesTheScreen() {
		assertTrue(start(withPath("/no/such/picture.png")).isFinishing());
		assertTrue(start(new Intent()).isFinishing());
	}

	@Test
	public void dragMovesTheBandToTheFinger() throws Exception {
		CropperView view = start(stripes()).cropperView;
		// The fitted picture is centred vertically, so this is its first row in view coordinates.
		// For example, a view 800 tall and a picture 600 tall give a top of 100.
		int top = (view.getHeight() - view.getBitmap().getHeight()) / 2;
		// Five eighths of the picture's height lies inside the third stripe, rows h/2 to 3h/4,
		// which is blue.
		float blueMiddle = top + view.getBitmap().getHeight() * 5 / 8f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, blueMiddle, 0));
		assertBand(view.getCroppedBitmap(), Color.BLUE);
		// A second move, to the picture's top row, is expected to leave the band where the first
		// move put it.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, top, 0));
		assertBand(view.getCroppedBitmap(), Color.BLUE);
	}

	@Test
	public void doneSavesTheTrimmedBandAndCloses() throws Exception {
		CropperActivity activity = start(stripes());
		// Halving and then doubling in integers rounds the width down to even, so 101 becomes 100,
		// and the saved height bandWidth / 2 comes out exact.
		int bandWidth = activity.cropperView.getBitmap().getWidth() / 2 * 2;
		// Index 1 among the root layout's children is taken as the done button, and the save then
		// runs as a background task.
		MainActivityTest.clickButton(activity, 1);
		runTasks();

		// The path is the external storage root with the cropped_image_path string appended
		// directly and then Earth.png.
		File saved = new File(Environment.getExternalStorageDirectory()
				+ activity.getString(R.string.cropped_image_path) + "Earth.png");
		Bitmap band = BitmapFactory.decodeStream(new FileInputStream(saved));
		assertEquals(bandWidth, band.getWidth());
		assertEquals(bandWidth / 2, band.getHeight());
		assertBand(band, Color.RED);
		assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(saved.getPath(), PrefsHelper.getImagePath(activity));
		// A successful save stores the new file's path and marks the picture as not local.
		assertFalse(PrefsHelper.isLocal(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void failedSaveKeepsTheScreenAndTheStoredPath() throws Exception {
		CropperActivity activity = start(stripes());
		File taken = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.cropped_image_path));
		taken.getParentFile().mkdirs();
		// A plain file created at the save directory's path makes writing the band fail.
		taken.createNewFile();
		MainActivityTest.clickButton(activity, 1);
		runTasks();

		assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
		// The stored image path stays at its empty default when the save fails.
		assertEquals("", PrefsHelper.getImagePath(activity));
		assertFalse(activity.isFinishing());
	}
}
