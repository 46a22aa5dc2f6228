/*
 * Runs one measurement session against a BLE band: scan, connect, discover services, read battery,
 * write user info, then either sync activity history (mode 1) or take one heart-rate reading (mode
 * 2). Each step posts a numeric message through msgTool, and onHandleMessage runs the next step,
 * so BLE callbacks only hand off codes and never call the following step themselves. Activity
 * packets are turned into per-minute records, classified, merged into BandActivity rows, stored
 * locally and uploaded one by one. The sleep, walk and heart-rate tabs are then refreshed from the
 * database. Per-run state lives in dataStore, rawPackets, the counters and mode; startScan resets
 * it before each attempt.
 */
package com.b569648152.nwz.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.b569648152.nwz.BaseActivity;
import com.b569648152.nwz.R;
import com.b569648152.nwz.adapter.HeartRateAdapter;
import com.b569648152.nwz.entity.BandActivity;
import com.b569648152.nwz.entity.BandActivityData;
import com.b569648152.nwz.entity.BandHeartRate;
import com.b569648152.nwz.entity.BandSleepInfo;
import com.b569648152.nwz.entity.BandWakeInfo;
import com.b569648152.nwz.entity.Device;
import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.mi.MiBandProfile;
import com.b569648152.nwz.mi.MiBandProtocol;
import com.b569648152.nwz.mi.model.ActivityItem;
import com.b569648152.nwz.mi.model.BatteryInfo;
import com.b569648152.nwz.mi.model.UserInfo;
import com.b569648152.nwz.util.BleActionListener;
import com.b569648152.nwz.util.BleNotifyListener;
import com.b569648152.nwz.util.BleTool;
import com.b569648152.nwz.util.Const;
import com.b569648152.nwz.util.HttpUtilListener;
import com.b569648152.nwz.util.JkzmDBHelper;
import com.b569648152.nwz.util.MsgListener;
import com.b569648152.nwz.util.MsgTool;
import com.b569648152.nwz.util.ProgListener;
import com.b569648152.nwz.util.ProgTool;
import com.b569648152.nwz.util.SqlUtils;
import com.b569648152.nwz.util.TtsTool;
import com.b569648152.nwz.util.Utils;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

/**
 * 手环测量界面
 */
public class MeasureMiBandActivity extends BaseActivity implements View.OnClickListener, MsgListener {

    /**
     * These three toggles act as one tab selector: onClick always leaves exactly one of them
     * checked and switches the panels to match.
     */
    private ToggleButton sleepToggle;
    private ToggleButton wakeToggle;
    private ToggleButton heartRateToggle;

    /**
     * Marker images under the tabs; only the image of the selected tab is visible.
     */
    private ImageView sleepTipImage;
    private ImageView wakeTipImage;
    private ImageView heartRateTipImage;

    /**
     * Headline shared by all tabs. onClick writes placeholder text here first, and showBandInfo or
     * loadHeartRates then fill in stored values.
     */
    private TextView infoTitle;
    private TextView infoData;
    private TextView infoDesc;

    /**
     * A grid of six label/value pairs. The sleep tab and the walk tab reuse it with different
     * labels.
     */
    private ViewGroup infoPanel;
    private TextView infoLabel1;
    private TextView infoLabel2;
    private TextView infoLabel3;
    private TextView infoLabel4;
    private TextView infoLabel5;
    private TextView infoLabel6;
    private TextView infoData1;
    private TextView infoData2;
    private TextView infoData3;
    private TextView infoData4;
    private TextView infoData5;
    private TextView infoData6;

    /**
     * The third row (items 7 to 9) is shown only on the walk tab, where it holds the running
     * figures.
     */
    private ViewGroup otherTitleRow;
    private ViewGroup otherDataRow;
    private TextView infoLabel7;
    private TextView infoLabel8;
    private TextView infoLabel9;
    private TextView infoData7;
    private TextView infoData8;
    private TextView infoData9;

    /**
     * Panel with the stored heart-rate list; the sleep and walk tabs hide it.
     */
    private ViewGroup heartRatePanel;
    private Button readHeartRateButton;
    private ListView heartRateList;
    private HeartRateAdapter heartRateAdapter;

    /**
     * These helpers are created in init only when the user is found. msgTool posts the step codes
     * back to this activity, which is its MsgListener.
     */
    private MsgTool msgTool;
    private BleTool bleTool;
    private TtsTool ttsTool;
    private ProgTool progressTool;

    /**
     * Loaded in init. Supplies the saved band address and name, plus the step goal, height and
     * weight used in parseActivityData. writeUserInfo saves it again with the connected address.
     */
    private JkzmUser user;
    private List<BandHeartRate> heartRates;

    /**
     * Set on the home button and in onDestroy. The message and error handlers return at once when
     * it is set, so BLE callbacks that arrive late change nothing.
     */
    private boolean finishing = false;
    /**
     * userId comes from the intent extras. deviceId is set in connectBand from the Device row
     * saved for the band found, and every parsed record carries it.
     */
    private int userId;
    private int deviceId;

    /**
     * Holds the battery bytes under BAND_INFO_NAME, the heart-rate notification under
     * HEART_RATE_NAME and the packet list under DATA_NAME. startScan replaces it on every attempt.
     */
    private Hashtable<String,Object> dataStore = new Hashtable<>();
    /**
     * Counters read from the 11-byte header packets. totalCount is the packet count of the first
     * header; receivedCount adds up the data counts of all headers. Outside log mode, packets are
     * kept only while the two are equal.
     */
    private int receivedCount = 0;
    private int totalCount = 0;
    /**
     * rawPackets keeps packets in arrival order. parseActivityData groups them into activityItems,
     * and currentItem is the item that the following non-header packets are appended to.
     */
    private List<byte[]> rawPackets = new ArrayList<>();
    private List<ActivityItem> activityItems = new ArrayList<>();
    private ActivityItem currentItem = null;
    /**
     * Output of parseActivityData; null until a parse produces a list. uploadIndex walks this list
     * during upload and is -1 when nothing is queued.
     */
    private List<BandActivity> activities = null;
    private int uploadIndex = -1;
    private BandHeartRate heartRate = null;
    private BatteryInfo batteryInfo = null;
    /**
     * Chooses the branch after writeUserInfo and in processBatteryInfo and showResult.
     * showBandInfo has a parameter with the same name, which hides this field inside it.
     */
    private int mode = 0; //0:未开始；1:同步活动数据；2:测量心率

    //调试用：为true时把原始数据写入日志文件
    private final static boolean LOG_ENABLED = false;

