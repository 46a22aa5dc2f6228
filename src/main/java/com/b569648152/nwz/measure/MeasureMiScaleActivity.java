/*
 * Drives one Bluetooth weighing session with a scale and records its stable readings for the user
 * passed in the intent. A button press starts a chain of message codes handled by onHandleMessage:
 * scan, connect, discover services, read the feature characteristic, then enable weight
 * indications. Each BLE callback only posts the next code through msgTool, so every step runs from
 * onHandleMessage rather than inside a BLE callback. Each indication packet is stored in bleData
 * and parsed in onHandleData, which updates the display and saves a reading once per stable
 * result.
 */
package com.b569648152.nwz.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.b569648152.nwz.BaseActivity;
import com.b569648152.nwz.R;
import com.b569648152.nwz.adapter.ScaleWeightAdapter;
import com.b569648152.nwz.entity.Device;
import com.b569648152.nwz.entity.JkzmUser;
import com.b569648152.nwz.entity.Scale;
import com.b569648152.nwz.mi.MiScaleProfile;
import com.b569648152.nwz.util.BleActionListener;
import com.b569648152.nwz.util.BleDisconnectListener;
import com.b569648152.nwz.util.BleNotifyListener;
import com.b569648152.nwz.util.BleTool;
import com.b569648152.nwz.util.Const;
import com.b569648152.nwz.util.JkzmDBHelper;
import com.b569648152.nwz.util.MsgListener;
import com.b569648152.nwz.util.MsgTool;
import com.b569648152.nwz.util.ProgListener;
import com.b569648152.nwz.util.ProgTool;
import com.b569648152.nwz.util.TtsTool;
import com.b569648152.nwz.util.Utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;

//小米体重秤
public class MeasureMiScaleActivity extends BaseActivity implements View.OnClickListener, MsgListener {

    /**
     * Headline views; refreshScaleInfo and onHandleData both write dataView and descView, so the
     * latest live reading replaces the stored one until the list is reloaded.
     */
    private TextView titleView, dataView, descView;
    private Button readButton;
    private ListView weightListView;
    private MsgTool msgTool;
    private BleTool bleTool;
    private TtsTool ttsTool;
    private ProgTool progTool;

    /**
     * Read from the intent extras; user, tools and list are only set up when it is positive and
     * the user exists.
     */
    private int userId;
    /**
     * Local id of the Device row saved in connectDevice; parseWeightData copies it into every
     * Scale it builds.
     */
    private int deviceId;
    private JkzmUser user;
    private List<Scale> scales;
    private int userHeight;//用户身高
    /**
     * Set on leaving so that late BLE messages and errors are ignored by onHandleMessage and
     * onHandleError.
     */
    private boolean exiting=false;

    /**
     * Holds raw characteristic values by key: "WeightFeature", "CurrentTime" and "WeightScale"
     * (the latest indication packet); cleared at each new scan.
     */
    private Hashtable<String, Object> bleData = new Hashtable<String, Object>();

