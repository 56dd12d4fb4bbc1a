package com.galtedor.photoplanetlwp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoplanetlwp.utils.ImageUtils;

/**
 * Decodes the image at a path on a background thread, sampled to the owning activity's screen
 * size. A spinner that cannot be cancelled is shown from onPreExecute until onPostExecute, and
 * only then is the result handed to the activity's CropperView. A null result, which an exception
 * during decoding also gives, closes the activity.
 */
class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
	final CropperActivity activity;
	ProgressDialog progressDialog;

	LoadBitmapTask(CropperActivity activity) {
		this.activity = activity;
	}

	protected Bitmap decodeBitmap(String... paths) {
		Bitmap bitmap = null;
		try {
			// Only the first path is used; any exception is printed and turns into a null result.
			bitmap = ImageUtils.decodeSampledBitmap(paths[0],
					activity.screenWidth, activity.screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	protected void showResult(Bitmap bitmap) {
		// Runs on the UI thread after decoding; the dialog was created in onPreExecute, so it is
		// always set here.
		progressDialog.dismiss();
		if (bitmap != null)
			activity.cropperView.setPickedBitmap(bitmap);
		else
			activity.finish();
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		return decodeBitmap(paths);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
