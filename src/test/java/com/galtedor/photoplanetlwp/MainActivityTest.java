/*
 * Drives MainActivity through its preview, the gallery pick that leads to the cropper, and the
 * done button that shows an interstitial and finishes. CropperActivityTest reuses clickButton,
 * which picks a button by its index among the root layout's children.
 */
package com.galtedor.photoplanetlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtedor.photoplanetlwp.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Assumes the preview ImageView holds a BitmapDrawable; any other drawable makes this cast
	 * throw.
	 */
	private static Bitmap preview(MainActivity activity) {
		ImageView image = activity.findViewById(R.id.imageview_wall);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	static void clickButton(Activity activity, int index) {
		// android.R.id.content is the frame holding the set layout, so its child 0 is the layout's
		// root, and index counts that root's direct children.
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		root.getChildAt(index).performClick();
	}

	@Test
	public void previewShowsDefaultPictureUntilOneIsStored() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Bitmap shown = preview(activity);
		// 64x32 is the packaged default picture, which tells it apart from the 40x20 test picture.
		assertEquals(64, shown.getWidth());
		assertEquals(32, shown.getHeight());

		File picture = Pictures.write(folder.newFile("p.png"), Pictures.stripes(40, 20, Color.RED),
				Bitmap.CompressFormat.PNG);
		PrefsHelper.setImagePath(activity, picture.getPath());
		// The stored path is read when an activity is set up, so a new activity is built to see
		// it.
		shown = preview(Robolectric.setupActivity(MainActivity.class));
		assertEquals(40, shown.getWidth());
		assertEquals(Color.RED, shown.getPixel(20, 10));

		picture.delete();
		// Once the stored file is gone, a new activity falls back to the default picture instead
		// of failing.
		assertEquals(64, preview(Robolectric.setupActivity(MainActivity.class)).getWidth());
	}

	@Test
	public void galleryPickOpensCropperWithThePath() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		clickButton(activity, 1);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertEquals(1902, pick.requestCode);
		shadow.clearNextStartedActivities();

		shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		// A cancelled pick starts nothing.
		assertNull(shadow.getNextStartedActivity());

		// The path of a file Uri reaches the cropper unchanged as the path extra.
		shadow.receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/a.jpg"))));
		Intent cropper = shadow.getNextStartedActivity();
		assertEquals(CropperActivity.class.getName(), cropper.getComponent().getClassName());
		assertEquals("/sdcard/DCIM/a.jpg", cropper.getStringExtra("path"));
	}

	@Test
	public void doneShowsTheInterstitialAndCloses() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		clickButton(activity, 2);
		// The activity is already finishing before the ad has loaded.
		assertTrue(activity.isFinishing());

		// The load result is posted to the main looper, and showing logs only once loading is
		// done. Only after this idle can the Ads log line appear; it must contain the configured
		// ad unit id.
		shadowOf(Looper.getMainLooper()).idle();
		String unit = activity.getString(R.string.ad_mob_id_interstial);
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains(unit)));
	}
}
