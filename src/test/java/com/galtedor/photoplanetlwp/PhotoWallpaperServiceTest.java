/*
 * Runs the wallpaper engine by hand through surface creation, size change and visibility. It
 * checks that the scene holds one sphere textured with the stored or packaged picture and that its
 * Y turn grows by one per frame. Changing the stored path reloads the picture on a background
 * task, and the texture changes only once the main looper runs.
 */
package com.galtedor.photoplanetlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;

import com.galtedor.photoplanetlwp.utils.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

import rajawali.b_2;
import rajawali.wallpaper.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class PhotoWallpaperServiceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sphereSpinsWithTheStoredPicture() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		// Pausing AsyncTask work lets the test see the old texture while the reload is pending.
		ShadowPausedAsyncTask.overrideExecutor(background);
		PhotoWallpaperService service = Robolectric.buildService(PhotoWallpaperService.class).create().get();
		Wallpaper.RendererEngine engine = (Wallpaper.RendererEngine) service.onCreateEngine();
		// The surface callbacks get null holders. The renderer builds its scene on the first
		// surface creation only.
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 320, 470);
		// Becoming visible posts the first frame, and the idle below runs it, so the turn is 1.
		engine.onVisibilityChanged(true);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idle();

		b_2 sphere = engine.renderer.scene.get(0);
		assertTrue(sphere instanceof rajawali.g.c);
		assertEquals(64, sphere.texture.bitmap.getWidth());
		assertEquals(1f, sphere.f(), 0f);
		// Moving the clock on by one frame interval, 1000 / 60 = 16 ms in integers, runs exactly
		// one more frame at 60 frames a second.
		looper.idleFor(Duration.ofMillis(1000 / 60));
		assertEquals(2f, sphere.f(), 0f);

		File picture = Pictures.write(folder.newFile("p.png"), Pictures.stripes(40, 20, Color.RED),
				Bitmap.CompressFormat.PNG);
		PrefsHelper.setImagePath(service, picture.getPath());
		background.runAll();
		// The decode has run in the background, but its result has not yet reached the main
		// looper, so the old 64-wide texture remains.
		assertEquals(64, sphere.texture.bitmap.getWidth());
		looper.idle();
		// The reload leaves exactly one object in the scene rather than adding a second.
		assertEquals(1, engine.renderer.scene.size());
		Bitmap texture = engine.renderer.scene.get(0).texture.bitmap;
		assertEquals(40, texture.getWidth());
		assertEquals(Color.RED, texture.getPixel(20, 10));
	}

	@Test
	public void missingStoredPictureShowsThePackagedOne() {
		PhotoWallpaperService service = Robolectric.buildService(PhotoWallpaperService.class).create().get();
		// A stored path with no readable file falls back to the 64-wide packaged picture when the
		// scene is first built.
		PrefsHelper.setImagePath(service, "/no/such/picture.png");
		Wallpaper.RendererEngine engine = (Wallpaper.RendererEngine) service.onCreateEngine();
		engine.onSurfaceCreated(null);
		assertEquals(64, engine.renderer.scene.get(0).texture.bitmap.getWidth());
	}
}