    private ScaleWeightAdapter weightAdapter = null;
    private Scale currentScale = null;//当前测量结果
    /**
     * Reset by a non-stable packet and by startScan, so each run of stable packets is spoken,
     * saved and uploaded exactly once.
     */
    private boolean finalSaved = false;//当前稳定结果是否已保存

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_measure_mi_scale);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("体重秤");//设置Actionbar标题
        titleView = (TextView) findViewById(R.id.tvScaleInfoTitle);//标题
        dataView = (TextView) findViewById(R.id.tvScaleInfoData);//各种数据
        descView = (TextView) findViewById(R.id.tvScaleInfoDesc);//体重描述(BMI)
        readButton = (Button) findViewById(R.id.btnReadWeight);
        weightListView = (ListView) findViewById(R.id.lvScaleWeight);
        weightAdapter = new ScaleWeightAdapter(this, R.layout.weight_item);
        weightListView.setAdapter(weightAdapter);

        readButton.setOnClickListener(this);

        // The caller sees a cancelled result unless something later sets another.
        setResult(RESULT_CANCELED);
        //获取用户ID
        this.userId = getIntent().getExtras().getInt("userId");
        // With no valid user the tools below stay null, so a later button press or onDestroy
        // throws inside their try blocks and only logs.
        if(userId>0){
            //获取用户对象
            this.user = JkzmDBHelper.getUserById(this, userId);
            if(user!=null){
                this.userHeight= Utils.getUserHeight(user);
                //创建工具类
                msgTool = new MsgTool(this, 100L);
                bleTool = new BleTool(this, new String[]{Const.DEVICE_MISCALE},"体重秤",user.getScaleAddress(),10000);
                ttsTool = new TtsTool(this);
                // Cancelling the progress dialog closes the BLE link, which stops the current
                // step.
                progTool = new ProgTool(this, "", new ProgListener() {
                    @Override
                    public void onCancel() {
                        bleTool.close();
                    }
                });
                this.refreshScaleInfo();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try{
            if (item.getItemId() == android.R.id.home) {
                // Marked before finish so messages still queued from BLE callbacks are dropped.
                this.exiting=true;
                finish();
                return true;
            }
        } catch (Exception e) {
            Log.e("MeasureMiScaleActivity", e.getMessage(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        try{
            if(view.getId()==R.id.btnReadWeight){
                progTool.update("正在搜索体重秤");
                // Code 67911 is handled by startScan; going through msgTool keeps the whole chain
                // on one path.
                msgTool.send(67911);
            }
        } catch (Exception e) {
            Log.e("MeasureMiScaleActivity", e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each close is in one try block, so an exception from an earlier close skips the later
        // ones.
        try {
            this.exiting=true;
            progTool.close();
            this.ttsTool.close();
            this.bleTool.close();
        } catch (Exception e) {
            Log.e("MeasureMiScaleActivity", e.getMessage(), e);
        }
    }

    /**
     * Reloads this user's records into the list and shows the first record as the headline. Weight
     * and BMI are stored as tenths, so a stored weight of 653 is shown as 65.3. With no records
     * the headline stays 0.0.
     */
    private void refreshScaleInfo() {
        // Clearing first avoids duplicate rows, since addAll appends.
        if (weightAdapter.getCount() > 0)
            weightAdapter.clear();

        scales = JkzmDBHelper.findScalesByUserId(this, this.userId, "", "", true);
        String title = "体重（公斤）";
        String data = "0.0";
        String bmi = "0.0";
        String desc = "";

        if (scales != null && scales.size() > 0) {
            weightAdapter.addAll(scales);
            Scale scale = scales.get(0);
            if (scale != null) {
                DecimalFormat df = new DecimalFormat("###0.0");
                data = df.format((double)scale.getWeight() / 10.0);
                bmi = df.format((double)scale.getBmi() / 10.0);
                desc = scale.getResultDesc();
            }
        }

        titleView.setText(title);
        dataView.setText(data);
        descView.setText("BMI" + bmi + " " + desc);
    }

    @Override
    public void onHandleMessage(int what, String text) {
        // Codes arrive in this order during a normal run: 67911, 67912, 67913, 102, 201, 67914;
        // 67915 comes from the disconnect listener at any time.
        if(exiting) return;//正在退出

        switch (what) {
            case 67911://开始扫描
                try {
                    startScan();
                } catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 67912://连接设备
                try{
                    connectDevice();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 67913://发现服务
                try{
                    discoverScaleServices();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 67914://开始测量
                try{
                    startWeighing();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 67915://断开连接
                try{
                    onDisconnected();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 102://读取测量参数
                try{
                    readWeightFeature();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 103://读取当前时间
                try{
                    readCurrentTime();
                }catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
            case 201://请求设置称重通知
                try {
                    enableWeightIndication();
                } catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
                }
                break;
        }
    }

    @Override
    public void onHandleTips(String message) {
        Utils.alert(this, "提示", message);
    }

    /**
     * Runs once indications are on; the dialog stays up until onHandleData hides it at the first
     * packet.
     */
    private void startWeighing() {
        progTool.update("正在称重");
        this.readButton.setVisibility(View.GONE);
    }

    private void onDisconnected() {
        this.progTool.hide();
        Utils.alert(this, "提示", "体重秤连接已断开");
        this.readButton.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the latest indication packet into currentScale and reports whether it is a stable
     * result. Layout used: byte 0 flags, bytes 1-2 weight (little-endian), bytes 3-4 year
     * (little-endian), then month, day, hour, minute, second; that is 10 bytes. A shorter packet
     * returns false and leaves currentScale as it was.
     */
    private boolean parseWeightData() {
        byte[] data = (byte[]) this.bleData.get("WeightScale");
        int length = data.length;
        if (length < 10) return false;

        byte[] head = new byte[1];
        head[0] = data[0];

        // The flag byte is turned into a character string and tested by position; position 0
        // selects pounds, positions 5 and 7 decide stability.
        String flag = Utils.bytesToBinString(head, true);
        String unit = "kg";
        // Kilogram raw values are divided by 200: raw bytes 0x98 0x3A give 15000, so 75.0 kg.
        double divisor = 200.0;
        if (flag.charAt(0) == '1') {
            unit = "pd";
            // Pound raw values are divided by 100 and then converted below: raw 16500 gives 165.0
            // lb, times 0.4535924 is about 74.84 kg.
            divisor = 100.0;
        }

        boolean complete = false;
        if (flag.charAt(5) == '1' && flag.charAt(7) != '1') {
            complete = true;
            Log.d("MeasureMiScaleActivity", "measure ok");
        }

        int index = 1;
        ByteBuffer weightBuf = ByteBuffer.allocate(2);
        weightBuf.put(data, index, 2);
        weightBuf.order(ByteOrder.LITTLE_ENDIAN);
        // Reset to 0 after put so getShort reads the two bytes just written, in the order set
        // above.
        weightBuf.position(0);
        short weightTmp = weightBuf.getShort();
        double weightValue = (double)weightTmp / divisor;
        if (unit.equals("pd")) {
            weightValue = weightValue * 0.4535924;//转换为kg
        }

        index += 2;
        ByteBuffer yearBuf = ByteBuffer.allocate(2);
        yearBuf.put(data, index, 2);
        yearBuf.order(ByteOrder.LITTLE_ENDIAN);
        yearBuf.position(0);
        int year = yearBuf.getShort();

        index += 2;
        int month = data[index];

        index++;
        int day = data[index];

        index++;
        int hour = data[index];

        index++;
        int minute = data[index];

        index++;
        int second = data[index];

        // GregorianCalendar months start at 0, so the scale's month byte is reduced by one.
        Calendar calendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
        //秤里的测量时间只做解析，记录使用手机当前时间
        Utils.formatDateTime(calendar.getTime());
        String scaleDateTime = Utils.formatDateTime(Calendar.getInstance().getTime());

        int weight = 0;
        int bmi = 0;
        String bmiDesc = "";
        int bmiLevel = 0;
        // Kept as tenths of a kilogram and truncated: 74.84 kg becomes 748.
        weight = (int) (weightValue * 10);
        // BMI, its level and description all come from the weight in tenths and the user's height
        // read in init.
        bmi = Utils.calcUserBmi(weight, this.userHeight);
        bmiLevel = Utils.getBmiLevel(bmi);
        bmiDesc = Utils.getBmiLevelDesc(bmi);

        // Id and record id are 0 here; this object is built anew for every packet, stable or not.
        this.currentScale = new Scale();
        currentScale.setId(0);
        currentScale.setSync(1);
        currentScale.setRecordId(0);
        currentScale.setUserId(this.userId);
        currentScale.setDeviceId(this.deviceId);
        currentScale.setTime(scaleDateTime);
        currentScale.setHeight(this.userHeight);
        currentScale.setWeight(weight);
        currentScale.setBmi(bmi);
        currentScale.setResult(bmiLevel);
        currentScale.setResultDesc(bmiDesc);

        return complete;
    }

    @Override
    public void onHandleData(String text) {
        // The first packet closes the "weighing" dialog; later packets only refresh the text.
        this.progTool.hide();

        // currentScale can still be null here if no packet so far was 10 bytes long.
        boolean complete = this.parseWeightData();

        if(currentScale!=null){
            DecimalFormat df = new DecimalFormat("###0.0");
            String weightText = df.format((double)currentScale.getWeight() / 10.0);
            String bmiText = df.format((double)currentScale.getBmi() / 10.0);
            String resultDesc = currentScale.getResultDesc();
            dataView.setText(weightText);
            descView.setText("BMI" + bmiText + " " + resultDesc);

            // A non-stable packet re-arms saving, so after the user steps off and on again the
            // next stable result is saved too.
            if (!complete) finalSaved = false;
            if (complete && !finalSaved) {
                finalSaved = true;
                ttsTool.speak("体重" + weightText + "公斤，" + resultDesc);

                // Saved before uploading; uploadScale is given the id read from currentScale after
                // this call.
                JkzmDBHelper.setScale(this, currentScale);
                JkzmDBHelper.uploadScale(this, "上传体重数据",currentScale.getId(),null);

                // Reloads the list so the new record appears and becomes the headline.
                refreshScaleInfo();//更新列表
            }
        }
    }

    @Override
    public void onHandleError(String message) {
        // Errors after leaving are dropped, as in onHandleMessage.
        if(this.exiting) return;

        progTool.hide();
        // Closing here means a retry always restarts from scanning instead of resuming a
        // half-finished link.
        bleTool.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒");
        builder.setMessage(message+"\r\n\r\n确认体重秤已准备好了吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // Confirming restarts the whole chain at the scan step; cancelling just closes
                    // the dialog.
                    msgTool.send(67911,"");
                } catch (Exception e) {
                    Log.e("MeasureMiScaleActivity", e.getMessage(), e);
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
    public void onHandleProgress(String message) {
        this.progTool.update(message);
    }

    //开始搜索当前设备
    private void startScan() {
        progTool.update("正在搜索体重秤");
        // A new session drops packets and feature data from any previous run.
        this.bleData.clear();
        this.finalSaved = false;
        // On success the next step, connectDevice, is reached through code 67912; any failure goes
        // to msgTool.sendError.
        this.bleTool.open(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(67912);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        });
    }

    //连接设备
    private void connectDevice() {
        // Name and address are those of the device the scan found in bleTool.
        String deviceName = bleTool.getDeviceName();
        String deviceAddress = bleTool.getDeviceAddress();

        Device device = new Device();
        device.setUserId(this.userId);
        device.setName(deviceName);
        device.setAddress(deviceAddress);

        // The device row is saved before connecting; deviceId is read from it afterwards and
        // stamped on each reading.
        JkzmDBHelper.setDevice(this, device);
        this.deviceId = device.getId();//本地设备id

        progTool.update("正在连接体重秤");
        bleTool.connect(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(67913);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        }, new BleDisconnectListener() {
            @Override
            public void onDisconnect(String err) {
                msgTool.send(67915);
            }
        });
    }

    //发现设备服务
    private void discoverScaleServices() {
        progTool.update("正在发现体重秤服务");
        bleTool.discoverServices(new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                // The address is stored on the user only once services are found, so it is saved
                // only for scales that got this far.
                user.setScaleAddress(bleTool.getDeviceAddress());
                JkzmDBHelper.setUser(MeasureMiScaleActivity.this,user);

                // Code 102 reads the feature characteristic next.
                msgTool.send(102);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        });
    }

    /**
     * The feature value is only stored in bleData; parseWeightData does not read it.
     */
    private void readWeightFeature() {
        progTool.update("正在读取测量参数");
        bleTool.readChara(MiScaleProfile.WEIGHT_SCALE.SERVICE, MiScaleProfile.WEIGHT_SCALE.CHAR_WEIGHT_SCALE_FEATURE, "测量参数", new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                bleData.put("WeightFeature", data);
                msgTool.send(201);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        });
    }

    /**
     * Also continues to code 201 on success, so it leads into the same indication setup as
     * readWeightFeature.
     */
    private void readCurrentTime() {
        progTool.update("正在读取秤里时间");
        bleTool.readChara(MiScaleProfile.WEIGHT_SCALE.SERVICE, MiScaleProfile.WEIGHT_SCALE.CHAR_CURRENT_TIME, "当前时间", new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                bleData.put("CurrentTime", data);
                msgTool.send(201);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        });
    }

    //设置开启称重通知
    private void enableWeightIndication(){
        progTool.update("正在设置称重通知");
        // The enable flag true is passed with the profile's descriptor; success leads to
        // startWeighing via code 67914, while each later packet arrives through the notify
        // listener below.
        bleTool.setIndication(MiScaleProfile.WEIGHT_SCALE.SERVICE, MiScaleProfile.WEIGHT_SCALE.CHAR_WEIGHT_MEASUREMENT, MiScaleProfile.DESCRIPTOR, "称重通知", true, new BleActionListener() {
            @Override
            public void onFinish(Object data) {
                msgTool.send(67914);
            }

            @Override
            public void onError(String err) {
                msgTool.sendError(err);
            }
        }, new BleNotifyListener() {
            @Override
            public void onNotify(Object data) {
                //体重秤返回体重数据
                Log.d("MeasureMiScaleActivity",Utils.bytesToHexString((byte[]) data));

                // Each packet overwrites the previous one; onHandleData parses only the most
                // recent value.
                bleData.put("WeightScale", data);
                msgTool.sendData("");
            }
        });
    }
}
