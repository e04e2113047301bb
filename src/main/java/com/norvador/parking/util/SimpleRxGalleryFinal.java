/*
 * Runs a camera capture and a square crop through one process-wide instance. init stores the
 * listener, openCamera creates a cache file and launches the camera with a FileProvider URI, and
 * the hosting activity must forward its onActivityResult here. photoFile is the state shared
 * between these two calls, so openCamera must run before the result arrives. A second init
 * replaces the listener that receives the outcomes.
 */
package com.norvador.parking.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照并裁成正方形头像。照片经 FileProvider（authority = 包名 + ".util.fileprovider"，
 * 路径 xml/util_file_paths）交给相机写入缓存目录，回到页面后按 EXIF 方向转正、居中裁成正方形，
 * 缩到不超过 CROP_SIZE，存为 JPEG，以 file Uri 交给回调。
 */
public class SimpleRxGalleryFinal {

    public static final int REQUEST_CAMERA = 1111;
    private static final int CROP_SIZE = 600;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    /**
     * openCamera sets it and onActivityResult reads it; it exists only in memory.
     */
    private File photoFile;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        // Without a listener there is no activity to launch from and nobody to report to.
        if (listener == null) {
            return;
        }
        Activity activity = listener.getSimpleActivity();
        File dir = new File(activity.getCacheDir(), "camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            listener.onCropError("无法创建照片文件");
            return;
        }
        // The timestamp gives each capture a file name that differs per millisecond.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".util.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grant flags give the receiving camera app access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            listener.onCropError("无法打开相机：" + e.getMessage());
        }
    }

    /** 只处理 REQUEST_CAMERA，其余请求码忽略。 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || listener == null) {
            return;
        }
        // A cancelled capture, a missing file or an empty file is reported as a cancel, not an
        // error.
        if (resultCode != Activity.RESULT_OK || photoFile == null || photoFile.length() == 0) {
            listener.onCropCancel();
            return;
        }
        try {
            File out = new File(photoFile.getParentFile(), "CROP_" + System.currentTimeMillis() + ".jpg");
            cropSquare(photoFile, out);
            // The original is deleted only after the crop has been written; on IOException it
            // remains in the cache directory.
            photoFile.delete();
            listener.onCropSuccess(Uri.fromFile(out));
        } catch (IOException e) {
            listener.onCropError("裁剪失败：" + e.getMessage());
        }
    }

    private static void cropSquare(File in, File out) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // The bounds-only pass reads the size without allocating pixels; a short side of 0 or less
        // means the file did not decode.
        BitmapFactory.decodeFile(in.getPath(), opts);
        int shortSide = Math.min(opts.outWidth, opts.outHeight);
        if (shortSide <= 0) {
            throw new IOException("不是图片");
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = 1;
        // inSampleSize doubles while the halved short side stays at least CROP_SIZE: a 3000 px
        // short side goes through 1, 2 and 4 and stops, decoding at 750 px, which is still above
        // the target.
        while (shortSide / (opts.inSampleSize * 2) >= CROP_SIZE) {
            opts.inSampleSize *= 2;
        }
        Bitmap src = BitmapFactory.decodeFile(in.getPath(), opts);
        if (src == null) {
            throw new IOException("无法读取照片");
        }
        int side = Math.min(src.getWidth(), src.getHeight());
        Matrix m = new Matrix();
        // The scale only ever shrinks: 600 / 750 = 0.8 brings 750 down to 600, while sides already
        // at or below 600 keep a scale of 1.
        float scale = Math.min(1f, CROP_SIZE / (float) side);
        m.postScale(scale, scale);
        // The orientation comes from the original file's EXIF data, because the decoded Bitmap
        // carries none; rotating a square keeps it square.
        m.postRotate(rotation(in));
        // The centered square is cut out, then scaled and rotated by the matrix; filter true
        // smooths the scaling.
        Bitmap dst = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side, m, true);
        FileOutputStream fos = new FileOutputStream(out);
        try {
            dst.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } finally {
            fos.close();
        }
    }

    private static int rotation(File file) {
        try {
            switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
