/*
 * Stand-in for zxing-lite 1.x (com.king.zxing), which no registry serves: opens the device's
 * camera (android.hardware.Camera) for the scan preview and switches its torch.
 */
package com.king.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {

    private Camera camera;

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void startPreview(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
            camera.startPreview();
        }
    }

    /** Asks for one more preview frame. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** Pinch zoom: one step in or out, within what the camera supports. */
    public synchronized void zoom(boolean in) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                int zoom = parameters.getZoom() + (in ? 1 : -1);
                parameters.setZoom(Math.max(0, Math.min(parameters.getMaxZoom(), zoom)));
                camera.setParameters(parameters);
            }
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
