/*
 * Lets a user view or edit the illness description of a booking order and send it to a server.
 * callIntent packs a flag and the order bean into the launch intent. init reads the bean back and
 * uses its state and remaining days to show either the editable field with a submit button or a
 * read-only text, plus a character count against 400. setListener keeps that count in step with
 * typing. commitClick posts the order id with the edited text; on success it either opens the
 * order list and finishes the listed activities, or just closes this screen.
 */
package com.uh.rdsp.news;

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

import butterknife.Bind;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.homebean.bookingbean.BookingOrderMain1_5;
import com.uh.rdsp.home.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.ActivityUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;

public class ConditionDescriptionEditActivity extends BaseActivity {
    public static final String INTENT_KEY_CONDITION_DESCRIPTION = "com.uh.rdsp.ConditionDescriptionEditActivity_ConditionDescription";
    public static final String INTENT_KEY_FLAG = "com.uh.rdsp.ConditionDescriptionEditActivity_Flag";
    String tag = "ConditionDescriptionActivity";
    @Bind(R.id.layoutEt)
    RelativeLayout layoutEt;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.et_content)
    EditText etcontent;
    @Bind(R.id.tv_content)
    TextView tvcontent;
    @Bind(R.id.tv_number)
    TextView tvNumber;

        /**
         * Order read from the intent in init; commitClick takes its order id, so it must be set
         * before a submit.
         */
        BookingOrderMain1_5.BookOrderListBean1_5 bean;

    /**
     * 启动本页面的Intent
     */
    public static Intent callIntent(Context context, int flag, BookingOrderMain1_5.BookOrderListBean1_5 bean) {
        // flag decides what happens after a successful save: 1 opens the order list, any other
        // value just finishes this screen.
        Intent intent = new Intent(context,
                ConditionDescriptionEditActivity.class);
        intent.putExtra(INTENT_KEY_FLAG, flag);
        // The bean travels as a Serializable extra under the same key that init reads back.
        intent.putExtra(INTENT_KEY_CONDITION_DESCRIPTION, bean);

        return intent;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_condition_description_edit);

    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        bean = (BookingOrderMain1_5.BookOrderListBean1_5) intent.getSerializableExtra(INTENT_KEY_CONDITION_DESCRIPTION);
        if (bean != null) {

            String surplusdate = bean.getSurplusdate();

            if (bean.getState() == 0) {
                // Editing is offered only for state 0 with a positive surplusdate, which must
                // parse as an integer: "3" shows the editor, while "0" or "-1" show the read-only
                // text.
                if (Integer.parseInt(surplusdate) > 0) {
                    submit.setVisibility(View.VISIBLE);
                    layoutEt.setVisibility(View.VISIBLE);
                    etcontent.setText(bean.getIllnessdesc());
                    tvcontent.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.getIllnessdesc())) {
                        // The counter is set only for non-empty text; a 25-character description
                        // shows 25/400, and otherwise the layout's own counter text stays.
                        tvNumber.setText(bean.getIllnessdesc().length() + "/400");
                    }

                } else {
                    submit.setVisibility(View.GONE);
                    layoutEt.setVisibility(View.GONE);
                    tvcontent.setText(bean.getIllnessdesc());
                    tvcontent.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getIllnessdesc())) {
                        tvNumber.setText(bean.getIllnessdesc().length() + "/400");
                    }
                }

            } else if (bean.getState() == 1) {
                submit.setVisibility(View.GONE);
                layoutEt.setVisibility(View.GONE);
                tvcontent.setVisibility(View.VISIBLE);
                tvcontent.setText(bean.getIllnessdesc());
                if (!TextUtils.isEmpty(bean.getIllnessdesc())) {
                    tvNumber.setText(bean.getIllnessdesc().length() + "/400");
                }

            } else {
                submit.setVisibility(View.GONE);
                layoutEt.setVisibility(View.GONE);
                tvcontent.setVisibility(View.VISIBLE);
                tvcontent.setText(bean.getIllnessdesc());
                if (!TextUtils.isEmpty(bean.getIllnessdesc())) {
                    tvNumber.setText(bean.getIllnessdesc().length() + "/400");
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
                // Empty text is skipped here; afterTextChanged sets the counter anyway, including
                // 0/400.
                if (s.toString().length() > 0) {
                    tvNumber.setText(s.toString().length() + "/400");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 400 characters or more a toast says the limit is reached; this listener does
                // not cut the text.
                if (s.toString().length() >= 400) {
                    UIUtil.showToast(activity, "内容已达400字");

                }
                tvNumber.setText(s.toString().length() + "/400");
            }
        });

    }

    @Override
    public void backClick(View view) {
        int flag = getIntent().getIntExtra(INTENT_KEY_FLAG, 0);

        this.finish();

    }

    public void commitClick(View v) {
        // Returns early, sending nothing, when isNetConnectedWithHint reports no connection.
        if (!isNetConnectedWithHint()) {
            return;
        }
        TextUtils.isEmpty(etcontent.getText().toString());
        DebugLog.debug(tag, JSONObjectUtil.ConditionDescriptionFormBody(bean.getOrderid(), etcontent.getText().toString()));

        // The body pairs the bean's order id with the current edit text; the task is added to
        // absTaskList and then executed.
        absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.ConditionDescriptionFormBody(bean.getOrderid(), etcontent.getText().toString()), "https://api.example/Agent_User/app/harsUserinfo/updateillnessdesc", false) {

            @Override
            protected void onResponse(String response) throws Exception {

                try {

                    FailBody failBody = new Gson().fromJson(response, FailBody.class);
                    // Only code "1" counts as success; any other code shows the server's message
                    // and keeps the screen open.
                    if (failBody.getCode().equals("1")) {
                        int flag = getIntent().getIntExtra(INTENT_KEY_FLAG, 0);
                        // With flag 1 the order list opens with BookingDetailActivity set to "3"
                        // in its bundle, and the app's activity list is passed to
                        // ActivityUtil.finishActivity; otherwise only this screen closes.
                        if (flag == 1) {
                            Bundle b = new Bundle();
                            b.putString("BookingDetailActivity", "3");
                            b.putString("BookingDetailActivity", "3");
                            startActivityWithBundle(MyBookingOrderActivity.class, b);
                            ActivityUtil.finishActivity(getAppInstance().getActivityList());
                        }else{
                            finish();
                        }


                        UIUtil.showToast(activity, failBody.getMsg());
                    } else {

                        UIUtil.showToast(activity, failBody.getMsg());
                    }


                } catch (Exception e) {
                    // A parse failure or a missing code field is only printed and logged, so the
                    // user sees no message.
                    e.printStackTrace();

                    DebugLog.error(tag, e.getMessage());
                }

            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
            }
        }

        ;absTaskList.add(absBaseTask);
        absBaseTask.execute();
    }

}
