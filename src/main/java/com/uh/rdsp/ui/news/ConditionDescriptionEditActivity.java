/*
 * Shows a booking order's illness description and lets the user edit and upload it in one case
 * only. callIntent packs a flag and the order; init reads the order and picks edit or read-only
 * mode from its state and surplusdate. A text watcher keeps the "n/400" counter current, and
 * commit posts the text with the order id through updateillnessdesc. handleSaveResult then either
 * opens the booking order list and finishes the listed activities, or returns RESULT_OK to the
 * caller, depending on the flag.
 */
package com.uh.rdsp.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 病情描述
 */
public class ConditionDescriptionEditActivity extends BaseActivity {


    private static final String tag = ConditionDescriptionEditActivity.class.getSimpleName();
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.etcontent)
    EditText etcontent;
    @BindView(R.id.tvcontent)
    TextView tvcontent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.layout_et)
    RelativeLayout layoutEt;
    BookingOrder order;
    /**
     * Despite its name, this key carries the BookingOrder parcelable that callIntent stores and
     * init reads back.
     */
    public static final String INTENT_KEY_CONDITION_DESCRIPTION ="ConditionDescription";
    public static final String INTENT_KEY_FLAG ="flag";

    /**
     * Flag 1 makes a successful save open the booking order list; any other value just returns
     * RESULT_OK to the caller.
     */
    public static Intent callIntent(Context context, int flag, BookingOrder order){
        Intent intent = new Intent(context,ConditionDescriptionEditActivity.class);
        intent.putExtra(INTENT_KEY_FLAG,flag);
        intent.putExtra(INTENT_KEY_CONDITION_DESCRIPTION,order);
        return intent;
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_conditioneditdescription);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // With no order in the intent, every view keeps its layout defaults.
        order = getIntent().getParcelableExtra(INTENT_KEY_CONDITION_DESCRIPTION);
        if (order != null) {
        String surplusdate = order.getSurplusdate();
        int state = order.getState();
        // Only state 0 with a positive surplusdate shows the editor and submit; for example "3"
        // shows the editor and "0" shows plain text, and every other state is read-only.
        if (state == 0) {
            // editable only while surplusdate is positive
            if(Integer.parseInt(surplusdate) > 0) {
                submit.setVisibility(View.VISIBLE);
                layoutEt.setVisibility(View.VISIBLE);
                etcontent.setText(order.getIllnessdesc());
                tvcontent.setVisibility(View.GONE);
                // The counter is set only for a non-empty description; otherwise it keeps its
                // layout text.
                if (!TextUtils.isEmpty(order.getIllnessdesc())){
                    tvNumber.setText(order.getIllnessdesc().length() + "/400");
                }
            }else {
                submit.setVisibility(View.GONE);
                layoutEt.setVisibility(View.GONE);
                tvcontent.setText(order.getIllnessdesc());
                tvcontent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.getIllnessdesc())){
                    tvNumber.setText(order.getIllnessdesc().length()+"/400");
                }
            }
        }
        else if (state == 1) {
            submit.setVisibility(View.GONE);
            layoutEt.setVisibility(View.GONE);
            tvcontent.setVisibility(View.VISIBLE);
            tvcontent.setText(order.getIllnessdesc());
            if (!TextUtils.isEmpty(order.getIllnessdesc())){
                tvNumber.setText(order.getIllnessdesc().length() + "/400");
            }
        }else {
            submit.setVisibility(View.GONE);
            layoutEt.setVisibility(View.GONE);
            tvcontent.setVisibility(View.VISIBLE);
            tvcontent.setText(order.getIllnessdesc());
            if (!TextUtils.isEmpty(order.getIllnessdesc())){
                tvNumber.setText(order.getIllnessdesc().length() + "/400");
            }
        }
        }
    }


    @Override
    public void setListener() {
        etcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty text is skipped here, but afterTextChanged still writes the count, so
                // clearing the field shows "0/400".
                if (s.toString().length() > 0) {
                    tvNumber.setText(s.toString().length()+"/400");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast repeats on every change that leaves 400 or more characters, while the
                // counter shows the length, for example "400/400".
                if (s.toString().length() >= 400) {
                    UIUtil.showToast(activity, "内容已达400字");
                }
                tvNumber.setText(s.toString().length() + "/400");
            }
        });
    }

    @Override
    public void backClick(View v) {
        finish();
    }

    public void commitClick(View view) {
        saveDescription();
    }


    private void saveDescription() {
        // When the check fails the method returns before building the request, so nothing is sent.
        if (!isNetConnectedWithHint()) {
            return;
        }
        // This relies on order being set, which holds because submit is only made visible when
        // init found an order in state 0.
        String condition = JSONObjectUtil.ConditionDescriptionFormBody(order.getOrderid(),etcontent.getText().toString());
        // The request runs on the io scheduler, and its callbacks run on the main thread where the
        // views are touched.
        AgentClient.createService(InterfaceService.class).updateillnessdesc(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this){

                    @Override
                    public void onSuccess(String s) {
                            // The returned string is passed on as saveOrderId, but
                            // handleSaveResult does not read it.
                            handleSaveResult(s);
                    }

                    @Override
                    public void onFinallyProcess(String finallyMsg) {
                        // Shows whatever message RespSubscriber hands to its final callback.
                        UIUtil.showToast(activity,finallyMsg);
                    }
                });

    }
    public void handleSaveResult(String saveOrderId) {
        // A missing flag defaults to 0, which takes the plain RESULT_OK branch.
        int flag = getIntent().getIntExtra(INTENT_KEY_FLAG, 0);
        if (flag==1) {
            Bundle bundle = new Bundle();
            bundle.putString("BookingDetailActivity", "3");
            bundle.putString("BookingDetailActivity", "3");
            startActivityWithBundle(MyBookingOrderActivity.class, bundle);
            // After launching the list, every activity in the app's activity list is finished.
            ActivityUtil.finishActivity(getAppInstance().getActivityList());
        } else {
            final Intent intent = new Intent();
            // The result intent carries no data; the caller only learns that the save succeeded.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
