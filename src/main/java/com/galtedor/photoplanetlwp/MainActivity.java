/*
 * Home screen that shows the saved wallpaper image and starts the choose-and-crop flow. Each
 * resume reloads the image from the path in PrefsHelper, or shows the bundled default when the
 * path is empty or the file is missing. The gallery button asks for an image with request code
 * 1902; the result is turned into a file path and passed to CropperActivity as the "path" extra.
 */
package com.galtedor.photoplanetlwp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.galtedor.photoplanetlwp.utils.AdLoader;
import com.galtedor.photoplanetlwp.utils.ImageUtils;
import com.galtedor.photoplanetlwp.utils.PrefsHelper;

import java.io.FileNotFoundException;

public class MainActivity extends Activity {

	private ImageView wallpaperImage;

	private void showSavedWallpaper() {
		String imagePath = PrefsHelper.getImagePath(this);
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// An empty stored path means no image has been chosen yet, so the bundled drawable is
		// shown.
		if (imagePath.isEmpty())
			wallpaperImage.setImageBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.s3));
		else {
			try {
				wallpaperImage.setImageBitmap(ImageUtils.decodeSampledBitmap(imagePath,
						screenWidth, screenHeight));

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				wallpaperImage.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.s3));
			}
		}
	}

	private void initViews() {
		wallpaperImage = findViewById(R.id.imageview_wall);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Must match the request code used in onGallery; other codes are passed on to the
		// superclass.
		case 1902:
			if (resultCode == RESULT_OK) {
				Uri selectedImageUri = data.getData();
				if (selectedImageUri != null) {
					String imagePath = ImageUtils.getRealPathFromUri(this,
							selectedImageUri);
					Intent intent = new Intent(this, CropperActivity.class);
					intent.putExtra("path", imagePath);
					startActivity(intent);
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onClickDone(View view) {
		// Asks for an interstitial ad, then closes the screen straight away.
		AdLoader.showInterstitial(this);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initViews();
	}

	public void onGallery(View view) {
		Intent i = new Intent(Intent.ACTION_PICK);
		i.setType("image/*");
		startActivityForResult(i, 1902);
	}

	@Override
	protected void onResume() {
		// Running this on each resume picks up a new path stored while the cropper was open.
		showSavedWallpaper();
		super.onResume();
	}
}
