/*
 * Writes a bitmap to a fixed PNG file on external storage behind a non-cancelable progress dialog
 * and reports the saved path. onPreExecute shows the dialog, doInBackground writes the file, and
 * onPostExecute toasts the outcome. It passes the path to the context, as a PathSelectionListener,
 * only when the write succeeded.
 */
package com.galtedor.photoplanetlwp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.galtedor.photoplanetlwp.R;
import com.galtedor.photoplanetlwp.listener.PathSelectionListener;

import java.io.File;
import java.io.FileOutputStream;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {

	private Context context;
	private Bitmap bitmap;
	private String savedPath;
	private ProgressDialog progressDialog;
	private PathSelectionListener callback;

	public SaveImageTask(Context context, Bitmap bitmap) {
		this.context = context;
		// The context has to implement PathSelectionListener, or this cast throws
		// ClassCastException.
		this.callback = (PathSelectionListener) context;
		this.bitmap = bitmap;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Saving Cropped Image...");
		progressDialog.setCancelable(false);
	}

	private void saveBitmap() {
		// The file name is fixed, so each save overwrites the previous one.
		savedPath = Environment.getExternalStorageDirectory().toString()
				+ context.getString(R.string.cropped_image_path) + "Earth.png";
		File imagePath = new File(savedPath);
		imagePath.getParentFile().mkdirs();
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(imagePath);
			// PNG is lossless, so the quality value of 90 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			savedPath = null;
		}

		// The bitmap is recycled whether or not the write worked, so the caller cannot draw it
		// afterwards.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		saveBitmap();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		// A failed write keeps the screen open and the stored path as it was.
		if (savedPath == null) {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(context, "Saved Successfully", Toast.LENGTH_SHORT)
				.show();
		callback.onPathSelected(savedPath);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.show();
		super.onPreExecute();
	}

}
