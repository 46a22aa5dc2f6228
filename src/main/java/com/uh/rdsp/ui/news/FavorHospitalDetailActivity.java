package com.uh.rdsp.ui.news;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SharedPrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavorHospitalDetailActivity extends BaseActivity {
    /**
     * 我的收藏-列表界面点击进入的医院详情页
     */
    private final String TAG = "HospitalDetailActivity";
    private TextView phoneView, carView, optionView,addressView,hospitalNameView;
    private HosResultBean.HosBean hospital;
    String hospitalId;
    HospitalMian.HospitalListBean favoriteHospital;
    private ImageView headView;
    private SharedPrefUtil prefUtil;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospitaldetail);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        prefUtil = new SharedPrefUtil(FavorHospitalDetailActivity.this, "loginUserSharedPref");

        hospital = (HosResultBean.HosBean) getIntent().getSerializableExtra("HOSPITAL");
        favoriteHospital = (HospitalMian.HospitalListBean) getIntent().getSerializableExtra("favoriteshispital");
        phoneView = (TextView) findViewById(R.id.hospital_detail_phone);
        carView = (TextView) findViewById(R.id.hospital_detail_car);
        optionView = (TextView) findViewById(R.id.hospital_detail_hospital_option);
        headView = (ImageView) findViewById(R.id.hospital_detail_head);
        hospitalNameView = (TextView) findViewById(R.id.hospital_detail_hospitalname);
        if(hospital != null ){
            hospitalId = hospital.getId();
            hospitalNameView.setText(hospital.getHospitalname());
        }else {
            hospitalId = favoriteHospital.getId()+"";
            hospitalNameView.setText(favoriteHospital.getHospitalname());
        }
        loadHospitalDetail();
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    private void loadHospitalDetail() {
        if(!isNetConnectedWithHint()){
            return;
        }
        stop();
        String json = JSONObjectUtil.BookIngHospitalkFormBodyJson_From_id(hospitalId);
        AgentClient.createService(InterfaceService.class)
                .queryForHosById(json)
                .compose(this.<JsonObject>bindToLifecycle())
                //请求在新的线程中执行
                .subscribeOn(Schedulers.io())
                //请求完成后在主线程更显UI
                .observeOn(AndroidSchedulers.mainThread())
                //订阅
                .subscribe(new JsonSubscriber(FavorHospitalDetailActivity.this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        HospitalResult hospitalResult = new Gson().fromJson(result, HospitalResult.class);
                            DebugLog.debug(TAG, "" + hospitalResult.getCode());
                            phoneView.setText(Html.fromHtml(hospitalResult.getResult().getTelephoneno()));
                            carView.setText(Html.fromHtml(hospitalResult.getResult().getTrafficlines()));
                            optionView.setText(Html.fromHtml(hospitalResult.getResult().getInfo()));
                            // the address view is never looked up in this layout
                            if (addressView != null) {
                                addressView.setText(hospitalResult.getResult().getAddress());
                            }
                            Glide.with(activity)
                                    .load(hospitalResult.getResult().getPictureurl())
                                    .apply(ImageUtil.getOption())
                                    .into(headView);
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
