/*
 * Runs a camera scanner for QR codes and barcodes. onResume builds a CameraManager, and once the
 * preview surface exists, initCamera2 opens the camera, starts a CaptureActivityHandler and maps
 * the on-screen crop frame into camera coordinates. Text decoded from the live preview
 * (handleDecode) or from a gallery image (decoded on a worker thread and posted to
 * ScanResultHandler) goes through handleDecodeResult. That method strips a booking-link prefix and
 * routes by the fromTag extra. hasSurface tracks the surface lifecycle, onPause tears down the
 * decoder, timer, beeper and camera, and EventBus registration made in init is released in
 * onDestroy.
 */
package com.uh.rdsp.zxing.example.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseTitleWithActivityListActivity;
import com.uh.rdsp.common.event.FinishActivityEvent;
import com.uh.rdsp.common.event.WindowPayFinishActivityEvent;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.SpecialBookingActivity;
import com.uh.rdsp.ui.booking.doctor.DoctorMainActivity;
import com.uh.rdsp.ui.pay.PayBillingActivity;
import com.uh.rdsp.ui.pay.PayCheckDetailActivity;
import com.uh.rdsp.ui.pay.SimpleWebViewActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.zxing.example.camera.CameraManager;
import com.uh.rdsp.zxing.example.decode.BitmapDecoder;
import com.uh.rdsp.zxing.example.utils.BeepManager;
import com.uh.rdsp.zxing.example.utils.BitmapUtils;
import com.uh.rdsp.zxing.example.utils.CaptureActivityHandler;
import com.uh.rdsp.zxing.example.utils.InactivityTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This activity opens the camera and does the actual scanning on a background
 * thread.
 */
