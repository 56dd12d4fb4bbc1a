/*
 * Runs the owner's loadImage() on the AsyncTask background thread, then its refresh() on the UI
 * thread once loading finishes, so decoding stays off the UI thread.
 */
package com.galtedor.photoplanetlwp.renderer;

import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<String, Void, String> {
	final String key;
	final PhotoWallpaperRenderer owner;

	LoadImageTask(PhotoWallpaperRenderer aOwner, String aKey) {
		owner = aOwner;
		key = aKey;
	}

	/**
	 * The key is handed on to loadImage(); params and the return value carry nothing.
	 */
	protected String applyPath(String... params) {
		owner.loadImage(key);
		return null;
	}

	protected void finishLoad(String result) {
		owner.refresh();
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return applyPath(params);
	}

	@Override
	protected void onPostExecute(String result) {
		finishLoad(result);
	}

}