    private final static String LOG_TAG = "MeasureMiBandActivity";
    /**
     * Keys into dataStore. BAND_INFO_NAME and HEART_RATE_NAME are also the names passed through
     * sendData.
     */
    private final static String DATA_NAME = "ActivityData";
    private final static String BAND_INFO_NAME = "BatteryInfo";
    private final static String HEART_RATE_NAME = "HeartRate";
    /**
     * Log file names, resolved with Utils.toFileName. They are written only when LOG_ENABLED is
     * true, and each parse overwrites them.
     */
    private final static String DATA_LOG = "/xsb7695-data.log";
    private final static String ITEM_LOG = "/xsb7695-item.log";
    private final static String BADATA_LOG = "/xsb7695-badata.log";
    private final static String ACT_LOG = "/xsb7695-act.log";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_measure_mi_band);
    }

    /**
     * Binds the views and wires the click listeners, then reads userId from the extras, which must
     * be present. Only when that user exists does it build the tools, show today's walk figures,
     * set mode 1 and post the scan code, so opening the screen starts a sync by itself.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("手环");

        sleepToggle = (ToggleButton) findViewById(R.id.btnBandSleep);
        wakeToggle = (ToggleButton) findViewById(R.id.btnBandWake);
        heartRateToggle = (ToggleButton) findViewById(R.id.btnBandHeartRate);

        sleepTipImage = (ImageView) findViewById(R.id.imgBandTipSleep);
        wakeTipImage = (ImageView) findViewById(R.id.imgBandTipWake);
        heartRateTipImage = (ImageView) findViewById(R.id.imgBandTipHeartRate);

        infoTitle = (TextView) findViewById(R.id.tvBandInfoTitle);
        infoData = (TextView) findViewById(R.id.tvBandInfoData);
        infoDesc = (TextView) findViewById(R.id.tvBandInfoDesc);

        infoPanel = (ViewGroup) findViewById(R.id.divBandInfo);
        infoLabel1 = (TextView) findViewById(R.id.tvBandInfoLbl1);
        infoLabel2 = (TextView) findViewById(R.id.tvBandInfoLbl2);
        infoLabel3 = (TextView) findViewById(R.id.tvBandInfoLbl3);
        infoLabel4 = (TextView) findViewById(R.id.tvBandInfoLbl4);
        infoLabel5 = (TextView) findViewById(R.id.tvBandInfoLbl5);
        infoLabel6 = (TextView) findViewById(R.id.tvBandInfoLbl6);
        infoLabel7 = (TextView) findViewById(R.id.tvBandInfoLbl7);
        infoLabel8 = (TextView) findViewById(R.id.tvBandInfoLbl8);
        infoLabel9 = (TextView) findViewById(R.id.tvBandInfoLbl9);
        infoData1 = (TextView) findViewById(R.id.tvBandInfoData1);
        infoData2 = (TextView) findViewById(R.id.tvBandInfoData2);
        infoData3 = (TextView) findViewById(R.id.tvBandInfoData3);
        infoData4 = (TextView) findViewById(R.id.tvBandInfoData4);
        infoData5 = (TextView) findViewById(R.id.tvBandInfoData5);
        infoData6 = (TextView) findViewById(R.id.tvBandInfoData6);
        infoData7 = (TextView) findViewById(R.id.tvBandInfoData7);
        infoData8 = (TextView) findViewById(R.id.tvBandInfoData8);
        infoData9 = (TextView) findViewById(R.id.tvBandInfoData9);

        otherTitleRow = (ViewGroup) findViewById(R.id.trBandInfoTitleOther);
        otherDataRow = (ViewGroup) findViewById(R.id.trBandInfoDataOther);

        heartRatePanel = (ViewGroup) findViewById(R.id.divBandHeartRate);
        readHeartRateButton = (Button) findViewById(R.id.btnBandReadHeartRate);
        heartRateList = (ListView) findViewById(R.id.lvBandHeartRate);
        heartRateAdapter = new HeartRateAdapter(this, R.layout.heartrate_item);
        heartRateList.setAdapter(heartRateAdapter);

        sleepToggle.setOnClickListener(this);
        wakeToggle.setOnClickListener(this);
        heartRateToggle.setOnClickListener(this);
        readHeartRateButton.setOnClickListener(this);

        // The caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        Bundle data = getIntent().getExtras();
        userId = data.getInt("userId");
        if (userId > 0) {
            user = JkzmDBHelper.getUserById(this, userId);
            if (user != null) {
                msgTool = new MsgTool(this, 100L);
                String[] deviceTypes = new String[] { Const.DEVICE_MI1A, Const.DEVICE_MI1S };
                // Accepts the two device types listed. The band address saved on the user is
                // passed in; writeUserInfo later stores the address actually connected back onto
                // the user.
                bleTool = new BleTool(this, deviceTypes, "手环", user.getBandAddress(), 60 * 1000);
                ttsTool = new TtsTool(this);
                // Cancelling the progress dialog closes the BLE connection.
                progressTool = new ProgTool(this, "", new ProgListener() {
                    @Override
                    public void onCancel() {
                        bleTool.close();
                    }
                });

                // Today's stored walk figures are shown before the sync, and the same panel is
                // redrawn from the database once the sync finishes.
                showBandInfo(1);
                mode = 1;
                msgTool.send(67911);
            }
        }
    }

    /**
     * Home sets finishing before finish() so that queued step messages and errors are ignored. Any
     * other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finishing = true;
                finish();
                result = true;
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        }

        if (!result) {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Each tab button first resets its panel to placeholder text and then loads stored figures.
     * The read-heart-rate button instead starts a new BLE session in heart-rate mode.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.btnBandSleep) {
                // A ToggleButton has already flipped its own state when onClick runs, so a second
                // tap on the selected tab would uncheck it. Setting it back to checked keeps one
                // tab always selected.
                if (!sleepToggle.isChecked()) { sleepToggle.setChecked(true); }
                if (wakeToggle.isChecked()) { wakeToggle.setChecked(false); }
                if (heartRateToggle.isChecked()) { heartRateToggle.setChecked(false); }

                sleepTipImage.setVisibility(View.VISIBLE);
                wakeTipImage.setVisibility(View.GONE);
                heartRateTipImage.setVisibility(View.GONE);

                heartRatePanel.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);

                infoTitle.setText("最近睡眠");
                infoData.setText("0小时0分");
                infoDesc.setText("深睡0小时0分");

                infoLabel1.setText("睡眠时长");
                infoLabel2.setText("深度睡眠");
                infoLabel3.setText("浅睡时长");
                infoLabel4.setText("入睡时间");
                infoLabel5.setText("醒来时间");
                infoLabel6.setText("清醒时长");
                infoData1.setText("0分钟");
                infoData2.setText("0分钟");
                infoData3.setText("0分钟");
                infoData4.setText("00:00");
                infoData5.setText("00:00");
                infoData6.setText("0分钟");

                otherTitleRow.setVisibility(View.GONE);
                otherDataRow.setVisibility(View.GONE);

                // Mode 0 loads the activities of the last 48 hours and shows the sleep summary
                // computed from them.
                showBandInfo(0);
            }
            else if (id == R.id.btnBandWake) {
                if (sleepToggle.isChecked()) { sleepToggle.setChecked(false); }
                if (!wakeToggle.isChecked()) { wakeToggle.setChecked(true); }
                if (heartRateToggle.isChecked()) { heartRateToggle.setChecked(false); }

                sleepTipImage.setVisibility(View.GONE);
                wakeTipImage.setVisibility(View.VISIBLE);
                heartRateTipImage.setVisibility(View.GONE);

                heartRatePanel.setVisibility(View.GONE);
                infoPanel.setVisibility(View.VISIBLE);

                infoTitle.setText("当前总步数");
                infoData.setText("0");
                infoDesc.setText("0公里 0千卡");

                infoLabel1.setText("全天里程");
                infoLabel2.setText("全天步数");
                infoLabel3.setText("全天消耗");
                infoLabel4.setText("行走里程");
                infoLabel5.setText("行走步数");
                infoLabel6.setText("行走消耗");
                infoLabel7.setText("跑步里程");
                infoLabel8.setText("跑步步数");
                infoLabel9.setText("跑步消耗");
                infoData1.setText("0公里");
                infoData2.setText("0");
                infoData3.setText("0千卡");
                infoData4.setText("0公里");
                infoData5.setText("0");
                infoData6.setText("0千卡");
                infoData7.setText("0公里");
                infoData8.setText("0");
                infoData9.setText("0千卡");

                otherTitleRow.setVisibility(View.VISIBLE);
                otherDataRow.setVisibility(View.VISIBLE);

                // Mode 1 loads today's activities and shows the walking and running totals.
                showBandInfo(1);
            }
            else if (id == R.id.btnBandHeartRate) {
                if (sleepToggle.isChecked()) { sleepToggle.setChecked(false); }
                if (wakeToggle.isChecked()) { wakeToggle.setChecked(false); }
                if (!heartRateToggle.isChecked()) { heartRateToggle.setChecked(true); }

                sleepTipImage.setVisibility(View.GONE);
                wakeTipImage.setVisibility(View.GONE);
                heartRateTipImage.setVisibility(View.VISIBLE);

                heartRatePanel.setVisibility(View.VISIBLE);
                infoPanel.setVisibility(View.GONE);

                infoTitle.setText("上次测量结果");
                infoData.setText("0");
                infoDesc.setText("次/分");

                // Fills the list from the database and shows the newest stored reading in the
                // headline.
                loadHeartRates();
            }
            else if (id == R.id.btnBandReadHeartRate) {
                // The whole chain runs again from the scan, and its mode-2 branches take over
                // after the user info is written. Only init sets mode back to 1.
                mode = 2;
                msgTool.send(67911);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        }
    }

    /**
     * The try also covers the case where init never created the tools because no user was found.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            finishing = true;

            progressTool.close();
            ttsTool.close();
            bleTool.close();
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        }
    }

    /**
     * Central dispatcher for the step chain. Sync order: 67911 scan, 67912 connect, 67913
     * discover, 101 battery, 201 user info, 501 notify, 502 tracking, then 503 once a zero-count
     * header arrives, data, 2001, 2003, 2004 repeated per activity, and 2002. Heart rate follows
     * the same order up to 201, then 601, 602, a notification, 603, data, 2001, 2005, 2006 and
     * 2002. Codes not listed are ignored, and any exception here becomes an error dialog.
     */
    @Override
    public void onHandleMessage(int action, String data) {
        if (finishing) { return; }

        try {
            switch (action) {
                case 101://读取电量
                    readBatteryInfo();
                    break;
                case 201://同步用户信息
                    writeUserInfo();
                    break;
                case 501://打开活动通知
                    setActivityNotify();
                    break;
                case 502://打开活动追踪
                    enableActivityTracking();
                    break;
                case 503://关闭活动通知
                    removeActivityNotify();
                    break;
                case 601://打开心率通知
                    setHeartRateNotify();
                    break;
                case 602://打开心率探测
                    startHeartRateScan();
                    break;
                case 603://关闭心率通知
                    removeHeartRateNotify();
                    break;
                case 2001://处理电池信息
                    processBatteryInfo();
                    break;
                case 2002://显示结果
                    showResult();
                    break;
                case 2003://保存活动数据
                    saveActivities();
                    break;
                case 2004://上传活动数据
                    uploadActivity();
                    break;
                case 2005://保存心率数据
                    saveHeartRate();
                    break;
                case 2006://上传心率数据
                    uploadHeartRate();
                    break;
                case 67911://搜索手环
                    startScan();
                    break;
                case 67912://连接手环
                    connectBand();
                    break;
                case 67913://发现服务
                    discoverServices();
                    break;
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            msgTool.sendError("消息分发失败");
        }
    }

    /**
     * Any failed step ends here. The progress dialog is hidden, the connection closed and the user
     * asked to retry. Confirm posts the scan code, and startScan clears all per-run state before
     * trying again; cancel leaves the connection closed.
     */
    @Override
    public void onHandleError(String message) {
        if (finishing) { return; }

        progressTool.hide();
        bleTool.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        String msg = message + "\r\n\r\n确认手环已准备好了吗？";
        builder.setMessage(msg);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    msgTool.send(67911);
                } catch (Exception ex) {
                    Log.e(LOG_TAG, ex.getMessage(), ex);
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    @Override
    public void onHandleTips(String message) {
        Utils.alert(this, "提示", message);
    }

    /**
     * Receives the texts sent with sendProgress from the BLE write callbacks while the app waits
     * for notifications.
     */
    @Override
    public void onHandleProgress(String message) {
        progressTool.update(message);
    }

    /**
     * Reached through sendData once notifications are switched off. All data is already in
     * dataStore, so the connection is closed before parsing, and mode decides the branch, not the
     * name.
     */
    @Override
    public void onHandleData(String name) {
        bleTool.close();

        progressTool.update("正在处理数据");
        msgTool.send(2001);
    }

    /**
     * 处理电池信息
     */
    private void processBatteryInfo() {
        // The battery bytes are decoded first because parseActivityData stamps the battery level
        // into every activity. If decoding or parsing throws, saving and uploading are skipped and
        // the screen goes straight to showing results.
        try {
            byte[] value = (byte[]) dataStore.get(BAND_INFO_NAME);
            batteryInfo = BatteryInfo.fromByteData(value);
            if (mode == 1) {
                parseActivityData();
                progressTool.update("正在保存活动数据");
                msgTool.send(2003);
            }
            else if (mode == 2) {
                parseHeartRate();
                progressTool.update("正在保存心率数据");
                msgTool.send(2005);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            progressTool.update("正在显示数据");
            msgTool.send(2002);
        }
    }

    /**
     * 显示结果
     */
    private void showResult() {
        try {
            // Redraws the walk panel after a sync, or the heart-rate list after a measurement.
            // This is the last step of both chains.
            if (mode == 1) {
                showBandInfo(1);
            }
            else if (mode == 2) {
                loadHeartRates();
            }

            // Ends the session by hiding the progress dialog and calling msgTool.clear(), both on
            // success and on failure.
            progressTool.hide();
            msgTool.clear();
        } catch (Exception ex) {
            progressTool.hide();
            msgTool.clear();
            Utils.alert(this, "提醒", "数据显示失败");
        }
    }

    /**
     * 保存活动数据
     */
    private void saveActivities() {
        try {
            // With no activities, this goes straight to display.
            if (activities != null && activities.size() > 0) {
                // In log mode the user's stored activities are deleted first and the upload is
                // skipped, so repeated debug parses replace the rows instead of adding to them.
                if (LOG_ENABLED) {
                    String sql = "delete from Activity where userId=?";
                    SqlUtils.set(this, sql, new Object[] { userId });
                }

                // Each activity is stored locally before any upload. The upload then passes
                // activity.getId(), so it uses the id this save leaves on the object.
                for (BandActivity activity : activities) {
                    JkzmDBHelper.setBandActivity(this, activity);
                }

                uploadIndex = 0;

                if (!LOG_ENABLED) {
                    progressTool.update("正在上传活动数据");
                    msgTool.send(2004);
                }
                else {
                    progressTool.update("正在显示数据");
                    msgTool.send(2002);
                }
            }
            else {
                progressTool.update("正在显示数据");
                msgTool.send(2002);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            progressTool.update("正在显示数据");
            msgTool.send(2002);
        }
    }

    /**
     * 上传活动数据
     */
    private void uploadActivity() {
        try {
            // Sends one activity per message. Each success raises uploadIndex and posts 2004
            // again, so uploads run one after another. With 3 activities, indexes 0, 1 and 2 are
            // sent, and index 3 falls to the else branch, which shows the result.
            if (activities != null && activities.size() > 0 && uploadIndex >= 0 && uploadIndex < activities.size()) {
                BandActivity activity = activities.get(uploadIndex);
                String progress = "（" + (uploadIndex + 1) + "/" + activities.size() + "）";
                progressTool.update("正在上传活动数据" + progress);
                // The counter shows a 1-based position, for example (2/3) while index 1 is being
                // sent.
                JkzmDBHelper.uploadBandActivity(this, "", activity.getId(), new HttpUtilListener() {
                    @Override
                    public void onFinish(String result) {
                        try {
                            uploadIndex++;
                            msgTool.send(2004);
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, ex.getMessage(), ex);
                            progressTool.update("正在显示数据");
                            msgTool.send(2002);
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        // One failed upload stops the rest, which stay stored locally, and moves
                        // on to display.
                        Log.e(LOG_TAG, ex.getMessage(), ex);
                        progressTool.update("正在显示数据");
                        msgTool.send(2002);
                    }
                });
            }
            else {
                progressTool.update("正在显示数据");
                msgTool.send(2002);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            progressTool.update("正在显示数据");
            msgTool.send(2002);
        }
    }

    /**
     * 保存心率数据
     */
    private void saveHeartRate() {
        try {
            // heartRate is null when no reading was parsed in this run; display still follows.
            if (heartRate != null) {
                // A zero reading is not saved. A saved one is uploaded, then shown.
                if (heartRate.getHr() > 0) {
                    JkzmDBHelper.setHeartRate(this, heartRate);

                    progressTool.update("正在上传心率数据");
                    msgTool.send(2006);
                }
                else {
                    // The user is told how to wear the band, and the stored list is still
                    // redisplayed.
                    Utils.alert(this, "提示", "心率测量失败，手环要紧贴皮肤，测量时不要动，不要说话。");
                    progressTool.update("正在显示数据");
                    msgTool.send(2002);
                }
            }
            else {
                progressTool.update("正在显示数据");
                msgTool.send(2002);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            progressTool.update("正在显示数据");
            msgTool.send(2002);
        }
    }

    /**
     * 上传心率数据
     */
    private void uploadHeartRate() {
        try {
            if (heartRate != null) {
                // Whether the upload succeeds or fails, the chain goes on to display.
                JkzmDBHelper.uploadHeartRate(this, "", heartRate.getId(), new HttpUtilListener() {
                        @Override
                        public void onFinish(String result) {
                            progressTool.update("正在显示数据");
                            msgTool.send(2002);
                        }

                        @Override
                        public void onError(Exception ex) {
                            Log.e(LOG_TAG, ex.getMessage(), ex);
                            progressTool.update("正在显示数据");
                            msgTool.send(2002);
                        }
                    });
            }
            else {
                progressTool.update("正在显示数据");
                msgTool.send(2002);
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            progressTool.update("正在显示数据");
            msgTool.send(2002);
        }
    }

    /**
     * 整理活动数据
     */
    private void parseActivityData() throws Exception {
        // Makes four passes over the packets of one sync. It groups packets into items, expands
        // them into classified per-minute records, marks long zero-category sleep stretches as 22,
        // and fills short inactive gaps between equal activities. It then merges runs into
        // BandActivity rows in activities. Exceptions are logged rather than thrown, so a failed
        // parse leaves activities null or only partly built.
        activityItems.clear();
        FileOutputStream fos = null;
        currentItem = null;

        try {
            if (LOG_ENABLED) {
                String logFile = Utils.toFileName(DATA_LOG);
                fos = new FileOutputStream(logFile);
            }

            try {
                if (rawPackets != null && rawPackets.size() > 0) {
                    for (int i = 0; i < rawPackets.size(); i++) {
                        byte[] pack = rawPackets.get(i);
                        if (LOG_ENABLED) {
                            String logStr = Utils.bytesToHexString(pack) + "\r\n";
                            if (fos != null) { fos.write(logStr.getBytes("UTF-8")); }
                        }

                        // An 11-byte packet is a header and starts a new item; any other packet is
                        // appended to the latest item. Packets that arrive before the first header
                        // are dropped.
                        if (pack.length == 11) {
                            currentItem = new ActivityItem(pack);
                            activityItems.add(currentItem);
                        }
                        else if (currentItem != null) {
                            currentItem.addData(pack);
                        }
                    }
                }
            } finally {
                if (fos != null) {
                    try { fos.close(); } catch (Exception ex) { }
                }
            }

            // Cleared first, so a parse that builds nothing leaves no results from an earlier run.
            activities = null;
            uploadIndex = -1;
            if (activityItems != null && activityItems.size() > 0) {
                // Needs batteryInfo, which processBatteryInfo sets just before this call.
                int battery = batteryInfo.getLevel();
                int userGoal = Utils.getUserStepsGoal(user);
                int userHeight = Utils.getUserHeight(user);
                int userWeight = Utils.getUserWeight(user);
                // Classifier state. prevSleep carries sleep across syncs, flag holds the last
                // intensity used, continuousQuiet marks a quiet streak started by a category-0
                // minute, and continuousNoise counts that streak's minutes.
                boolean prevSleep = false;
                int continuousQuiet = 0;
                int continuousNoise = 0;
                int flag = 0;
                String timePointStart = "";

                List<BandActivityData> datas = new ArrayList<>();
                // If the last stored activity has a type of 20 or higher, the first stepless
                // minutes of this sync count as sleep.
                List<BandActivity> items = JkzmDBHelper.findLastBandActivitiesByUserId(this, userId, 1);
                if (items != null && items.size() > 0) {
                    BandActivity lastActivity = items.get(0);
                    if (lastActivity != null && lastActivity.getType() >= 20) { prevSleep = true; }
                }

                if (LOG_ENABLED) {
                    String logFile = Utils.toFileName(ITEM_LOG);
                    fos = new FileOutputStream(logFile);
                }

                try {
                    for (int i = 0; i < activityItems.size(); i++) {
                        ActivityItem item = activityItems.get(i);
                        // timePointStart is taken from the first header only. Later headers only
                        // restart the minute clock.
                        GregorianCalendar itemTime = item.getTime();
                        String timePoint = Utils.formatDateTime(itemTime.getTime());
                        if (Utils.isEmpty(timePointStart)) {
                            timePointStart = timePoint;
                        }

                        if (LOG_ENABLED) {
                            String logStr = "ts=" + timePoint + ",flag=" + item.getFlag() + ",tm=" + item.getTotalMinutes() + ",cm=" + item.getCurrentMinutes();
                            logStr += "\r\n";
                            if (fos != null) { fos.write(logStr.getBytes("UTF-8")); }
                        }

                        byte[] itemDatas = item.getDatas();
                        if (itemDatas != null && itemDatas.length > 0) {
                            // Each 4-byte record is one minute: intensity, category, steps, flag,
                            // each masked to 0 to 255. The calendar moves forward before
                            // formatting, so with a header at 08:00 the records are stamped 08:01,
                            // 08:02 and so on. A data length that is not a multiple of 4 throws,
                            // and the catch below logs it.
                            for (int j = 0; j < itemDatas.length; j += 4) {
                                int intensity = itemDatas[j] & 0xFF;
                                int category = itemDatas[j+1] & 0xFF;
                                int stepCount = itemDatas[j+2] & 0xFF; //step
                                int dataFlag = itemDatas[j+3] & 0xFF; //flag

                                itemTime.add(Calendar.MINUTE, 1);
                                String timePoint2 = Utils.formatDateTime(itemTime.getTime());
                                BandActivityData data = new BandActivityData(intensity, stepCount, category, dataFlag, timePoint2);
                                datas.add(data);

                                if (LOG_ENABLED) {
                                    String logStr = "ts=" + timePoint2 + ",intensity=" + intensity + ",step=" + stepCount + ",category=" + category + ",flag=" + dataFlag;
                                    logStr += "\r\n";
                                    if (fos != null) { fos.write(logStr.getBytes("UTF-8")); }
                                }

                                //值为11时沿用上一个标记
                                if (intensity != 11 || flag == 11) {
                                    flag = intensity;
                                }

                                // The rules are tried in order: 0 and 1 come from flags 3 and 6 on
                                // stepless minutes, 11 or 12 from any steps, 21 while sleep
                                // carries on, and 10 otherwise. Minutes matching the first two
                                // rules leave the quiet-streak counters as they are.
                                int type = 0;
                                if (flag == 3 && stepCount == 0 && category <= 3) {
                                    type = 0;
                                }
                                else if (flag == 6 && stepCount == 0) {
                                    type = 1;
                                }
                                else if (stepCount > 0) {
                                    // Running needs at least 125 steps and a category of at least
                                    // 150 in the same minute. 130 steps with category 160 gives
                                    // 12; 130 steps with category 100 gives 11.
                                    if (stepCount >= 125 && category >= 150) {
                                        type = 12; //跑步活动
                                    }
                                    else {
                                        type = 11; //走动活动
                                    }

                                    // Any minute with steps ends a quiet streak and ends sleep
                                    // carried from earlier.
                                    if (continuousQuiet != 0) {
                                        continuousQuiet = 0;
                                        continuousNoise = 0;
                                    }
                                    if (prevSleep) { prevSleep = false; }
                                }
                                else if (prevSleep) {
                                    type = 21; //睡眠
                                }
                                else if (continuousQuiet != 0) {
                                    if (category <= 33) {
                                        continuousNoise++;
                                        if (continuousNoise >= 20) {
                                            type = 21; //持续静止超过20分钟算睡眠

                                            int count = datas.size();
                                            // subList includes the record just added, so count -
                                            // 20 reaches back over the 19 earlier minutes of the
                                            // streak.
                                            for (BandActivityData data10 : datas.subList(count - 20, count)) {
                                                data10.setType(type);
                                            }

                                            prevSleep = true;
                                            continuousQuiet = 0;
                                            continuousNoise = 0;
                                        }
                                        else {
                                            type = 10; //非活动
                                        }
                                    }
                                    else {
                                        type = 10; //非活动
                                        continuousQuiet = 0;
                                        continuousNoise = 0;
                                    }
                                }
                                else if (category == 0) {
                                    type = 10; //非活动
                                    continuousQuiet = 1;
                                    continuousNoise = 1;
                                }
                                else {
                                    type = 10; //非活动
                                }

                                data.setType(type);
                            }
                        }
                    }
                } finally {
                    if (fos != null) {
                        try { fos.close(); } catch (Exception ex) { }
                    }
                }

                if (LOG_ENABLED) {
                    String logFile = Utils.toFileName(BADATA_LOG);
                    fos = new FileOutputStream(logFile);
                }

                try {
                    // Within sleep (21), ten or more consecutive category-0 minutes become 22.
                    // With 12 such minutes, minutes 1 to 9 stay 21 until minute 10 relabels
                    // minutes 1 to 10; minutes 11 and 12 are then set one at a time.
                    int type0Count = 0;
                    boolean type0Collect = false;

                    for (int i = 0; i < datas.size(); i++) {
                        BandActivityData item = datas.get(i);

                        if (LOG_ENABLED) {
                            String logStr = item.toString();
                            logStr += "\r\n";
                            if (fos != null) { fos.write(logStr.getBytes("UTF-8")); }
                        }

                        int type = item.getType();
                        if (type == 21) {
                            int category = item.getCategory();
                            if (type0Collect)
                            {
                                if (category == 0) {
                                    type0Count++;
                                    if (type0Count >= 10)
                                    {
                                        if (type0Count == 10) {
                                            for (BandActivityData item10 : datas.subList(i - 9, i + 1)){
                                                item10.setType(22);
                                            }
                                        }
                                        else{
                                            item.setType(22);
                                        }
                                    }
                                }
                                else
                                {
                                    // A sleep minute with a non-zero category ends the run, and
                                    // the next category-0 sleep minute starts a new count.
                                    type0Collect = false;
                                    type0Count = 0;
                                }
                            }
                            else if (category == 0) {
                                type0Collect = true;
                                type0Count = 1;
                            }
                        }
                        else if (type >= 10 && type < 20) {
                            type0Collect = false;
                            type0Count = 0;
                        }
                    }
                } finally {
                    if (fos != null) {
                        try { fos.close(); } catch (Exception ex) { }
                    }
                }

                //两段同类活动之间不足10分钟的非活动，改为该活动
                boolean sdCollect = false;
                int sdCount = 0;
                int type1 = -1;
                int sdType = -1;
                // For example, types 11, 10, 10, 10, 11 reach the closing 11 with sdCount 3, and
                // subList(1, 4) turns those three minutes into 11. A gap of 10 or more minutes, or
                // one closed by a different type, stays 10.
                for (int i = 0; i < datas.size(); i++) {
                    BandActivityData item = datas.get(i);
                    int type2 = item.getType();

                    if (sdCollect){
                        if (type2 == 10){
                            sdCount++;
                        }
                        else
                        {
                            if (type2 > 10 && type2 < 20 && sdCount < 10 && type2 == sdType)
                            {
                                for (BandActivityData item10 : datas.subList(i - sdCount,i)) {
                                    item10.setType(type2);
                                }
                            }

                            sdCollect = false;
                            sdCount = 0;
                        }
                    }
                    else if (type1 > 10 && type1 < 20 && type2 == 10){
                        sdType = type1;
                        sdCollect = true;
                        sdCount = 1;
                    }

                    type1 = type2;
                }

                double distance = 0.0;
                BandActivity activity = null;
                List<BandActivity> actDatas = new ArrayList<>();
                int steps = 0;
                int duration = 0;
                int prevType = -1;
                String ts2 = "";
                // The first ten characters of the formatted time serve as the day key, so a run is
                // also split at a change of day.
                if (!Utils.isEmpty(timePointStart)) { ts2 = timePointStart.substring(0,10); }

                // Consecutive minutes with the same type and day merge into one activity. Each
                // activity begins at the previous record's time, and the first one begins at the
                // header time. Example: 08:01 walk with 10 steps, 08:02 walk with 20 steps, 08:03
                // inactive gives a walk from 08:00 to 08:02 with 30 steps and a duration of 2, and
                // the next activity begins at 08:02.
                for (int i = 0; i < datas.size(); i++) {
                    BandActivityData item = datas.get(i);
                    int steps0 = item.getSteps();
                    int type = item.getType();
                    String sTime = item.getTime();
                    String ts = sTime.substring(0,10);

                    if (type == prevType && ts.equals(ts2)) {
                        steps += steps0;
                    }
                    else {
                        // New rows carry id 0 and sync 1; saveActivities stores them and the
                        // upload reads their ids afterwards.
                        activity = new BandActivity();
                        actDatas.add(activity);
                        activity.setId(0);
                        activity.setSync(1);
                        activity.setRecordId(0);
                        activity.setUserId(userId);
                        activity.setDeviceId(deviceId);
                        activity.setBattery(battery);
                        activity.setGoal(userGoal);
                        activity.setBeginTime(timePointStart);
                        activity.setType(type);
                        activity.setDesc(Utils.bandAcitivityDesc(type));

                        steps = steps0;
                        duration = 0;
                    }

                    duration++;
                    activity.getDatas().add(item);
                    activity.setSteps(steps);
                    activity.setEndTime(sTime);
                    activity.setDuration(duration);

                    ts2 = ts;
                    timePointStart = sTime;
                    prevType = type;
                }

                // activities can end up empty after filtering, and saveActivities then goes
                // straight to display.
                if (actDatas.size() > 0) {
                    activities = new ArrayList<>();
                    for (BandActivity activity0 : actDatas) {
                        // Types 10 and below are dropped unless logging is on.
                        if (activity0.getType() <= 10 && !LOG_ENABLED) { continue; }

                        activities.add(activity0);

                        steps = activity0.getSteps();
                        // Step length in metres is taken as (height - 100) / 100. Height 170 gives
                        // 0.7, so 1000 steps is 700 m. Calories are weight times metres; weight 60
                        // with 700 m gives 42000.
                        distance = (userHeight - 100) / 100.0 * steps;
                        int meters = (int)Math.round(distance);
                        activity0.setDistance(meters);
                        int calories = userWeight * meters;
                        activity0.setCalories(calories);
                    }

                    if (LOG_ENABLED) {
                        String logFile = Utils.toFileName(ACT_LOG);
                        fos = new FileOutputStream(logFile);

                        try {
                            writeActivityLog(activities, fos);
                        } finally {
                            if (fos != null) {
                                try { fos.close(); } catch (Exception ex) { }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (Exception ex) { }
            }
        }
    }

    /**
     * 写入活动数据（用于日志分析）
     */
    private void writeActivityLog(List<BandActivity> items, FileOutputStream fos) throws Exception {
        // Writes each activity on its own line, followed by its minute records indented with a
        // tab. Does nothing for an empty list or a null stream.
        if (items == null || items.size() <= 0 || fos == null) { return; }

        for (BandActivity item : items) {
            String itemLog = item.toString();
            itemLog += "\r\n";
            fos.write(itemLog.getBytes("UTF-8"));

            List<BandActivityData> datas = item.getDatas();
            if (datas != null) {
                for (BandActivityData data : datas) {
                    itemLog = "\t" + data.toString();
                    itemLog += "\r\n";
                    fos.write(itemLog.getBytes("UTF-8"));
                }
            }
        }
    }

    /**
     * 整理心率数据
     */
    private void parseHeartRate() {
        // Takes the byte at index 1 of the notification, masked to 0 to 255, as the rate. If no
        // notification was stored, this throws and processBatteryInfo moves on to display.
        byte[] val = (byte[]) dataStore.get(HEART_RATE_NAME);
        int hr = val[1] & 0xFF;

        heartRate = new BandHeartRate();
        heartRate.setId(0);
        heartRate.setSync(1);
        heartRate.setRecordId(0);
        heartRate.setUserId(userId);
        heartRate.setDeviceId(deviceId);
        heartRate.setHr(hr);
        // The result code and its description are fixed whatever the rate is, and the timestamp is
        // the phone's current time.
        heartRate.setResult(0);
        heartRate.setResultDesc("正常");

        Date now = Utils.Now();
        String time = Utils.formatDateTime(now);
        heartRate.setTime(time);
    }

    /**
     * 显示手环信息
     */
    private void showBandInfo(int mode) {
        // The parameter hides the mode field. Mode 1 reads from today's midnight, and any other
        // value reads from 48 hours before now; both end at the coming midnight. With no rows, the
        // panel keeps its placeholder texts.
        Date now = Utils.Now();
        Date today = Utils.toDate0(now);
        String beginTimeTime = Utils.formatDateTime(today);
        Date tomorrow = Utils.addDays(today, 1);
        String totalTimeEnd = Utils.formatDateTime(tomorrow);
        Date activityBegin = Utils.addHours(now, -48);
        Date beginTime = mode == 1 ? Utils.toDate0(now) : activityBegin;
        String beginTimeText = Utils.formatDateTime(beginTime);
        List<BandActivity> list = JkzmDBHelper.findBandActivitiesByUserId(this, userId, beginTimeText, totalTimeEnd);
        if (list != null && list.size() > 0) {
            if (mode == 1) {
                // BandWakeInfo adds up the list into total, walking and running steps, distances
                // and calories.
                BandWakeInfo info = new BandWakeInfo(list);
                String totalStr, totalDist, totalCal;
                int totalSteps;

                totalSteps = info.getSteps();
                totalStr = String.valueOf(totalSteps);
                totalDist = Utils.convertDistances(info.getDistances());
                totalCal = Utils.convertCalories(info.getCalories());

                infoData.setText(totalStr);
                infoDesc.setText(totalDist + " " + totalCal);

                infoData1.setText(totalDist);
                infoData2.setText(totalStr);
                infoData3.setText(totalCal);

                String walkStr, walkDist, walkCal;
                int walkSteps;

                walkSteps = info.getWalkSteps();
                walkStr = String.valueOf(walkSteps);
                walkDist = Utils.convertDistances(info.getWalkDistances());
                walkCal = Utils.convertCalories(info.getWalkCalories());

                infoData4.setText(walkDist);
                infoData5.setText(walkStr);
                infoData6.setText(walkCal);

                String runStr, runDist, runCal;
                int runSteps;

                runSteps = info.getRunSteps();
                runStr = String.valueOf(runSteps);
                runDist = Utils.convertDistances(info.getRunDistances());
                runCal = Utils.convertCalories(info.getRunCalories());

                infoData7.setText(runDist);
                infoData8.setText(runStr + "");
                infoData9.setText(runCal);
            }
            else {
                // BandSleepInfo works out total, deep, light and awake minutes plus the sleep
                // start and end from the same list. The headline and the first cell both show the
                // total.
                BandSleepInfo info = new BandSleepInfo(list);
                int totalMinutes = info.getSleepTotal();
                String totalStr = Utils.toHourAndMinute(totalMinutes);
                infoData.setText(totalStr);
                infoData1.setText(totalStr);

                int deep = info.getSleepDeep();
                String deepStr = Utils.toHourAndMinute(deep);
                infoDesc.setText("深睡" + deepStr);
                infoData2.setText(deepStr);

                int shallow = info.getSleepShallow();
                String shallowStr = Utils.toHourAndMinute(shallow);
                infoData3.setText(shallowStr);

                String beginSleepTime0 = Utils.getHourAndMinute(info.getBeginTime());
                infoData4.setText(beginSleepTime0);

                String endSleepTime0 = Utils.getHourAndMinute(info.getEndTime());
                infoData5.setText(endSleepTime0);

                int wakeMinutes = info.getSleepWake();
                String wakeStr = Utils.toHourAndMinute(wakeMinutes);
                infoData6.setText(wakeStr);
            }
        }
    }

    /**
     * 读取心率记录
     */
    private void loadHeartRates() {
        // The adapter is cleared first so that repeated loads do not duplicate rows.
        if (heartRateAdapter.getCount() > 0) {
            heartRateAdapter.clear();
        }

        String beginTime = "";
        String endTime = "";
        boolean desc = true;
        // Empty begin and end times are passed and descending order is asked for, so the first row
        // is shown as the latest reading. With no rows the headline shows 0.
        heartRates = JkzmDBHelper.findHeartRatesByUserId(this, userId, beginTime, endTime, desc);
        String hrStr = "0";
        if (heartRates != null && heartRates.size() > 0) {
            heartRateAdapter.addAll(heartRates);
            BandHeartRate heartRate = heartRates.get(0);
            if (heartRate != null) {
                hrStr = String.valueOf(heartRate.getHr());
            }
        }

        infoData.setText(hrStr);
    }

    /**
     * 开启搜索
     */
    private void startScan() {
        // Every per-run field is reset, including on retry, so nothing from a failed run reaches
        // the next parse.
        progressTool.update("正在搜索手环");

        dataStore = new Hashtable<>();
        receivedCount = 0;
        totalCount = 0;
        rawPackets = new ArrayList<>();
        activityItems = new ArrayList<>();
        currentItem = null;
        activities = null;
        uploadIndex = -1;
        heartRate = null;
        batteryInfo = null;

        bleTool.open(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(67912);
            }

            @Override
            public void onError(String error) {
                msgTool.sendError(error);
            }
        });
    }

    /**
     * 连接手环
     */
    private void connectBand() {
        // Saves a Device row for the band that was found and takes its id, which every activity
        // and heart-rate record created in this run then carries.
        String name = bleTool.getDeviceName();
        String address = bleTool.getDeviceAddress();
        Device device = new Device();
        device.setUserId(userId);
        device.setName(name);
        device.setAddress(address);
        JkzmDBHelper.setDevice(this, device);
        deviceId = device.getId();

        progressTool.update("正在连接手环");
        bleTool.connect(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(67913);
            }

            @Override
            public void onError(String error) {
                msgTool.sendError(error);
            }
        }, null);
    }

    /**
     * 发现服务
     */
    private void discoverServices() {
        // Once the services are known, the chain reads the battery.
        progressTool.update("正在发现手环服务");
        bleTool.discoverServices(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(101);
            }

            @Override
            public void onError(String error) {
                msgTool.sendError(error);
            }
        });
    }

    /**
     * 读取电量信息
     */
    private void readBatteryInfo() {
        progressTool.update("正在读取电量信息");
        logBleData("readBatteryInfo.onBefore", null);
        // Only the raw bytes are stored here. They are decoded in processBatteryInfo after the
        // connection is closed.
        bleTool.readChara(MiBandProfile.MI_BAND_CORE.SERVICE, MiBandProfile.MI_BAND_CORE.CHAR_BATTERY, "电量", new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                logBleData("readBatteryInfo.onFinish", data);
                dataStore.put(BAND_INFO_NAME, data);
                msgTool.send(201);
            }

            @Override
            public void onError(String error) {
                msgTool.sendError(error);
            }
        });
    }

    /**
     * 发送用户信息
     */
    private void writeUserInfo() {
        progressTool.update("正在同步用户信息");

        String name = user.getName();
        // The user info is encoded with the connected device address.
        UserInfo info = new UserInfo(userId, 1, 40, 168, 83,name, 0);
        byte[] data = info.getBytes(bleTool.getDeviceAddress());
        logBleData("writeUserInfo.onBefore", data);
        bleTool.writeChara(MiBandProfile.MI_BAND_CORE.SERVICE, MiBandProfile.MI_BAND_CORE.CHAR_USER_INFO, "用户", data, new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                logBleData("writeUserInfo.onFinish", data);
                // The connected address is saved on the user. After writing, the chain continues
                // into the activity branch or the heart-rate branch, depending on mode.
                user.setBandAddress(bleTool.getDeviceAddress());
                JkzmDBHelper.setUser(MeasureMiBandActivity.this, user);

                if (mode == 1) { msgTool.send(501); }
                else if (mode == 2) { msgTool.send(601); }
            }

            @Override
            public void onError(String error) {
                msgTool.sendError(error);
            }
        });
    }

    /**
     * 设置活动接收通知
     */
    private void setActivityNotify() {
        // Buffers and counters are reset before notifications are turned on, because packets start
        // arriving at onNotify once tracking is enabled.
        receivedCount = 0;
        totalCount = 0;
        rawPackets.clear();
        activityItems.clear();
        currentItem = null;

        progressTool.update("正在设置活动通知监听");
        bleTool.setNotify(MiBandProfile.MI_BAND_CORE.SERVICE, MiBandProfile.MI_BAND_CORE.CHAR_ACTIVITY_DATA, MiBandProfile.DESCRIPTOR, "活动通知", true,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("setActivityNotify.onFinish", data);
                        msgTool.send(502);
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                },
                new BleNotifyListener() {
                    @Override
                    public void onNotify(Object data) {
                        try {
                            byte[] pack = (byte[]) data;
                            logBleData("setActivityNotify.onNotify", data);

                            //包头
                            if (pack.length == 11) {
                                // Two 16-bit little-endian counts: the packet count at bytes 7 and
                                // 8, and the data count at bytes 9 and 10. For example, byte 7 =
                                // 0x10 and byte 8 = 0x01 give 0x0110, which is 272.
                                int packetCount = (((int)pack[8] & 0xFF) << 8) | ((int)pack[7]) & 0xFF;
                                int dataCount = (((int)pack[10] & 0xFF) << 8) | ((int)pack[9]) & 0xFF;
                                // The total is taken only from the first header. A header whose
                                // data count is 0 marks the end: it posts 503 and is not stored
                                // itself.
                                if (totalCount == 0) { totalCount = packetCount; }
                                if (dataCount > 0) { receivedCount += dataCount; }
                                else if (dataCount == 0) {
                                    msgTool.send(503);
                                    return;
                                }
                            }

                            //日志模式保留所有接收到的数据包
                            if (LOG_ENABLED) {
                                rawPackets.add(pack);
                            }
                            else if (totalCount == receivedCount) {
                                rawPackets.add(pack);
                            }
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, ex.getMessage(), ex);
                            msgTool.sendError("数据读取失败");
                        }
                    }
                });
    }

    /**
     * 激活活动跟踪
     */
    private void enableActivityTracking() {
        progressTool.update("正在激活活动通知");
        // Completion only updates the progress text. The chain resumes when onNotify receives a
        // header with a zero data count.
        bleTool.writeChara(MiBandProfile.MI_BAND_CORE.SERVICE, MiBandProfile.MI_BAND_CORE.CHAR_CONTROL_POINT, "活动",
                MiBandProtocol.ENABLE_ACTIVITY_NOTIFY,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("enableActivityNotify.onFinish", data);
                        msgTool.sendProgress("正在获取活动数据");
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                });
    }

    /**
     * 移除活动接收通知
     */
    private void removeActivityNotify() {
        progressTool.update("正在移除活动通知监听");
        // Once notifications are off, the collected packet list goes into dataStore, and sendData
        // hands control to onHandleData.
        bleTool.setNotify(MiBandProfile.MI_BAND_CORE.SERVICE, MiBandProfile.MI_BAND_CORE.CHAR_ACTIVITY_DATA, MiBandProfile.DESCRIPTOR, "活动通知", false,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("removeActivityNotify.onFinish", data);
                        dataStore.put(DATA_NAME, rawPackets);
                        msgTool.sendData(DATA_NAME);
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                },
                null);
    }

    /**
     * 设置心率通知
     */
    private void setHeartRateNotify() {
        progressTool.update("正在设置心率通知监听");
        // Each notification is stored, overwriting the one before, and posts 603. Notifications
        // that arrive before notifications are switched off can therefore post it more than once.
        bleTool.setNotify(MiBandProfile.HEART_RATE.SERVICE, MiBandProfile.HEART_RATE.CHAR_MEASUREMENT, MiBandProfile.DESCRIPTOR, "心率通知",
                true,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("setHeartrateNotify.onFinish", data);
                        msgTool.send(602);
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                },
                new BleNotifyListener() {
                    @Override
                    public void onNotify(Object data) {
                        logBleData("setHeartrateNotify.onNotify", data);
                        dataStore.put(HEART_RATE_NAME, data);
                        msgTool.send(603);
                    }
                });
    }

    /**
     * 开启心率扫描
     */
    private void startHeartRateScan() {
        progressTool.update("正在激活心率通知");
        // As with activity tracking, this write only updates the progress text; the heart-rate
        // notification continues the chain.
        bleTool.writeChara(MiBandProfile.HEART_RATE.SERVICE, MiBandProfile.HEART_RATE.CHAR_CONTROL_POINT, "心率",
                MiBandProtocol.START_HEART_RATE_SCAN,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("enableHeartrateNotify.onFinish", data);
                        msgTool.sendProgress("正在检测心率");
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                });
    }

    /**
     * 移除心率接收通知
     */
    private void removeHeartRateNotify() {
        progressTool.update("正在移除心率通知监听");
        // After notifications are off, sendData leads to onHandleData and from there to parsing.
        bleTool.setNotify(MiBandProfile.HEART_RATE.SERVICE, MiBandProfile.HEART_RATE.CHAR_MEASUREMENT, MiBandProfile.DESCRIPTOR, "心率通知",
                false,
                new BleActionListener() {
                    @Override
                    public void onFinish(Object data) {
                        logBleData("removeHeartrateNotify.onFinish", data);
                        msgTool.sendData(HEART_RATE_NAME);
                    }

                    @Override
                    public void onError(String error) {
                        msgTool.sendError(error);
                    }
                },
                null);
    }

    /**
     * Logs the tag, followed by the value as hex when one is given. A non-null value must be a
     * byte array.
     */
    private void logBleData(String tag, Object val) {
        if (val != null) {
            String logMsg = tag + "=" + Utils.bytesToHexString((byte[]) val);
            Log.d(LOG_TAG, logMsg);
        } else {
            Log.d(LOG_TAG, tag);
        }
    }
}