public final class CaptureActivity extends BaseTitleWithActivityListActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String LOG_TAG = CaptureActivity.class.getSimpleName();
    private SurfaceView previewView = null;

    private CameraManager cameraManager;
    /**
     * This is the live-preview decoder. It is null whenever no camera session is decoding, and it
     * is cleared on every resume and pause so that initCamera2 creates a fresh one.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface = false;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private RelativeLayout container;
    private RelativeLayout cropView;
    /**
     * Holds the scan frame in camera-preview pixels. It stays null until updateCropRect runs after
     * the camera opens.
     */
    private Rect cropRect = null;//裁剪区域
    private ImageView scanLine;

    private ToggleButton flashlightToggle;//闪光灯切换按钮

    /**
     * Receives gallery-image decode results from the worker thread. It is separate from
     * captureHandler, which serves the live preview.
     */
    private Handler handler = new ScanResultHandler(this);
    /**
     * Written in onActivityResult before the worker thread starts, and read by that thread.
     */
    private String picturePath;
    private TextView historyText;
    private TextView payHintText;
    private TextView titleText;

    private TextView scanTipsText;

    /**
     * Holds the activity through a WeakReference so that a queued message does not keep a finished
     * activity alive. Once the activity is collected, messages are dropped. what 200 carries
     * decoded text in obj, and what 300 reports a failed decode.
     */
    static class ScanResultHandler extends Handler {
        private WeakReference<CaptureActivity> activityRef;

        public ScanResultHandler(CaptureActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CaptureActivity activity = activityRef.get();
            if(activity != null) {
                switch (msg.what) {
                    case 200:
                        // A fresh Bundle is used because a gallery decode has no extras from the
                        // camera pipeline. The crop size is added inside handleDecodeResult.
                        activity.handleDecodeResult((String) msg.obj, new Bundle());
                        break;
                    case 300:
                        Toast.makeText(activity, "解析图片失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * fromTag decides the title, the hint views, the decode mode and where a result is routed.
     */
    public static void startAct(Context context, String fromTag) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("fromTag", fromTag);
        context.startActivity(intent);
    }

    @Override
    public void backClick(View v) {
        finish();
    }

    /**
     * This returns the camera decode handler, not the gallery ScanResultHandler.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Keeps the display awake while the camera previews.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new manager is created on each resume because onPause closes the camera driver. The
        // flashlight toggle is synced to the new manager's torch state.
        cameraManager = new CameraManager(getApplication());
        
        flashlightToggle.setChecked(cameraManager.isFlashLightOn());
        
        captureHandler = null;

        // If the surface survived from before, the camera opens right away. Otherwise
        // surfaceCreated opens it once the surface is ready.
        if (hasSurface) {
            // 加载surfaceView的holder
            initCamera2(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }

        inactivityTimer.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        //停止解析
        if (captureHandler != null) {
            // The decoder is stopped before the camera driver is closed below.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        //关闭蜂鸣和震动
        beepManager.close();
        //关闭相机
        cameraManager.closeDriver();
        // The callback is removed only while no surface has arrived, which is the case where
        // onResume registered it and is still waiting.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The guard prevents a second registration if init runs while this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        flashlightToggle = (ToggleButton)findViewById(R.id.capture_flashlight);

        historyText = (TextView)findViewById(R.id.tv_history);
        payHintText = (TextView)findViewById(R.id.capture_pay_hint_tv);
        titleText = (TextView)findViewById(R.id.tv_title);
        scanTipsText = (TextView)findViewById(R.id.tv_scan_tips);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Known tags adjust the UI here. "OutPatientPayBillingActivity" shows the history and
        // pay-hint views, and "MyInspectionResportActivity" switches to barcode tips.
        fromTag = this.getIntent().getStringExtra("fromTag");
        if ("OutPatientPayBillingActivity".equals(fromTag)) {
            historyText.setVisibility(View.VISIBLE);
            payHintText.setVisibility(View.VISIBLE);
            titleText.setText("门诊缴费");
        }

        if ("MyInspectionResportActivity".equals(fromTag)) {
            scanTipsText.setText(R.string.scan_bar_tips);
            titleText.setText("条码扫描");
        }

        // The scan line slides from the top of its parent down to 90% of the parent's height. Each
        // pass takes 4.5 seconds and restarts from the top without end.
        TranslateAnimation scanLineAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        scanLineAnimation.setDuration(4500);
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(scanLineAnimation);
    }

    private String fromTag;

    @Override
    public void setListener() {
        flashlightToggle.setOnClickListener(this);
        findViewById(R.id.capture_scan_photo).setOnClickListener(this);
        findViewById(R.id.capture_pay_hint_tv).setOnClickListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here. initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(LOG_TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // This guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *  @param rawResult
     *            The contents of the barcode.
     * @param bundle
     *            The extras
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        String resultString = rawResult.getText();
        handleDecodeResult(resultString, bundle);
    }

    /**
     * Signals success with the inactivity timer, a beep and vibration, and records the crop size
     * as "width" and "height". It then normalises the text and routes it by fromTag. Tags other
     * than the three handled below only get the signal.
     */
    private void handleDecodeResult(String resultString, Bundle bundle) {
        inactivityTimer.onActivity();
        // 播放提示声音
        beepManager.playBeepSoundAndVibrate();
        bundle.putInt("width", cropRect.width());
        bundle.putInt("height", cropRect.height());
        MyLogger.showLogWithLineNum(Log.INFO, "original result = " + resultString);

        // The match ignores letter case because the result is lowercased and the prefix is all
        // lowercase. The prefix is removed only when text follows it, so a result equal to the
        // bare prefix is kept whole. For example, the prefix followed by "AB12" becomes "AB12".
        String prefix = "https://mcode.booking.example/order/?v=";
        int prefixLength = prefix.length();
        if (!TextUtils.isEmpty(resultString) && prefixLength < resultString.length()) {
            String lowerCaseStr = resultString.toLowerCase();
            if (lowerCaseStr.startsWith(prefix)) {
                resultString = resultString.substring(prefixLength);
            }
        }


        MyLogger.showLogWithLineNum(Log.INFO, "final result = " + resultString);

        bundle.putString("result", resultString);

        // The query parameters "code" and "param" choose the target. "02" asks the server which
        // doctor the code belongs to, "03" opens special booking with param, and anything else,
        // including text with no query, opens PayCheckDetailActivity with the bundle.
        if ("MyDoctorActivity".equals(fromTag) || "OutPatientPayBillingActivity".equals(fromTag)) {
            Uri uri = Uri.parse(resultString);
            String code = uri.getQueryParameter("code");
            String codeParam = uri.getQueryParameter("param");

            if ("02".equals(code)) {
                requestOrCodeInfo(resultString);
            } else if ("03".equals(code)) {
                SpecialBookingActivity.startAty(CaptureActivity.this, codeParam);
            } else {
                Intent intent = new Intent(this, PayCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if ("MyInspectionResportActivity".equals(fromTag)) {
            // The text goes back to the subscribers as MessageEvent type 24, and the scanner then
            // closes.
            EventBus.getDefault().post(new MessageEvent<String>(24, resultString));
            finish();
        }
    }

    /**
     * Sends the scanned text as "orcode" on an io thread and handles the reply on the main thread.
     * The call is bound to this activity's lifecycle. If the reply holds a non-empty result.id,
     * that doctor's page opens. An empty id or an error shows the same toast.
     */
    private void requestOrCodeInfo(String orcode) {
        JsonObject param = new JsonObject();
        param.addProperty("orcode", orcode);
        AgentClient.createService(InterfaceService.class)
                .getORCodeInfo(param.toString())
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        JsonObject jsonObject = JsonUtils.getJsonObject(result, "result");
                        String docId = JsonUtils.getString(jsonObject, "id");
                        if (!TextUtils.isEmpty(docId)) {
                            DoctorMainActivity.startAty_(CaptureActivity.this, docId, "");
                        } else {
                            UIUtil.showToast(CaptureActivity.this, "二维码解析错误,请扫描医生二维码");
                        }
                    }

                    @Override
                    public void onError(String text) {
                        UIUtil.showToast(CaptureActivity.this, "二维码解析错误,请扫描医生二维码");
                    }
                });
    }

    /**
     * The camera is opened once per session. A second call while the camera is open returns early,
     * and a null holder is rejected. IOException and any RuntimeException from opening the camera,
     * starting the preview or computing the crop all end in the error dialog.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(LOG_TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (captureHandler == null) {
                // By default both QR codes and bar codes are read, and the inspection select page
                // reads QR codes only, as the note below says.
                int scanPreCode = CaptureActivityHandler.QRCODE_MODE | CaptureActivityHandler.BARCODE_MODE;
                // Both QR and barcode modes are enabled by default. "SelectInspectResportActivity"
                // narrows decoding to QR codes only.
                if ("SelectInspectResportActivity".equals(fromTag)) {
                    //扫描图片时，会不支持条形码，只支持二维码
                    scanPreCode = CaptureActivityHandler.QRCODE_MODE;
                }
                captureHandler = new CaptureActivityHandler(this, cameraManager, scanPreCode);
            }
            // This must follow openDriver, because the mapping reads the camera resolution.
            updateCropRect();
        } catch (IOException ioe) {
            Log.w(LOG_TAG, ioe);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(LOG_TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    /**
     * Both the OK button and cancelling the dialog close the scanner.
     */
    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.booking_point));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Queues a restart_preview message to the decoder after the delay. It does nothing when no
     * decoder is running.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                    delayMS);
        }
    }

    public Rect getCropRect() {
        return cropRect;
    }

    /**
     * 初始化截取的矩形区域
     */
    private void updateCropRect() {
        // The preview is rotated for portrait, so the camera's y extent spans the screen width and
        // its x extent spans the screen height.
        int cameraHeight = cameraManager.getCameraResolution().y;//竖屏预览，图像Y轴进行了旋转
        int cameraWidth = cameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        cropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // getLocationInWindow includes the status bar, so its height is subtracted from the top.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();

        /** 获取布局容器的宽高 */
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraHeight / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraWidth / containerHeight;

        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraHeight / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraWidth / containerHeight;



        /** 生成最终的截取的矩形 */
        cropRect = new Rect(x, y, width + x, height + y);

    }

    /**
     * Reads the internal status_bar_height resource id by reflection and returns its pixel size.
     * Any failure prints the stack trace and returns 0, which leaves the crop top at its raw
     * window position.
     */
    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object dimens = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimens).toString());
            return getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void historyBillingClick(View view){
        startActivity(PayBillingActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100, the gallery pick started from onClick, is handled, and only when it
        // returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://扫描图片
                    if (data == null) {
                        MyLogger.showLogWithLineNum(Log.WARN, "intent == null break it");
                        return;
                    }
                    // The file path is taken from the DATA column when the content resolver
                    // returns a cursor. A missing or null column toasts and stops. An empty cursor
                    // leaves picturePath at its earlier value. With no cursor, the Uri's own path
                    // is used.
                    Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            MyLogger.showLogWithLineNum(Log.INFO, "index = " + index);
                            if (index < 0 || cursor.isNull(index)) {
                                UIUtil.showToast(this, "图片无法解析。");
                                return;
                            }
                            picturePath = cursor.getString(index);
                        }
                        cursor.close();
                    } else {
                        picturePath = data.getData().getPath();
                    }

                    // The dialog cannot be cancelled while the worker thread compresses and
                    // decodes the image. The worker posts either the parsed text as message 200 or
                    // a failure as message 300 to handler, then dismisses the dialog.
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("正在扫描...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapUtils.getCompressedBitmap(picturePath);
                            BitmapDecoder decoder = new BitmapDecoder(CaptureActivity.this);
                            Result result = decoder.getRawResult(bitmap);
                            if (result != null) {
                                Message m = handler.obtainMessage();
                                m.what = 200;
                                // The ZXing ResultParser turns the raw result into a typed parsed
                                // result, and its toString supplies the text passed on.
                                m.obj = ResultParser.parseResult(result).toString();
                                handler.sendMessage(m);
                            } else {
                                Message m = handler.obtainMessage();
                                m.what = 300;
                                handler.sendMessage(m);
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.capture_scan_photo:
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");
                Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
                this.startActivityForResult(wrapperIntent, 100);
                break;
            case R.id.capture_pay_hint_tv:
                startActivity(SimpleWebViewActivity.getIntent(this,"http://wap.booking.example/m/payintro", R.string.scan_pay_tips));
                break;

            case R.id.capture_flashlight:
                // The torch is flipped from the camera manager's own state, not from the toggle's
                // checked state.
                cameraManager.setTorch(!cameraManager.isFlashLightOn());
                break;
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Nullable
    @Override
    public String getTitleString() {
        return null;
    }


    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "onFinishActivityEvent...");
        // Only an event with code 1 closes the scanner, while onWindowPayFinishActivityEvent below
        // closes it for any event.
        if (event.getCode() == 1) {
            this.finish();
        }
    }
    @Subscribe
    public void onWindowPayFinishActivityEvent(WindowPayFinishActivityEvent event) {
        MyLogger.showLogWithLineNum(Log.WARN, "onWindowPayFinishActivityEvent...");
        this.finish();
    }
}
