/*
 * Holds a shared list of selected images and decodes image files at reduced size.
 * revitionImageSize reads the file twice: once for its bounds only, then for its pixels with a
 * power-of-two sample size.
 */
package com.norvador.parking.util.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Bimp {
	public static int max = 0;

	/**
	 * This list is static, so the selection is shared across the whole app until empty clears it.
	 */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		Bitmap bitmap = null;
		// halve the size until both sides fit within 1000 px
		while (true) {
			// Example: a 3000x2000 image fails at i=0 and i=1 and passes at i=2 (750x500), so
			// inSampleSize is 4.
			if ((options.outWidth >> i <= 1000)
					&& (options.outHeight >> i <= 1000)) {
				in = new BufferedInputStream(
						new FileInputStream(new File(path)));
				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
				break;
			}
			i += 1;
		}
		return bitmap;
	}

	public static void empty() {
		tempSelectBitmap.clear();
	}
}
