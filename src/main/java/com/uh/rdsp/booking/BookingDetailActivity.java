/*
 * Shows a confirmation screen for one appointment, built from intent extras, and submits the
 * booking when asked. init reads a schedule bean from "DoctorWork" and a patient bean from
 * "comm_patient" and fills the text views from them and from plain string extras. The submit
 * button first checks connectivity; load then sends a request body built from both beans and the
 * "patient" and "timeid" extras through a BaseTask, whose onPostExecute passes the raw reply to
 * analyzeBook. A success code opens a dialog that leads to the order list and closes this screen;
 * any other code shows the server's message as a toast.
 */
package com.uh.rdsp.booking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyBean;
import com.uh.rdsp.bean.bookingbean.BookResult;
import com.uh.rdsp.bean.bookingbean.DoctorWorkQueryListBean;
import com.uh.rdsp.bookingorder.BookingOrderActivity;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.MyApplication;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 描述: 预约信息
 */
public class BookingDetailActivity extends BaseActivity{
    private final String TAG = "BookingDetailActivity";
    private TextView tv_hospital, tv_doctor, tv_doller, tv_doctor_time,
            tv_takeno_add, tv_phone, tv_outpatientTime, tv_outpatienType, tv_patient, tv_tel, tv_doctor_type, tv_ID;

    Dialog dlg;

    /**
     * Patient record from the "comm_patient" extra; it supplies the phone, ID card, name and user
     * id shown and sent.
     */
    CommDoctorBodyBean comm_patient;
    /**
     * Schedule entry from the "DoctorWork" extra; it supplies the date, week info, period, rank,
     * number-taking place, id and access type.
     */
    DoctorWorkQueryListBean doctorWork;

    /**
     * One click handler shared by the back bar and the submit button, both attached in
     * setListener.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener (){
        @Override
        public void onClick(View v){
            switch ( v.getId() ){
                case R.id.bookdetail_back://退出
                    BookingDetailActivity.this.finish();
                    break;
                case R.id.bookdetail_submit:
                    // With no network reported, only a toast is shown and no request task is
                    // created.
                    if ( NetUtil.getConnectState(BookingDetailActivity.this) == NetUtil.NetWorkState.NONE ){
                        UIUtil.showToast(BookingDetailActivity.this, R.string.netiswrong);
                    }
                    else{
                        load();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setContentView(){
        // Inflates the layout, then adds this activity to the application's activityList.
        setContentView(R.layout.activity_bookingdetail);
        ((MyApplication) getApplication()).activityList.add(this);
    }

    @Override
    public void init(Bundle savedInstanceState){

        // Both extras must be present: a missing one leaves its field null, and the getter calls
        // below would throw a NullPointerException.
        doctorWork = (DoctorWorkQueryListBean) getIntent().getSerializableExtra("DoctorWork");
        comm_patient = (CommDoctorBodyBean) getIntent().getSerializableExtra("comm_patient");

        doctorWork = (DoctorWorkQueryListBean) getIntent().getSerializableExtra("DoctorWork");
        tv_phone = (TextView) findViewById(R.id.phone);
        tv_doctor_time = (TextView) findViewById(R.id.bookingdetaile_doctor_time);
        tv_takeno_add = (TextView) findViewById(R.id.bookingdetaile_takeno_add);
        tv_hospital = (TextView) findViewById(R.id.bookingdetaile_doctor_hopital);
        tv_doctor = (TextView) findViewById(R.id.bookingdetaile_doctor);
        tv_outpatientTime = (TextView) findViewById(R.id.bookingdetaile_outpatientTime);
        tv_outpatienType = (TextView) findViewById(R.id.bookingdetaile_outpatienttype);
        tv_doller = (TextView) findViewById(R.id.bookingdetaile_doller);
        tv_patient = (TextView) findViewById(R.id.bookingdetaile_patient);
        tv_ID = (TextView) findViewById(R.id.bookingdetaile_id);
        tv_tel = (TextView) findViewById(R.id.bookingdetaile_tel);
        tv_doctor_type = (TextView) findViewById(R.id.bookingdetaile_doctor_type);

        tv_doctor.setText(getIntent().getStringExtra("doctor"));
        tv_doctor_time.setText(doctorWork.getWorkdate());
        tv_doctor_type.setText(getIntent().getStringExtra("patient_type"));
        // The phone number goes into the first notice line and is also shown on its own in tv_tel.
        tv_phone.setText("1、预约成功短信已发送到手机" + comm_patient.getPhone() + "。");
        tv_tel.setText(comm_patient.getPhone());
        tv_doller.setText(getIntent().getStringExtra("doller"));
        tv_hospital.setText(getIntent().getStringExtra("hospital"));
        tv_ID.setText(comm_patient.getIdcard());
        tv_outpatienType.setText(doctorWork.getWorkrank());
        tv_takeno_add.setText(doctorWork.getNoplace());

        // A nonzero "timeid" means a specific slot was picked, so its "time" text is shown. With
        // 0, which is also the default when the extra is absent, the schedule's period name is
        // used. For example, timeid 5 with time "09:30" gives workdate + " " + weekinfo + "
        // 09:30".
        if ( getIntent().getIntExtra("timeid", 0) != 0 ){
            tv_outpatientTime.setText(doctorWork.getWorkdate() + " " + doctorWork.getWeekinfo() + " " + getIntent().getStringExtra("time"));
        }
        else{
            tv_outpatientTime.setText(doctorWork.getWorkdate() + " " + doctorWork.getWeekinfo() + " " + doctorWork.getPeriodname());
        }

        tv_patient.setText(comm_patient.getUsername());
    }

    @Override
    public void setListener(){
        ((RelativeLayout) findViewById(R.id.bookdetail_back)).setOnClickListener(onClickListener);
        ((Button) findViewById(R.id.bookdetail_submit)).setOnClickListener(onClickListener);
    }

    /**
     * Builds the booking request from the beans and extras and hands it to BaseTask; the reply is
     * processed in onPostExecute.
     */
    private void load(){

        DebugLog.debug(TAG, doctorWork.getId() + "");
        DebugLog.debug(TAG, getIntent().getStringExtra("patient"));
        DebugLog.debug(TAG, comm_patient.getUserid());
        DebugLog.debug(TAG, doctorWork.getAccesstype() + "");
        DebugLog.debug(TAG, getIntent().getStringExtra("time"));
        DebugLog.debug(TAG, getIntent().getIntExtra("timeid", 0) + "");
        // The timeid is sent as text, so "0" when no slot was picked; the access type is turned
        // into text the same way, and the last argument is null.
        BaseTask baseTask = new BaseTask(this,
                JSONObjectUtil.getJSONObjectUtil(activity).BookingFormBodyJson(
                        doctorWork.getId() + "", comm_patient.getUserid(), getIntent().getStringExtra("patient"),
                        getIntent().getIntExtra("timeid", 0) + "", "" + doctorWork.getAccesstype(), null),
                MyUrl.BOOKINDOCTOR){
            @Override
            protected void onPostExecute(String result){
                try{
                    // Any exception from the base handling or from parsing is caught and only
                    // printed, so a malformed reply changes nothing on screen.
                    super.onPostExecute(result);
                    analyzeBook(result);
                }
                catch( Exception e ){
                    e.printStackTrace();
                }
            }
        };

        baseTask.execute();
    }

