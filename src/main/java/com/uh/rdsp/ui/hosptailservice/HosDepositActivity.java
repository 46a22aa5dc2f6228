/*
 * Collects a hospital deposit payment for the HospitalPerson passed in by startAct. init binds the
 * person to the layout and builds a tag list over moneyList, then loadPayMoneys fetches the
 * hospital's preset amounts. The chosen amount lives in selectedMoney, which is written by tag
 * clicks, by typing in etPayMoney and by the first loaded preset. Tapping pay validates the form,
 * asks the server for the patient's record, and opens HosDepositPayActivity with that record, the
 * admission number and selectedMoney.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalPerson;
import com.uh.rdsp.bean.PayMoney;
import com.uh.rdsp.databinding.ActivityHosDepositBinding;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HosDepositActivity extends BaseActivity implements View.OnClickListener {
    private ActivityHosDepositBinding binding;
    private List<PayMoney> moneyList = new ArrayList<>();
    private TagAdapter tagAdapter;
    /**
     * Amount sent to the payment screen; while it is null or empty nothing is chosen, and
     * checkAndPay stops with a toast.
     */
    private String selectedMoney;
    private HospitalPerson hospitalPerson;

    /**
     * Entry point: the person is put under the HospitalPerson key, which init reads back with
     * getParcelableExtra.
     */
    public static void startAct(Context context, HospitalPerson person) {
        Intent intent = new Intent(context, HosDepositActivity.class);
        intent.putExtra("HospitalPerson", person);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hos_deposit);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public boolean isAdd2ActivityList2() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("住院押金");
        hospitalPerson = getIntent().getParcelableExtra("HospitalPerson");

        binding.setBed("号床");
        binding.setItem(hospitalPerson);
        binding.btnPay.setOnClickListener(this);

        tagAdapter = new TagAdapter<PayMoney>(moneyList) {
            @Override
            public View getView(FlowLayout parent, int position, PayMoney payMoney) {
                return createTagView(parent, position, payMoney);
            }

            public View createTagView(FlowLayout parent, int position, PayMoney payMoney) {
                // The label takes its layout params from flowlayoutMoney but is inflated with
                // attachToRoot false, so it comes back unattached. It shows the amount with a yuan
                // suffix, so 500 appears as 500元.
                View view = LayoutInflater.from(HosDepositActivity.this).inflate(R.layout.label_hos_deposit, binding.flowlayoutMoney, false);
                ((TextView) view.findViewById(R.id.pay_money)).setText(payMoney.getMoney() + "元");
                return view;
            }
        };
        binding.flowlayoutMoney.setAdapter(tagAdapter);
        loadPayMoneys();
    }


    @Override
    public void setListener() {
        binding.flowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clearing the text first matters. It triggers afterTextChanged, which sets
                // selectedMoney to an empty string, and only then is the preset written. In the
                // opposite order the preset would be overwritten with the empty text.
                binding.etPayMoney.setText("");
                selectedMoney = moneyList.get(position).getMoney();
                return true;
            }
        });

        binding.etPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectedMoney = s.toString();
                // Only non-empty text clears the tag selection. Deleting typed text back to empty
                // leaves selectedMoney empty with no tag selected, so pay then asks for an amount.
                if(selectedMoney.length()>0){
                    tagAdapter.setSelectedList(new HashSet());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                checkAndPay();
                break;
        }
    }

    private void loadPayMoneys() {
        JsonObject params = new JsonObject();
        params.addProperty("hospuid", hospitalPerson.getHospitaluid());
        params.addProperty("clienttype", 2);
        AgentClient.createService(InterfaceService.class).getpaymoneys(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<PayMoney>>(this){
                    @Override
                    public void onSuccess(List<PayMoney> payMoneys) {
                        applyPayMoneys(payMoneys);
                    }

                    public void applyPayMoneys(List<PayMoney> list) {
                        // The first preset is chosen by default; an empty list from the server
                        // leaves no preset to choose.
                        if (list.isEmpty()) {
                            return;
                        }
                        selectedMoney = list.get(0).getMoney();
                        // moneyList is the list the tag adapter was built on, so the presets are
                        // appended there before position 0 is marked selected.
                        moneyList.addAll(list);
                        tagAdapter.setSelectedList(0);
                    }
                });
    }

    private void checkAndPay() {
        final String adNum = binding.etHosizationNum.getText().toString();
        final String patientName = binding.etName.getText().toString();
        // Checks run in the order etHosizationNum, etName, selectedMoney; the first empty one
        // shows its toast and no request is sent.
        if (TextUtils.isEmpty(adNum)) {
            UIUtil.showToast(activity, "请输入住院号");
        } else if (TextUtils.isEmpty(patientName)) {
            UIUtil.showToast(activity, "请输入姓名");
        } else if (TextUtils.isEmpty(selectedMoney)) {
            UIUtil.showToast(activity, "请选择缴费金额");
        } else {
            fetchPatientInfo(adNum, patientName);
        }

    }


    private void fetchPatientInfo(final String adNum, String patientName) {
        JsonObject params = new JsonObject();
        String hospUid = hospitalPerson.getHospitaluid();
        params.addProperty("hospuid", hospUid);
        params.addProperty("adnum", adNum);
        params.addProperty("pname", patientName);

        AgentClient.createService(InterfaceService.class).getInfo(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // The patient record is the result member of the response, parsed into a
                        // new HospitalPerson rather than the one passed to startAct.
                        JsonObject jsonObject = JsonUtils.getJsonObject(result, "result");
                        HospitalPerson person = new Gson().fromJson(jsonObject, HospitalPerson.class);
                        // selectedMoney is read when the response arrives, not when pay was
                        // tapped, and that value is what the payment screen receives.
                        HosDepositPayActivity.startAct(HosDepositActivity.this, person, adNum, selectedMoney);

                    }

                    @Override
                    public void onError(String msg) {
                        // A failure is shown as a toast with the subscriber's message, and no
                        // screen is opened.
                        UIUtil.showToast(HosDepositActivity.this, msg);
                    }
                });
    }
}
