/*
 * Reads and writes two values in the preferences file named by the app_name string. The renderer
 * listens to this file, so setImagePath prompts a reload of the wallpaper image. Each call opens
 * the file afresh and writes with commit(), which completes the write before returning.
 */
package com.galtedor.photoplanetlwp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtedor.photoplanetlwp.R;

public class PrefsHelper {

	public static void setLocal(Context context, Boolean local) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("local", local);
		editor.commit();
	}

	public static void setImagePath(Context context, String imagePath) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("imagepath", imagePath);
		editor.commit();
	}

	public static boolean isLocal(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		// Defaults to true when never set.
		return preferences.getBoolean("local", true);
	}

	public static String getImagePath(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
		// An unset path reads back as an empty string, which the renderer takes to mean the
		// packaged image.
		return preferences.getString("imagepath", "");
	}

}