    @Override
    public void onResume(){
        // Page statistics are reported in matching onResume and onPause calls, each made after the
        // super call.
        super.onResume();
        /**
         * 统计
         */
        StatService.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        /**
         * 统计
         */
        StatService.onPause(this);
    }

    /**
     * 解析获取到的预约信息
     *
     * @param result
     * @throws JSONException
     * @throws UnsupportedEncodingException
     * @throws IOException
     */
    @SuppressWarnings({"deprecation", "deprecation"})
    private void analyzeBook(String result) throws JSONException, UnsupportedEncodingException, IOException{
        // The reply must be a JSON object whose "body" and "head" fields hold Base64 text. A
        // missing field makes getString throw JSONException, and a non-object reply fails the
        // cast.
        JSONTokener jsonParser = new JSONTokener(result);
        JSONObject reply = ( JSONObject ) jsonParser.nextValue();
        String body = reply.getString("body");
        String head = reply.getString("head");
        DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
        DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));
        // The body is decoded as UTF-8 and read twice: once here for "code", and once by Gson into
        // BookResult for its message.
        JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));
        String bodyCode = ( ( JSONObject ) jsonBody.nextValue() ).getString("code");
        DebugLog.debug(TAG, bodyCode);
        Gson gson = new Gson();
        BookResult bookResult = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookResult.class);
        // Only a code equal to MyConst.DOWN_RESULT_SUCC counts as success; every other code shows
        // bookResult's msg.
        if ( bodyCode.equals(MyConst.DOWN_RESULT_SUCC) ){
            new AlertDialog(this).builder().setTitle(getString(R.string.prompt)).setMsg(getString(R.string.appointment_success_hint)).setNegativeButton(getString(R.string.confirm), new View.OnClickListener (){
                @Override
                public void onClick(View v){
                    // The marker extra tells BookingOrderActivity where it was opened from; finish
                    // removes this screen so back does not return to it.
                    Intent intent = new Intent(BookingDetailActivity.this, BookingOrderActivity.class);
                    intent.putExtra("BookingDetailActivity", "BookingDetailActivity");
                    startActivity(intent);
                    finish();
                }
            }).show();
        }
        else{
            UIUtil.showToast(this, bookResult.getMsg());
        }
    }

}
