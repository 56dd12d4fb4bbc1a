/*
 * Builds the wallpaper scene around a bitmap decoded from the user's chosen picture or a packaged
 * image, and reloads that bitmap when preferences change. a() decodes the picture at screen size
 * and sets up the scene. Every preference change starts a LoadImageTask, whose background
 * loadImage() decodes again and whose UI-thread refresh() applies the new bitmap. The bitmap,
 * texture, mesh and screen size are shared by these paths, and refresh() does nothing until a()
 * has assigned the texture.
 */
package com.galtedor.photoplanetlwp.renderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;

import com.galtedor.photoplanetlwp.R;
import com.galtedor.photoplanetlwp.constants.PrefConstants;
import com.galtedor.photoplanetlwp.utils.ImageUtils;
import com.galtedor.photoplanetlwp.utils.PrefsHelper;

import java.io.FileNotFoundException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.b_2;
import rajawali.d.b;
import rajawali.e.f;
import rajawali.e.h;
import rajawali.h.c;

public class PhotoWallpaperRenderer extends c implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private h texture;
	private b light;
	private b_2 mesh;
	private Bitmap bitmap;
	private int screenWidth;
	private int screenHeight;

	public PhotoWallpaperRenderer(Context context) {
		super(context);
		// The context is stored in b_3, which the later methods read for preferences, resources
		// and system services.
		b_3 = context;
		SharedPreferences prefs = b_3.getSharedPreferences(PrefConstants.prefName,
				Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		// Listens to the file PrefsHelper writes as well, so a newly stored image path reaches
		// onSharedPreferenceChanged.
		SharedPreferences pathPrefs = b_3
				.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		pathPrefs.registerOnSharedPreferenceChangeListener(this);
        a(60);
	}

	/**
	 * Only a non-empty stored path is decoded, sampled against the screen size that a() recorded.
	 */
	void loadImage(String key) {
		if (!PrefsHelper.getImagePath(b_3).matches("")) {
			try {
				if (PrefsHelper.getImagePath(b_3).isEmpty()) {
					bitmap = BitmapFactory.decodeResource(b_3.getResources(), R.drawable.s3) ;
				} else {
					bitmap = ImageUtils.decodeSampledBitmap(PrefsHelper.getImagePath(b_3), screenWidth,screenHeight);
				}
			} catch (FileNotFoundException e) {
				// On a missing file the previous bitmap is kept; the task's refresh() on the UI thread
				// hands it on.
				e.printStackTrace();
			}
		}
	}

	/**
	 * texture is assigned only in a() and createScene(), so a change arriving before a() has run
	 * returns here without touching the scene.
	 */
	final void refresh() {
		if (r == null || texture == null)
			return;

		r.a(texture, bitmap);
		b(mesh);

		// When c(mesh) is false, a new mesh is built from the current bitmap.
		if (!this.c(mesh))
			createScene();
	}

	/**
	 * Repeats the setup at the end of a() with the bitmap already decoded; editing one copy leaves
	 * the other as it was.
	 */
	private void createScene() {
		light = new b(1f, 0.2f, -1f);
		light.d(1f, 1f, 1f);
		light.e(2f);
		f material = new f();
		mesh = new rajawali.g.c(1f, 25, 25);
		mesh.a(material);
		mesh.a(light);
		texture = r.a(bitmap);
		mesh.a(texture);
		a(mesh);

		u.a(4.2f);
	}

	@Override
	protected void a() {
		light = new b(1f, 0.2f, -1f);
		light.d(1f, 1f, 1f);
		light.e(2f);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;

		WindowManager wm = (WindowManager) b_3
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Kept in fields because loadImage() later decodes against the same size.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		try {
			if (PrefsHelper.getImagePath(b_3).isEmpty()) {
				bitmap = BitmapFactory.decodeResource(b_3.getResources(), R.drawable.s3) ;
			} else {
				bitmap = ImageUtils.decodeSampledBitmap(PrefsHelper.getImagePath(b_3), screenWidth,screenHeight);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A stored picture that is gone leaves the packaged image in its place.
			bitmap = BitmapFactory.decodeResource(b_3.getResources(), R.drawable.s3) ;
		}
		f material = new f();
		mesh = new rajawali.g.c(1f, 25, 25);
		mesh.a(material);
		mesh.a(light);
		texture = r.a(bitmap);
		mesh.a(texture);
		a(mesh);

		u.a(4.2f);
	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
		super.onDrawFrame(glUnused);
		// Adds 1.0 to the value read through mesh.f() on every frame, so it grows steadily while
		// frames are drawn.
		mesh.b(mesh.f() + 1.0f);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any key in either registered file starts its own task, so quick successive edits each
		// cause a full decode.
		new LoadImageTask(this, key).execute();
	}

	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
		super.onSurfaceCreated(glUnused, config);
	}
}
