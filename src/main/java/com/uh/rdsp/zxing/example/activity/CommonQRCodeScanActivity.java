/*
 * Shows a full-screen camera preview and decodes it one frame at a time. Once the surface exists,
 * the camera opens, starts its preview and asks for a single frame, which comes back through
 * frameHandler into decode. A failed read asks for the next frame. The first successful read sets
 * the code's text as the result and finishes the activity. The camera is closed when the surface
 * is destroyed.
 */
package com.uh.rdsp.zxing.example.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.service.AdvertAcvitityNew;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.zxing.example.camera.CameraManager;

import java.io.IOException;

/**
 * 扫一扫 for a web page: reads a code with the camera and returns its text as the result
 * (AdvertAcvitityNew.callIntent), which the page then receives.
 */
public class CommonQRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final int FRAME = 1;

    private CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * The handler takes the looper of the thread that creates the activity, so decode runs there.
     * Messages carry the frame bytes in obj and the width and height in arg1 and arg2.
     */
    private final Handler frameHandler = new Handler(msg -> {
        decode((byte[]) msg.obj, msg.arg1, msg.arg2);
        return true;
    });

    @Override
    protected void setContentView() {
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        // The camera needs a live surface, so opening waits for surfaceCreated.
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The camera manager must exist before surfaceCreated, which uses it.
        cameraManager = new CameraManager(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(frameHandler, FRAME);
        } catch (IOException | RuntimeException e) {
            UIUtil.showToast(this, "相机打开出错，请稍后重试");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.stopPreview();
        cameraManager.closeDriver();
    }

    /** Decodes one preview frame; without a code in it, asks for the next one. */
    private void decode(byte[] data, int width, int height) {
        try {
            // The whole frame is read, with no crop and no rotation to portrait, and without
            // hints.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            setResult(RESULT_OK, AdvertAcvitityNew.callIntent(result.getText()));
            finish();
        } catch (ReaderException e) {
            // No code in this frame, so exactly one more frame is requested, which keeps the loop
            // going.
            cameraManager.requestPreviewFrame(frameHandler, FRAME);
        } finally {
            // reset clears the reader's state before the next frame, whether or not this one held
            // a code.
            reader.reset();
        }
    }
}
