/*
 * Turns a Bitmap into a single-line Base64 string of its PNG bytes, so image data can be passed as
 * text.
 */
package com.norvador.parking.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64String {

    /** PNG 编码（保留透明区域）后的 Base64；bitmap 为 null 时返回 ""。 */
    public static String bitmaptoString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
