/*
 * Lists the signed-in user's common patients and shows how many more can be added. Every onResume
 * reloads the list from the server, so returning from AddCommPatientActivity1_5 shows a new entry
 * without reading that screen's result. The adapter calls back after a delete, to recompute the
 * remaining-count text, and after an edit, to reload. The count text is built from the allnum
 * limit in the last response whose code was "1".
 */
package com.uh.rdsp.mycenter.commperson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.mycenter.adapter.CommDoctorAdapte1_5;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MyListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class CommonPatientActivity1_5 extends BaseActivity {
    static final String TAG = CommonPatientActivity1_5.class.getSimpleName();

    /**
     * Set only by a response with code "1"; the delete callback reads its allnum, so a load must
     * have succeeded before a delete is reported.
     */
    CommDoctorBodyListBean bodyBean;
    public CommDoctorAdapte1_5 commDoctorAdapte;
    /**
     * Starts as the empty list handed to the adapter, then is replaced by each successful result;
     * the tip text counts its size.
     */
    public List<CommDoctorBodyListBean.ResultEntity> list;

    private ImageView addBtn;
    int resultCount = 0;
    TextView tipTv;
    private ScrollView scrollView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_doctor_list_1_5);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setTitle(getString(R.string.common_patient));

        scrollView = (ScrollView) findViewById(R.id.sv);
        scrollView.setHorizontalScrollBarEnabled(false);

        MyListView commDoctorList = (MyListView) findViewById(R.id.commdoctor_listview);

        tipTv = (TextView) findViewById(R.id.patient_manage_tip_tv);

        addBtn = (ImageView) findViewById(R.id.common_doctor_add_btn);
        addBtn.setOnClickListener(addClickListener);

        list = new ArrayList<>();
        commDoctorAdapte = new CommDoctorAdapte1_5(list, this);
        commDoctorList.setAdapter(commDoctorAdapte);

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            loadPatients();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {

        commDoctorAdapte
                .setCallBack(new CommDoctorAdapte1_5.ICallBack() {

                    @Override
                    public void delete(boolean isDelete) {
                        // Remaining slots are allnum minus list.size(); for example, allnum 5 with
                        // 3 listed patients gives 5 and 2 in the text.
                        if (isDelete)

                            tipTv.setText("每个手机账号可添加"
                                    + bodyBean.getAllnum() + "位就诊人,还可添加"
                                    + (bodyBean.getAllnum() - list.size()) + "位");
                    }

                    @Override
                    public void update(boolean isEdit) {
                        try {
                            // Reloads only when connected; otherwise the list is left as it was.
                            if (isNetConnectedWithHint())
                                loadPatients();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private final View.OnClickListener addClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the add button is handled; startActivity is used rather than a for-result
            // start, so the refresh comes from onResume.
            switch (v.getId()) {
                case R.id.common_doctor_add_btn:
                    Intent intent = new Intent(CommonPatientActivity1_5.this,
                            AddCommPatientActivity1_5.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Sends the stored userid, falling back to "0", and reads the response code with JSONTokener
     * before any Gson mapping: "1" fills the adapter and tip text, "0" shows the server's message,
     * any other code changes nothing. Parse errors are logged, not thrown.
     */
    final void loadPatients() throws UnsupportedEncodingException {

        // stop() runs before absBaseTask is replaced by this request.
        stop();
        absBaseTask = new AbsBaseTask(this,
                JSONObjectUtil.CommonFormBodyJson(mSharedPrefUtil.getString(
                        "userid", "0")),
                "https://api.example/Agent_User/app/commonpeople/getCommonpeoplesByharsuserId", true) {
            @Override
            protected void onResponse(String responseContent) throws Exception {

                try {
                    // The cast throws if the body is not a JSON object; the catch below logs it
                    // and the rows already shown stay.
                    Object json = new JSONTokener(responseContent).nextValue();
                    JSONObject jb = (JSONObject) json;

                    String code = jb.getString("code");
                    DebugLog.debug(TAG, code);

                    if (code.equals("1")) {

                        bodyBean = new Gson().fromJson(responseContent,
                                CommDoctorBodyListBean.class);
                        DebugLog.debug(TAG, bodyBean.getCode() + "");

                        // Both list and the adapter take the new result, so the remaining count
                        // uses the size of the rows shown.
                        list = bodyBean.getResult();
                        commDoctorAdapte.setList(bodyBean.getResult());
                        commDoctorAdapte.notifyDataSetChanged();
                        resultCount = bodyBean.getResult().size();

                        tipTv.setText("每个手机账号可添加"
                                + bodyBean.getAllnum() + "位就诊人,还可添加"
                                + (bodyBean.getAllnum() - list.size()) + "位");

                    } else if (code.equals("0")) {
                        FailBody body = new Gson().fromJson(responseContent,
                                FailBody.class);

                        DebugLog.debug(TAG, body.getCode() + "");
                        UIUtil.showToast(CommonPatientActivity1_5.this,
                                body.getResult());
                    }
                } catch (Exception e) {
                    DebugLog.error(TAG, e.getMessage());
                }

                // Reached after either branch and after a logged parse error.
                this.cancel(true);
            }

        };

        // Added to absTaskList before execute, matching what executeAndAddTaskList does in
        // AddCommPatientActivity1_5.
        absTaskList.add(absBaseTask);
        absBaseTask.execute();

    }

}
