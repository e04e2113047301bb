/*
 * Runs a camera preview and decodes barcodes from its frames. onCreate builds the view tree in
 * code and configures the reader. onResume starts a decode thread and either asks for camera
 * permission or opens the camera; surfaceCreated and the permission result also open it once both
 * permission and surface are ready. Each frame arrives through a one-shot callback, is decoded on
 * the background thread, and its result is posted back to the main thread, which either finishes
 * the page or re-arms the callback. onPause and surfaceDestroyed release the camera.
 */
package com.norvador.parking.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvador.parking.common.BaseActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码页（IntentIntegrator 的 capture activity）：相机预览帧交给 zxing 解码，
 * 成功后按扫码协议返回 SCAN_RESULT / SCAN_RESULT_FORMAT。
 */
public class CustomScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CAMERA = 1001;

    private SurfaceHolder mHolder;
    private Camera mCamera;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * Decode results come back through this handler, so camera and activity calls stay on the main
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();
    /**
     * Set once a barcode is accepted. After that, incoming frames are dropped and the callback is
     * not re-armed.
     */
    private volatile boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView prompt = new TextView(this);
        String text = getIntent().getStringExtra("PROMPT_MESSAGE");
        prompt.setText(text == null ? "将二维码/条码放入框内，即可自动扫描" : text);
        prompt.setTextColor(Color.WHITE);
        prompt.setPadding(0, 0, 0, (int) (48 * getResources().getDisplayMetrics().density));
        root.addView(prompt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER asks zxing to search each frame more thoroughly, at extra CPU cost.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        mReader.setHints(hints);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh decode thread starts on every resume because onPause quits the previous one. It
        // must exist before openCamera so the first frame has a handler to post to.
        mDecodeThread = new HandlerThread("scan-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        mDecodeThread.quit();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission alone is not enough, because the preview needs a ready surface. If the
            // surface isn't ready, surfaceCreated opens the camera when it arrives.
            if (mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
                openCamera();
            }
        } else {
            showToast("没有相机权限，无法扫码");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void openCamera() {
        // openCamera can be reached from onResume, surfaceCreated and the permission result, and
        // this guard makes repeated calls harmless.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no back camera");
            }
            Camera.Parameters params = mCamera.getParameters();
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(params);
            }
            // Only the on-screen preview is rotated for portrait. The frame bytes keep the sensor
            // orientation, which is why decode retries with rotated data.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
            // A one-shot callback delivers a single frame, so at most one frame is decoded at a
            // time. The main-thread result handler re-arms it after a failed decode.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure, including a null camera, releases whatever was opened and closes the
            // page.
            releaseCamera();
            showToast("无法打开相机");
            finish();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no frame reaches a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDone || data == null) {
            return;
        }
        // The size is read here on the calling thread, so the decode thread works only with the
        // byte array and these dimensions.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, size.width, size.height);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            finishWithResult(result);
                        } else if (mCamera != null && !mDone) {
                            mCamera.setOneShotPreviewCallback(CustomScanActivity.this);
                        }
                    }
                });
            }
        });
    }

    /** 先按原方向解码，失败再把亮度数据旋转 90° 试一次（竖屏时条形码在传感器画面里是竖的）。 */
    private Result decode(byte[] data, int width, int height) {
        Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result != null) {
            return result;
        }
        // Only the first width*height bytes, the luminance plane, are copied. Pixel (x, y) moves
        // to row x, column height-1-y of an image that is height pixels wide. With width 4 and
        // height 3, pixel (0, 0) lands at index 2 and pixel (3, 2) at index 9.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[y * width + x];
            }
        }
        // Width and height are swapped to match the rotated buffer.
        return decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after every attempt, successful or not, so each decode starts
            // from a fresh state.
            mReader.reset();
        }
    }

    private void finishWithResult(Result result) {
        // Guards against a second result arriving after the page has already started finishing.
        if (mDone) {
            return;
        }
        mDone = true;
        Intent data = new Intent("com.google.zxing.client.android.SCAN");
        data.putExtra("SCAN_RESULT", result.getText());
        data.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
