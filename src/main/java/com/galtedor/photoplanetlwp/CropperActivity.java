/*
 * Screen that loads a chosen image, lets the user pick a horizontal band of it, and saves or
 * records the result. onCreate reads the screen size and the "path" extra, then starts a
 * LoadBitmapTask that reads screenWidth, screenHeight and cropperView from this activity. The Done
 * button hands the band cut by CropperView to SaveImageTask.
 */
package com.galtedor.photoplanetlwp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import com.galtedor.photoplanetlwp.listener.PathSelectionListener;
import com.galtedor.photoplanetlwp.utils.PrefsHelper;
import com.galtedor.photoplanetlwp.utils.SaveImageTask;

public class CropperActivity extends Activity implements PathSelectionListener {
	CropperView cropperView;
	int screenWidth, screenHeight;

	private void loadBitmap(String path) {
		new LoadBitmapTask(this).execute(path);
	}

	public void OnClickDone(View view) {
		new SaveImageTask(this, cropperView.getCroppedBitmap()).execute();
	}

	@Override
	public void onPathSelected(String path) {
		// Stores the path, then flips the local flag whatever its current value, so true becomes
		// false and false becomes true.
		PrefsHelper.setImagePath(this, path);
		if (PrefsHelper.isLocal(this))
			PrefsHelper.setLocal(this, false);
		else
			PrefsHelper.setLocal(this, true);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_effect);
		cropperView = findViewById(R.id.effectView);

		Intent intent = getIntent();

		// These fields must be set before loadBitmap runs, because LoadBitmapTask reads them to
		// size the decoded bitmap.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// Without an intent nothing is loaded, and the view stays empty.
		if (intent != null) {
			String path = getIntent().getStringExtra("path");
			loadBitmap(path);
		}
	}
}
