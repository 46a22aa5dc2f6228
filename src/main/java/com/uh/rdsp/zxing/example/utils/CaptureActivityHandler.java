/*
 * Runs on the main looper, paired with a DecodeHandler on its own decode thread. The camera sends
 * each preview frame to the decode handler, which rotates it to portrait, crops it to the
 * activity's rectangle and posts success or failure back here. Failure requests the next frame.
 * Success hands the result to the activity, and no new frame is requested until restart_preview
 * arrives. The state field keeps a second request from starting. quitSynchronously stops the
 * thread and drops pending results.
 */
package com.uh.rdsp.zxing.example.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uh.rdsp.R;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;
import com.uh.rdsp.zxing.example.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the preview / decode loop of the scanner: each preview frame is decoded on a background
 * thread inside the activity's crop rectangle until a code is read.
 */
public final class CaptureActivityHandler extends Handler {

    /** Decode modes: bit 0x100 QR codes, bit 0x200 one-dimensional bar codes. */
    public static final int QRCODE_MODE = 0x100;
    public static final int BARCODE_MODE = 0x200;

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    /**
     * PREVIEW means a frame has been requested; SUCCESS means a code was read, or the handler is
     * starting up; DONE means it is quitting.
     */
    private enum State { PREVIEW, SUCCESS, DONE }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, activity, decodeMode);
        // Starting in SUCCESS lets the restartPreviewAndDecode call below request the first frame.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // restart_preview requests a new frame only when the last decode succeeded, so a loop that
        // is already running gets no second request.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            // The loop stops here until a restart_preview message arrives.
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            // Try the next frame.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        // QUIT is queued behind any pending DECODE, so a decode already queued runs first.
        // DecodeHandler's running flag then drops anything after QUIT.
        Message.obtain(decodeHandler, QUIT).sendToTarget();
        try {
            // This waits at most 500 ms for the decode thread to end.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Results posted before the decode thread stopped are removed, so the activity gets none
        // after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    private static final class DecodeHandler extends Handler {
        private final Handler resultHandler;
        private final CaptureActivity activity;
        private final MultiFormatReader reader = new MultiFormatReader();
        /**
         * Once QUIT has run, any message still delivered is ignored.
         */
        private boolean running = true;

        DecodeHandler(Looper looper, Handler resultHandler, CaptureActivity activity, int decodeMode) {
            super(looper);
            this.resultHandler = resultHandler;
            this.activity = activity;
            List<BarcodeFormat> formats = new ArrayList<>();
            // decodeMode is a bit mask; for example, 0x300 enables QR and all six bar code
            // formats, and 0x100 enables QR alone.
            if ((decodeMode & QRCODE_MODE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            if ((decodeMode & BARCODE_MODE) != 0) {
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.ITF);
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            if (!running) {
                return;
            }
            if (message.what == DECODE) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == QUIT) {
                running = false;
                // Quitting this looper ends the decode thread that quitSynchronously waits on.
                Looper.myLooper().quit();
            }
        }

        /** data is a landscape NV21 frame; the crop rectangle is given in portrait. */
        private void decode(byte[] data, int width, int height) {
            // Only the first width * height bytes, the luminance plane, are rotated. Source pixel
            // (x, y) moves to row x, column height - 1 - y, a clockwise quarter turn, so a
            // 1920x1080 frame becomes 1080 wide and 1920 tall.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int portraitWidth = height;
            int portraitHeight = width;
            // The rectangle is read from the activity on the decode thread for every frame, in
            // portrait preview pixels.
            Rect rect = activity.getCropRect();
            Result result = null;
            if (rect != null) {
                // The crop is clamped to the rotated frame; for example, left 100 and width 1200
                // on a 1080-wide frame give a crop width of min(1200, 980) = 980.
                int left = Math.max(0, rect.left);
                int top = Math.max(0, rect.top);
                int cropWidth = Math.min(rect.width(), portraitWidth - left);
                int cropHeight = Math.min(rect.height(), portraitHeight - top);
                // A rectangle wholly outside the frame, or a null rectangle, gives no decode and
                // is reported as a failure.
                if (cropWidth > 0 && cropHeight > 0) {
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated,
                            portraitWidth, portraitHeight, left, top, cropWidth, cropHeight, false);
                    try {
                        result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    } catch (ReaderException e) {
                        // no code in this frame
                    } finally {
                        reader.reset();
                    }
                }
            }
            if (result != null) {
                Message message = Message.obtain(resultHandler, DECODE_SUCCEEDED, result);
                // An empty Bundle is attached, and it reaches handleDecode as its second argument.
                message.setData(new Bundle());
                message.sendToTarget();
            } else {
                // Each frame without a code sends exactly one failure, which makes the main
                // handler request the next frame.
                Message.obtain(resultHandler, DECODE_FAILED).sendToTarget();
            }
        }
    }
}
