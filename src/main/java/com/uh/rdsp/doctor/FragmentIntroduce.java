/*
 * Fills a doctor-introduction screen with the doctor's hospital, department, specialty and résumé,
 * and opens a hospital or department detail page when one of those rows is tapped. The fragment
 * holds no data of its own. setAdapter and both click handlers read the public dcotorBean and
 * dateBean fields of the host, which must be a DoctorDetaileActivity1_5. When dcotorBean is null,
 * the hospital and department names come from shared preferences instead. In every path the
 * specialty and résumé end up behind a five-character label that is coloured with a span.
 */
package com.uh.rdsp.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.activity.DepartMentDetailActivity;
import com.uh.rdsp.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.hospital.HospitalDetailActivity;

public class FragmentIntroduce extends BaseFragment{
    /**
     * These text views are bound in init and filled in setAdapter.
     */
    private TextView tv_hospital;
    private TextView tv_dep;
    private TextView tv_goodat;
    private TextView tv_introduce;

    /**
     * These rows wrap the hospital and department names; setListener attaches the navigation
     * handlers to them.
     */
    private RelativeLayout viewHos;
    private RelativeLayout viewDep;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view must not already have a
        // parent, and the container adds it itself.
        return inflater.inflate(R.layout.fragment_introduce,container,false);
    }
    @Override
    protected void init(View inflate, Bundle savedInstanceState) {
        // These casts rely on the layout ids resolving to these widget types; a mismatch throws
        // ClassCastException here.
        tv_hospital= (TextView) inflate.findViewById(R.id.hospital);
        tv_dep= (TextView) inflate.findViewById(R.id.department);
        tv_goodat= (TextView) inflate.findViewById(R.id.goodat);
        tv_introduce= (TextView) inflate.findViewById(R.id.tv_introduce);
        viewHos= (RelativeLayout) inflate.findViewById(R.id.linear_hosname);
        viewDep= (RelativeLayout) inflate.findViewById(R.id.learndeparname);
    }

    @Override
    protected void setAdapter() {
        // Both beans are read from the host when this runs. dateBean and its doctor info are
        // dereferenced in both branches below, so they must be non-null even when dcotorBean is
        // null.
        DoctorPageListBean dcotorBean = ((DoctorDetaileActivity1_5) mActivity).dcotorBean;
        DocDetailWorkDateResult dateBean = ((DoctorDetaileActivity1_5) mActivity).dateBean;
        // With no doctor bean, the hospital and department names come from the hosname and
        // departname preference keys, and null is passed when a key is absent.
        if (dcotorBean==null){
            tv_hospital.setText(mSharedPrefUtil.getString("hosname",null));
            tv_dep.setText(mSharedPrefUtil.getString("departname",null));
            tv_goodat.setText(((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getSkill());
            tv_introduce.setText( ((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getDoctorresume());
            // For example, the label 医生擅长： followed by a two-character skill gives seven
            // characters, and the span over 0 to 5 (end exclusive) colours only the label.
            if (!TextUtils.isEmpty(dateBean.getDoctorinfo().getSkill())) {
                tv_goodat.setText("医生擅长：" + dateBean.getDoctorinfo().getSkill());
                SpannableStringBuilder builder = new SpannableStringBuilder(tv_goodat.getText().toString());
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builder.setSpan(yellowSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_goodat.setText(builder);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder("医生擅长：");
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builder.setSpan(yellowSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_goodat.setText(builder);
            }
            // The résumé is always taken from dateBean's doctor info, in this branch and in the
            // other one.
            if (!TextUtils.isEmpty(((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getDoctorresume())){
                tv_introduce.setText("医生介绍："+((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getDoctorresume());
                SpannableStringBuilder builders = new SpannableStringBuilder(tv_introduce.getText().toString());
                ForegroundColorSpan yellowSpans = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builders.setSpan(yellowSpans, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_introduce.setText(builders);
            }else {
                tv_introduce.setText("医生介绍：");
                SpannableStringBuilder builders = new SpannableStringBuilder("医生介绍：");
                ForegroundColorSpan yellowSpans = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builders.setSpan(yellowSpans, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_introduce.setText(builders);
            }
        }else {
            tv_hospital.setText(((DoctorDetaileActivity1_5) mActivity).dcotorBean.getHospitalname());
            tv_dep.setText(((DoctorDetaileActivity1_5) mActivity).dcotorBean.getDeptname());
            tv_goodat.setText(((DoctorDetaileActivity1_5) mActivity).dcotorBean.getSkill());
            tv_introduce.setText( dateBean.getDoctorinfo().getDoctorresume());
            // Here the skill test reads dcotorBean, not dateBean as in the first branch.
            if (!TextUtils.isEmpty(dcotorBean.getSkill())){
                tv_goodat.setText("医生擅长："+dcotorBean.getSkill());
                SpannableStringBuilder builder = new SpannableStringBuilder(tv_goodat.getText().toString());
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builder.setSpan(yellowSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_goodat.setText(builder);
            }else {
                SpannableStringBuilder builder = new SpannableStringBuilder("医生擅长：");
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builder.setSpan(yellowSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_goodat.setText(builder);
                tv_goodat.setText(builder);
            }
            if (!TextUtils.isEmpty(((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getDoctorresume())){
                tv_introduce.setText("医生介绍："+((DoctorDetaileActivity1_5) mActivity).dateBean.getDoctorinfo().getDoctorresume());
                SpannableStringBuilder builders = new SpannableStringBuilder(tv_introduce.getText().toString());
                ForegroundColorSpan yellowSpans = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builders.setSpan(yellowSpans, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_introduce.setText(builders);
            }else {
                tv_introduce.setText("医生介绍：");
                SpannableStringBuilder builders = new SpannableStringBuilder("医生介绍：");
                ForegroundColorSpan yellowSpans = new ForegroundColorSpan(getResources().getColor(R.color.distanceday_text_color));
                builders.setSpan(yellowSpans, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_introduce.setText(builders);
            }
        }
    }

    /**
     * Each handler reads dateBean at tap time, not when it is attached, so it sends whatever bean
     * the host holds then. The doctor info travels under the key doc through putSerializable.
     */
    @Override
    protected void setListener() {
        viewHos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, HospitalDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("doc",((DoctorDetaileActivity1_5)mActivity).dateBean.getDoctorinfo());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // This handler sends the same payload under the same key as the hospital row; only the
        // target activity differs.
        viewDep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DepartMentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("doc",((DoctorDetaileActivity1_5)mActivity).dateBean.getDoctorinfo());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }
}
