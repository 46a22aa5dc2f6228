/*
 * Holds one Camera and its flags under this object's lock. openDriver opens the camera, picks a
 * preview size and records the resolution. startPreview and stopPreview switch the previewing
 * flag. requestPreviewFrame sends one frame to a handler. closeDriver releases the camera. Calls
 * must run in the order openDriver, startPreview, requestPreviewFrame, because frame requests do
 * nothing while no preview runs. setTorch tracks the flash state separately.
 */
package com.uh.rdsp.zxing.example.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for a portrait preview, hands single preview frames to the decode
 * thread and switches the torch.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;
    private boolean flashLightOn;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A camera that is already open is reused, and only its display and parameters are set
        // again.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open opens the first back-facing camera and returns null when the device has
            // none.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findPreviewSize(parameters);
        // With no supported sizes listed, the camera keeps its current preview size.
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            theCamera.setParameters(parameters);
        }
        // The parameters are read back, so cameraResolution holds the size actually in use.
        Camera.Size preview = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(preview.width, preview.height);
        // The layout is portrait and the sensor is landscape.
        theCamera.setDisplayOrientation(90);
    }

    /** The supported size whose area is nearest to the screen's. */
    private Camera.Size findPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // For example, a 1080x1920 screen has an area of 2,073,600. Of 1920x1080 (difference 0)
        // and 1280x720 (difference 1,152,000), the first is chosen.
        int screenArea = context.getResources().getDisplayMetrics().widthPixels
                * context.getResources().getDisplayMetrics().heightPixels;
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // The width is cast to long before multiplying, so the product and difference are
            // computed in long.
            long diff = Math.abs((long) s.width * s.height - screenArea);
            // A strict less-than keeps the first of two equally near sizes.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Clearing previewing lets startPreview work again after a later openDriver.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the frame size in arg1/arg2
     * and the NV21 bytes in obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback delivers only the next frame, so each frame the decoder wants
            // needs its own request.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Point res = cameraResolution;
                    // With no handler or no recorded resolution, the frame is dropped and no
                    // further frame is requested.
                    if (handler != null && res != null) {
                        // arg1 and arg2 carry the preview width and height, which are the
                        // landscape sensor size.
                        handler.obtainMessage(what, res.x, res.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            // flashLightOn changes only when the mode is supported and applied; otherwise it keeps
            // its old value.
            flashLightOn = on;
        }
    }
}
