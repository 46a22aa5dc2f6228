/*
 * Claims screen for one insurance record. startAty passes the record id, and init fetches the
 * record's detail and fills in the policy number, term, insured name and description. The claim
 * button offers to dial a fixed hotline through CallUtil once the user confirms.
 */
package com.uh.rdsp.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.Insurance;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InsuranceClaimsActivity extends BaseActivity {
    @BindView(R.id.tv_company) TextView mTvCompany;
    @BindView(R.id.tv_no) TextView mTvNo;
    @BindView(R.id.tv_term) TextView mTvTerm;
    @BindView(R.id.tv_insured) TextView mTvInsured;
    @BindView(R.id.tv_desc) TextView mTvDesc;
    @BindView(R.id.tv_material) TextView mTvMaterial;

    private Insurance insurance;
    /**
     * A single field feeds both the confirmation text and the dialed number, so they always match.
     */
    private String hotlineNumber = "4000-000000";

    public static void startAty(Context context, String insuranceId) {
        Intent intent = new Intent(context, InsuranceClaimsActivity.class);
        intent.putExtra("id", insuranceId);
        context.startActivity(intent);
    }

    @Override public void setContentView() {
        setContentView(R.layout.activity_insurance_claims);
    }

    @OnClick(R.id.btn_claims) public void onClaimsClick() {
        // The dialer opens only after the positive button; the negative button just closes the
        // dialog.
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg(String.format("您是否直接拔打%s该电话？", hotlineNumber))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        CallUtil.dialTel(activity, hotlineNumber);
                    }
                })
                .setNegativeButton("取消")
                .show();

        // The toast appears as soon as the dialog is shown, without waiting for the user's choice.
        UIUtil.showToast(this,"点击了...");
    }

    @Override public void init(Bundle savedInstanceState) {
        setMyActTitle("申请理赔");

        JsonObject jsobj = new JsonObject();
        // A missing "id" extra is written as JSON null.
        jsobj.addProperty("id", getIntent().getStringExtra("id"));

        AgentClient.createService(InterfaceService.class)
                .getPresentDetail(jsobj.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(InsuranceClaimsActivity.this, true) {
                    @Override public void onSuccess(Object data) {
                        showInsuranceDetail((Insurance) data);
                    }

                    public void showInsuranceDetail(Insurance data) {
                        insurance = data;

                        mTvNo.setText(insurance.getPresent_no());
                        // Start and end dates are joined with a hyphen, so values S and E display
                        // as "S-E".
                        mTvTerm.setText(String.format("%s-%s", insurance.getStart_date(),
                                insurance.getEnd_date()));
                        mTvInsured.setText(insurance.getRec_name());
                        mTvDesc.setText(insurance.getPresentdesc());
                    }
                });
    }
}
