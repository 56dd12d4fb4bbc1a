/*
 * Decodes a picture file into a bitmap sized for a requested area and turned upright by its EXIF
 * orientation, and resolves a content Uri to a file path. decodeSampledBitmap reads the file
 * twice: once for bounds only, then for pixels at a power-of-two sample size. It rotates the
 * result last.
 */
package com.galtedor.photoplanetlwp.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth,
			int reqHeight) throws FileNotFoundException {
		File file = new File(filePath);
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// A missing file throws FileNotFoundException here, which the signature passes to the
		// caller. The bounds pass fills only outWidth and outHeight.
		FileInputStream stream = new FileInputStream(file);
		BitmapFactory.decodeStream(stream, null, options);
		closeQuietly(stream);

		int rotation = 0;

		// An unreadable EXIF block is ignored, and the picture stays unrotated.
		try {
			ExifInterface exifInterface = new ExifInterface(filePath);
			// Missing orientation data defaults to normal, meaning no rotation.
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				rotation = 0;
				break;
			}

		} catch (IOException e) {
		}

		// Use the smaller of the two requested dimensions as the target size
		reqWidth = (reqWidth >= reqHeight) ? reqHeight : reqWidth;

		 int sampleSize = 1;
		 final int width = options.outWidth;
		    final int height = options.outHeight;
		    final int halfWidth = width / 2;
		    final int halfHeight = height / 2;
		    
		    
		    // Example: a 4000x3000 image with 1080x1920 requested gives a target of 1080. Halves
		    // 2000 and 1500 both reach 1080 at sample 1, so it doubles to 2. 1000 then falls
		    // short, leaving sample 2 and about a 2000x1500 bitmap.
		    while ((halfWidth / sampleSize) >= reqWidth && (halfHeight / sampleSize) >= reqWidth) {
		        sampleSize *= 2;
		    }
		    
		    final BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sampleSize;
			stream = new FileInputStream(file);
			Bitmap b = BitmapFactory.decodeStream(stream, null, opts);
			closeQuietly(stream);
			
		// The sample size is chosen from unrotated dimensions. The sampled bitmap is recycled once
		// the rotated copy exists.
		if (rotation != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotation);

			Bitmap rotatedBitmap = Bitmap.createBitmap(b, 0, 0,
					b.getWidth(), b.getHeight(), matrix, true);
			b.recycle();
			b = rotatedBitmap;
		}

		return b;
	}

	private static void closeQuietly(FileInputStream stream) {
		try {
			stream.close();
		} catch (IOException e) {
		}
	}
	
	/**
	 * With no cursor, the Uri's own path is returned. An empty result gives null; otherwise the
	 * DATA column of the first row is returned. The finally block closes the cursor on every exit.
	 */
	public static String getRealPathFromUri(Context context, Uri contentUri) {
	    Cursor cursor = null;
	    try { 
	        String[] proj = { MediaStore.Images.Media.DATA };
	        cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
	        if(cursor==null) return contentUri.getPath();
	        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	        if (!cursor.moveToFirst()) return null;
	        return cursor.getString(column_index);
	    } finally {
	        if (cursor != null) {
	            cursor.close();
	        }
	    }
	}
}
