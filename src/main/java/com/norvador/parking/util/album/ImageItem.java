/*
 * Holds a picked image's path and a bitmap that getBitmap decodes from that path on its first call
 * and then keeps for later calls.
 */
package com.norvador.parking.util.album;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 选中的一张图片：文件路径和（按需解码、缩小后的）位图。
 */
public class ImageItem {

    private String imagePath;
    private Bitmap bitmap;

    public ImageItem(String imagePath, Bitmap bitmap) {
        this.imagePath = imagePath;
        this.bitmap = bitmap;
    }

    /**
     * If decoding throws IOException, null is returned and the field stays null, so the next call
     * tries again.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            try {
                bitmap = Bimp.revitionImageSize(imagePath);
            } catch (IOException e) {
                return null;
            }
        }
        return bitmap;
    }
}
