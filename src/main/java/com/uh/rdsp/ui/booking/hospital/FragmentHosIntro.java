/*
 * Shows a hospital's introduction and transit directions from a HospitalResultBean passed as a
 * Parcelable argument. init fills both TextViews. A field that is null or empty shows the
 * placeholder text "暂无相关数据", and both fields show it when no bean was passed.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.service.collect.BaseFragment;

public class FragmentHosIntro extends BaseFragment {

    /**
     * The bean is stored under "hospitalbean", the key init reads it back with.
     */
    public static FragmentHosIntro newInstance(HospitalResult.HospitalResultBean hospitalBean) {
        FragmentHosIntro fragment = new FragmentHosIntro();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hospitalbean", hospitalBean  );
        fragment.setArguments(bundle);
        return fragment;
    }
    HospitalResult.HospitalResultBean hospitalBean;
    @BindView(R.id.activity_hospitaldetail_new_top_ji_gou_jie_shao)
    TextView mHospitalIntro;
    @BindView(R.id.activity_hospitaldetail_new_top_cheng_che_lu_xian)
    TextView mHospitalLuXian;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hos_intro, container, false);
    }

    @Override
    public void init(View root, Bundle savedInstanceState) {
        hospitalBean = getArguments().getParcelable("hospitalbean");
        // Each field is checked on its own; a bean with info but empty trafficlines shows the
        // introduction next to the placeholder directions.
        if (hospitalBean != null) {
            if (!TextUtils.isEmpty(hospitalBean.getTrafficlines())){
                mHospitalLuXian.setText(hospitalBean.getTrafficlines());
            }else {
                mHospitalLuXian.setText("暂无相关数据");
            }
            if (!TextUtils.isEmpty(hospitalBean.getInfo())){
                mHospitalIntro.setText(hospitalBean.getInfo());
            }else {
                mHospitalIntro.setText("暂无相关数据");
            }
        }else {
            mHospitalLuXian.setText("暂无相关数据");
            mHospitalIntro.setText("暂无相关数据");
        }

    }
}
