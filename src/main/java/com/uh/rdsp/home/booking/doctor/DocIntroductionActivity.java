/*
 * Shows a doctor's profile by requesting it from a doctorindex endpoint and copying the answer
 * into the screen's views. init builds image options, looks up four views by hand, then creates a
 * task whose body carries the stored doctor id, registers it in absTaskList and runs it. When the
 * task calls back, onResponse checks the "code" field, maps the whole reply with Gson into
 * DocIntroductionResult, and fills counts, text sections, an honor line and one tag per attended
 * disease. Empty text fields and empty lists get a grey "暂无相关信息" placeholder instead, and a code
 * other than "1" shows a toast.
 */
package com.uh.rdsp.home.booking.doctor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.DocIntroductionResult;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.CircleImageView;
import com.uh.rdsp.view.FlowGroupView;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 医生介绍
 */
public class DocIntroductionActivity extends BaseActivity {

    static final String TAG = DocIntroductionActivity.class.getSimpleName();
    @Bind(R.id.doctor_bookcount)
    TextView bookcount;
    @Bind(R.id.doctor_ordercount)
    TextView ordercount;
    @Bind(R.id.doctor_greatcount)
    TextView greatcount;
    @Bind(R.id.doctor_attention)
    TextView attention;
    @Bind(R.id.doctor_flow)
    FlowGroupView flowGroupView;
    @Bind(R.id.doctor_goodat)
    TextView goodat;
    @Bind(R.id.doctor_introduce)
    TextView introduce;
    @Bind(R.id.education_experience)
    TextView educationExperience;
    @Bind(R.id.professional_experience)
    TextView professionalExperience;
    @Bind(R.id.training_experience)
    TextView trainingExperience;
    @Bind(R.id.honor)
    TextView honor;
    @Bind(R.id.tv_zc)
    TextView tvZc;
    @Bind(R.id.tv_zhuzhi)
    TextView tvZhuzhi;
    TextView doctorName;
    TextView certNo;
    CircleImageView doctorPhoto;
    private LinearLayout container;
    /**
     * Built in init and used only for the doctor's own picture URL; the fallback image load passes
     * no options.
     */
    DisplayImageOptions imageOptions;
    /**
     * Holds the last successful parse and is replaced on each response whose code is "1".
     */
    DocIntroductionResult result;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_doc_introduction);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("医生介绍");
        // The same placeholder appears while loading, for an empty URI and on failure; RGB_565
        // stores two bytes per pixel instead of four, halving bitmap memory.
        imageOptions=new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.yuanxin)//加载中显示图片
                .showImageForEmptyUri(R.mipmap.yuanxin)//uri为空时显示图片
                .showImageOnFail(R.mipmap.yuanxin)//加载失败时显示图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        doctorName= (TextView) findViewById(R.id.doctor_name);
        certNo= (TextView) findViewById(R.id.doctor_certNo);
        doctorPhoto= (CircleImageView) findViewById(R.id.doctor_photo);
        container= (LinearLayout) findViewById(R.id.container);
        // The doctor id comes from shared preferences, with "0" when none is stored; the same body
        // is built again below for the request.
        DebugLog.debug(TAG, JSONObjectUtil.DocInforBodyJson(mSharedPrefUtil.getString("doctorid","0")));

        absBaseTask = new AbsBaseTask(this, JSONObjectUtil.DocInforBodyJson(mSharedPrefUtil.getString("doctorid","0")), "https://api.example/Agent_User/doctor/doctorindex", true) {
            @Override
            protected final void onResponse(String response) throws Exception {
                try {
                    // nextValue is cast to JSONObject, so a reply that is not a JSON object, or
                    // lacks "code", throws and lands in the catch below.
                    JSONObject jsonObject2 = (JSONObject) new JSONTokener(response).nextValue();
                    String code = jsonObject2.getString("code");
                    DebugLog.debug(TAG, code);
                    // Only the string "1" counts as success; any other value, including "01",
                    // falls to the toast.
                    if (code.equals("1")) {
                        result = new Gson().fromJson(response, DocIntroductionResult.class);
                        // Appending "" turns each count into text; if a getter returns an int,
                        // passing it straight would select the setText overload that treats it as
                        // a string resource id.
                        bookcount.setText(result.getResult().getOrderinfo().getOrdercount()+"");
                        ordercount.setText(result.getResult().getOrderinfo().getDoctorcount()+"");
                        greatcount.setText(result.getResult().getDoctorinfo().getUpnum()+"");
                        attention.setText(result.getResult().getDoctorinfo().getCollectnum()+"");
                        doctorName.setText(result.getResult().getDoctorinfo().getDoctorname());
                        // Each text section follows this shape: a non-empty value is shown as is,
                        // while null or "" switches the view to the grey line_color2 color and the
                        // placeholder text.
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getDoctorrank())) {
                            tvZc.setText(result.getResult().getDoctorinfo().getDoctorrank());
                        }else{
                            tvZc.setTextColor(getResources().getColor(R.color.line_color2));
                            tvZc.setText("暂无相关信息");
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getCertno())) {
                            certNo.setText(result.getResult().getDoctorinfo().getCertno());
                        }else{
                            certNo.setTextColor(getResources().getColor(R.color.line_color2));
                            certNo.setText("暂无相关信息");
                        }
                        // With no picture URL, the image stored under "doctorimg" in shared
                        // preferences is loaded instead, with null when that key is absent.
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getPictureurl())) {
                            ImageLoader.getInstance().displayImage(result.getResult().getDoctorinfo().getPictureurl(), doctorPhoto, imageOptions);
                        }else {
                            ImageLoader.getInstance().displayImage(mSharedPrefUtil.getString("doctorimg",null),doctorPhoto);
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getSkill())) {
                            goodat.setText(result.getResult().getDoctorinfo().getSkill());
                        }else{
                            goodat.setTextColor(getResources().getColor(R.color.line_color2));
                            goodat.setText("暂无相关信息");
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getDoctorresume())) {
                            introduce.setText(result.getResult().getDoctorinfo().getDoctorresume());
                        }else{
                            introduce.setTextColor(getResources().getColor(R.color.line_color2));
                            introduce.setText("暂无相关信息");
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getEdulive())){
                            educationExperience.setText(result.getResult().getDoctorinfo().getEdulive());
                        }else{
                            educationExperience.setTextColor(getResources().getColor(R.color.line_color2));
                            educationExperience.setText("暂无相关信息");
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getHoldmed())){
                            professionalExperience.setText(result.getResult().getDoctorinfo().getHoldmed());
                        }else{
                            professionalExperience.setTextColor(getResources().getColor(R.color.line_color2));
                            professionalExperience.setText("暂无相关信息");
                        }
                        if(!TextUtils.isEmpty(result.getResult().getDoctorinfo().getTraining())){
                            trainingExperience.setText(result.getResult().getDoctorinfo().getTraining());
                        }else{
                            trainingExperience.setTextColor(getResources().getColor(R.color.line_color2));
                            trainingExperience.setText("暂无相关信息");
                        }
                        // Each honor becomes date + unit + "授予" + name, with entries joined
                        // without separators; for two entries the text reads "d1u1授予n1d2u2授予n2".
                        // The substring spans the whole length, so the view receives the full
                        // buffer.
                        if(result.getResult().getHonor().size()>0){
                            StringBuffer stringBuffer=new StringBuffer();
                            for(int i=0;i<result.getResult().getHonor().size();i++){
                                stringBuffer.append(result.getResult().getHonor().get(i).getAwarddate()+result.getResult().getHonor().get(i).getAwardunit()+"授予"+result.getResult().getHonor().get(i).getHonorname());
                            }
                            honor.setText(stringBuffer.toString().substring(0,stringBuffer.toString().length()));
                        }else{
                            honor.setTextColor(getResources().getColor(R.color.line_color2));
                            honor.setText("暂无相关信息");
                        }
                        // A non-empty list hides the tvZhuzhi placeholder and shows the flow
                        // layout; null entries are skipped, so a list of three with one null
                        // yields two tags.
                        if(result.getResult().getAttending().size()>0){
                            tvZhuzhi.setVisibility(View.GONE);
                            flowGroupView.setVisibility(View.VISIBLE);
                            for(int i=0;i<result.getResult().getAttending().size();i++){
                                if(result.getResult().getAttending().get(i)!=null){
                                    // one tag view per attended disease
                                    TextView tagView = new TextView(DocIntroductionActivity.this.activity);
                                    // setMargins takes pixels, so each tag keeps 15 px on every
                                    // side; setTextSize(12.0F) is read as 12 sp.
                                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(15, 15, 15, 15);
                                    tagView.setTextSize(12.0F);
                                    tagView.setLayoutParams(params);
                                    tagView.setBackgroundResource(2130838218);
                                    tagView.setText(result.getResult().getAttending().get(i).getDisname());
                                    tagView.setTextColor(getResources().getColor(2131427509));
                                    flowGroupView.addView(tagView);
                                    // Asks FlowGroupView to measure and place its children again
                                    // after each tag is added.
                                    flowGroupView.requestLayout();
                                }
                            }
                        }else{
                            // An empty list does the reverse, showing tvZhuzhi with the grey
                            // placeholder and hiding the flow layout.
                            tvZhuzhi.setVisibility(View.VISIBLE);
                            flowGroupView.setVisibility(View.GONE);
                            tvZhuzhi.setTextColor(getResources().getColor(R.color.line_color2));
                            tvZhuzhi.setText("暂无相关信息");
                        }
                    } else {
                        UIUtil.showToast(DocIntroductionActivity.this, R.string.no_data_return);
                    }

                } catch (Exception e) {
                    // Any failure while parsing or filling views is only printed, so views set
                    // before the failing step keep their new values.
                    e.printStackTrace();
                }
                // Reached on success, on a non-"1" code and after a caught exception alike, since
                // the catch does not rethrow.
                cancel(true);
            }
        };
        // Registered in absTaskList, which BaseActivity supplies, before being started.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }
    /**
     * Opens SettingActivity whatever view is passed; the public void method taking one View
     * matches the signature a layout onClick attribute needs.
     */
    public void setClick(View view){
            startActivity(SettingActivity.class);
    }
    /**
     * Left empty: this screen registers no listeners in code.
     */
    @Override
    public void setListener() {

    }


}
