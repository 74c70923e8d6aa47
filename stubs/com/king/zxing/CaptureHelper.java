/*
 * Stand-in for zxing-lite 1.x (com.king.zxing), which no registry serves: drives a scan screen.
 * The camera is the device's (android.hardware.Camera, opened once the preview surface exists);
 * each preview frame is decoded with com.google.zxing:core until a code is found.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.king.zxing.camera.CameraManager;
import com.king.zxing.util.CodeUtils;

import java.io.IOException;

public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Activity activity;
    private final SurfaceHolder surfaceHolder;
    private CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;
    private boolean hasSurface;
    private boolean vibrate;
    private boolean fullScreenScan;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private boolean continuousScan;
    private float pinchSpacing;

    /**
     * The viewfinder is not kept, so scanning never draws into it, whereas zxing-lite hands it to
     * its decode handler.
     */
    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceHolder = surfaceView.getHolder();
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback onCaptureCallback) {
        this.onCaptureCallback = onCaptureCallback;
        return this;
    }

    public void onCreate() {
        cameraManager = new CameraManager();
    }

    public void onResume() {
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    public void onPause() {
        cameraManager.closeDriver();
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
    }

    public void onDestroy() {
        cameraManager.closeDriver();
    }

    /** Two-finger pinch zooms the camera in or out. */
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return false;
        }
        float spacing = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pinchSpacing > 0 && Math.abs(spacing - pinchSpacing) > 6) {
            cameraManager.zoom(spacing > pinchSpacing);
        }
        pinchSpacing = spacing;
        return true;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview(this);
        } catch (IOException | RuntimeException e) {
            cameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Each frame is decoded right here, on the thread the camera reports to: the main thread when
     * the camera is opened from onResume or surfaceCreated. zxing-lite instead decodes on a
     * separate decode thread.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result = decodeFrame(data, size.width, size.height);
        if (result == null || continuousScan) {
            cameraManager.requestPreviewFrame(this);
        }
        if (result != null) {
            onResult(result.getText());
        }
    }

    private Result decodeFrame(byte[] data, int width, int height) {
        Rect frame = new Rect(0, 0, width, height);
        if (!fullScreenScan) {
            ViewfinderView.scanFrame(width, height, frame);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                frame.left, frame.top, frame.width(), frame.height(), false);
        Result result = CodeUtils.decode(source, false);
        if (result == null && supportLuminanceInvert) {
            result = CodeUtils.decode(source.invert(), false);
        }
        if (result == null && supportVerticalCode) {
            // the luminance plane turned a quarter, so codes held upright read as well
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            result = CodeUtils.decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false), false);
        }
        return result;
    }

    private void onResult(String text) {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        if (onCaptureCallback == null || !onCaptureCallback.onResultCallback(text)) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            activity.finish();
        }
    }
}
