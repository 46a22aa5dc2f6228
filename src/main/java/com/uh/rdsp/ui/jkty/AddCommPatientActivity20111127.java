/*
 * Collects a new patient's details on a form, checks them and posts them to the server as a JSON
 * body, then returns the entered name to the caller. Some views come from the generated binding
 * and the rest are looked up in init, so init must run before setListener or any click handler
 * touches them. The relation comes back from a child screen under request code 1. Sex, patient
 * type, area and birth date come from pickers that write straight into the views.
 * validateAndSubmit later reads everything back from those views and from the three area fields.
 */
package com.uh.rdsp.ui.jkty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.ChineseUtil;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.ActionSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 添加就诊人
 */
public class AddCommPatientActivity20111127 extends BaseActivity {
    /**
     * Index order matters: index 0 maps to type code "1" and index 1 to "2" in validateAndSubmit,
     * and the pickers look options up by position.
     */
    private static final String[] patientTypes = {"成人", "儿童"};
    /**
     * Index 0 is the only value that yields sex code "1"; any other text, including empty, yields
     * "2".
     */
    private static final String[] sexOptions = new String[]{"男", "女"};
    /**
     * Filled only by the address picker; until then they stay null, yet they are still sent in the
     * request.
     */
    private String provinceName, cityName, districtName;

    @BindView(R.id.activity_addcommdoctor_20161126__relation)
    TextView commdoctorRelationTv;
    private EditText nameEdit;
    @BindView(R.id.activity_addcommdoctor_20161126_type_tv)
    TextView commdoctorTypeTv;
    @BindView(R.id.activity_addcommdoctor_20161126_sex_tv)
    TextView addcommdoctorSexTv;
    private EditText idCardEdit;
    @BindView(R.id.activity_addcommdoctor_20161126_date_edit)
    TextView addcommdoctorBirthdateTv;
    @BindView(R.id.activity_addcommdoctor_20161126_sex_layout)
    RelativeLayout mSexLayout;
    @BindView(R.id.activity_addcommdoctor_20161126_date_layout)
    RelativeLayout mDateLayout;
    private EditText phoneEdit;
    private TextView addressTv;
    private TextView fillPhoneTv;
    private EditText addressDetailEdit;


    /**
     * Carries no "needaddress" extra, so a screen opened this way treats the detail address as
     * optional.
     */
    public static Intent callIntent(Context context) {
        return new Intent(context, AddCommPatientActivity20111127.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_addcommdoctor_20161127);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("添加就诊人");
        // Sets the type before the user picks one, so the type check in validateAndSubmit passes
        // unless this text is later cleared.
        commdoctorTypeTv.setText(patientTypes[0]); // 默认为成人
        nameEdit = findViewById(R.id.activity_addcommdoctor_20161126_name_tv);
        idCardEdit = findViewById(R.id.activity_addcommdoctor_20161126_idcard_edit);
        phoneEdit = findViewById(R.id.activity_addcommdoctor_20161126_phone_edit);
        fillPhoneTv = findViewById(R.id.activity_addcommdoctor_20161126_switchButton);
        addressTv = findViewById(R.id.activity_addcommdoctor_20161126_addr_edit);
        addressDetailEdit = findViewById(R.id.edt_address);
    }

    @Override
    public void setListener() {

        fillPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the phone number stored under "phone" in shared preferences; if none is
                // stored, setText(null) leaves the field empty.
                phoneEdit.setText(mSharedPrefUtil.getString("phone", null));
            }
        });

        /**
         * 过滤姓名中不允许输入的字符
         * */
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = nameEdit.getText().toString();
                String stringFilter = ChineseUtil.stringFilter(name);
                // Calling setText here fires this watcher again; the second pass finds the text
                // already filtered, so this equality check ends the loop.
                if (!name.equals(stringFilter)) {
                    nameEdit.setText(stringFilter);
                    // Puts the cursor at the end, because replacing the whole text would otherwise
                    // move it.
                    nameEdit.setSelection(stringFilter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        nameEdit.addTextChangedListener(nameWatcher);

        TextWatcher typeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view instead of the CharSequence, which holds the same text. Rows
                // change visibility only when the type text changes after this watcher is added.
                String type = commdoctorTypeTv.getText().toString();
                if (patientTypes[0].equals(type)) {   // 成人
                    ViewUtil.hideView(mSexLayout, true);
                    ViewUtil.hideView(mDateLayout, true);
                } else if (patientTypes[1].equals(type)) { //  儿童
                    ViewUtil.showView(mSexLayout);
                    ViewUtil.showView(mDateLayout);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        commdoctorTypeTv.addTextChangedListener(typeWatcher);
    }

    @OnClick(R.id.activity_addcommdoctor_20161126_relation_layout)
    public void selectRelation() {
        Intent intent = FamilyRelationshipActivity.callIntent(activity);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or cancelled ones, leave the relation text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                // Expects the child screen to put a FamilyRelationShip under the "relationship"
                // key; only its keyname is shown.
                FamilyRelationShip familyRelationShip = (FamilyRelationShip) data.getParcelableExtra("relationship");
                commdoctorRelationTv.setText(familyRelationShip.getKeyname());
            }
        }
    }

    /**
     * Has a View parameter so it can serve as a layout onClick handler; it ignores the view.
     */
    public void submitClick(View view) {
        validateAndSubmit();
    }

    public void showSex(View view) {
        // The dialog is made non-cancellable, so the user must pick one of the options to close
        // it.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder(LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        for (String temp : sexOptions) {
            dialog.addSheetItem(temp, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    addcommdoctorSexTv.setText(sexOptions[which - 1]);  // ActionSheetDialog 的点击监听回调的索引是从 1 开始的
                }
            });
        }
        dialog.show();
    }

    public void showCommdoctorType(View view) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder(LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        for (final String type : patientTypes) {
            dialog.addSheetItem(type, "", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Same 1-based index as the sex sheet: tapping the second item gives which = 2
                    // and stores patientTypes[1]. The text change then triggers the type watcher,
                    // which shows or hides the sex and date rows.
                    commdoctorTypeTv.setText(patientTypes[which - 1]);
                }
            });
        }
        dialog.showTwoTextview();
    }

    public void AreaClick(View view) {
        // Hides the keyboard before the picker appears.
        SoftInputMethodUtil.hideSoftInputMethod(appContext, view);//关闭软键盘
        // Any failure while reading or parsing the asset, or building the picker, is caught and
        // printed, so the picker just does not appear.
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            String json = AssetsUtils.readText(activity, "city.json");//获取assets目录下的json文件数据
            // The anonymous TypeToken subclass keeps the generic list type, so Gson can build
            // AddressPicker.Province objects instead of plain maps.
            Type listType = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            data.addAll(new Gson().fromJson(json, listType));
            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            // Preselects a fixed province, city and district instead of any address the user
            // picked before.
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setLineColor(resolveColor(this, R.color.blue));
            picker.setTextColor(resolveColor(this, R.color.blue), resolveColor(this, R.color.text_color_lowlight));
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {

                @Override
                public void onAddressPicked(String province, String city, String county) {
                    // Saved in fields because validateAndSubmit sends the three names separately,
                    // while the label only shows them joined.
                    provinceName = province;
                    cityName = city;
                    districtName = county;
                    refreshAddressText();
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Context.getColor exists only from API 23; older devices use the Resources method instead.
     */
    private int resolveColor(Context context, int resId) {//判断版本，获取颜色
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        } else {
            return context.getResources().getColor(resId);
        }
    }

    public void dateClick(View view) {
        // The code assumes the date string is laid out as yyyy-MM-dd. Year, month and day are cut
        // from positions 0–4, 5–7 and 8–10, so any other layout makes parseInt throw.
        String minDate = TimeUtil.getPeriodDate('9', 1).toString();
        int yearnow = Integer.parseInt(minDate.substring(0, 4));
        DatePicker picker = new DatePicker(this);
        // Years before 1900 or after the computed date's year cannot be chosen; the month and day
        // are not limited.
        picker.setRange(1900, yearnow);//年份范围
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOffset(2);//显示条目
        picker.setTextColor(getResources().getColor(R.color.blue), getResources().getColor(R.color.text_color_lowlight));
        picker.setSelectedItem(Integer.parseInt(minDate.substring(0, 4)), Integer.parseInt(minDate.substring(5, 7)),
                Integer.parseInt(minDate.substring(8, 10)));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as year-month-day joined with hyphens. This string is sent unchanged as
                // the birth date, and it may be empty for adults.
                String date = year + "-" + month + "-" + day;
                addcommdoctorBirthdateTv.setText(date);
            }
        });
        picker.show();
    }

    /**
     * 添加就诊人
     *
     * @param json 请求参数
     */
    private void addCommonPeople(String json) {
        // Binding to the lifecycle ties the request to this screen's lifecycle. Work runs on the
        // IO scheduler and callbacks run on the main thread, where the views are touched.
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        service.insertCommonPeople(json)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this, true) {

                    @Override
                    public void onError(String msg, String errorText) {
                        // The server's errorText is what the user sees; msg is not shown.
                        showErrorToast(msg, errorText);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The response body is not read; any success only means the patient was
                        // added.
                        saveResult(response);
                    }

                    public void showErrorToast(String msg, String errorText) {
                        UIUtil.showToast(AddCommPatientActivity20111127.this, errorText);
                    }

                    public void saveResult(String response) {
                        Intent intent = new Intent();
                        // The name is read again from the field at success time, not from the
                        // value that was sent.
                        intent.putExtra("name", nameEdit.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        // Closes the form so the caller receives RESULT_OK together with the name.
                        finish();
                    }
                });
    }

    private void refreshAddressText() {
        // Tab-separated; this text is only what the empty-address check looks at, while the
        // request uses the three fields.
        addressTv.setText(provinceName + "\t" + cityName + "\t" + districtName);
    }

    //验证参数并提交请求
    private void validateAndSubmit() {
        // Stops at once with no request when offline; the check is assumed to show its own hint.
        if (!isNetConnectedWithHint()) {
            return;
        }

        String relation = commdoctorRelationTv.getText().toString();
        String name = nameEdit.getText().toString();//姓名
        String sex = addcommdoctorSexTv.getText().toString();//性别
        String type = commdoctorTypeTv.getText().toString();//类别-成人/儿童
        String idcard = idCardEdit.getText().toString();//身份证号
        String birth = addcommdoctorBirthdateTv.getText().toString();//出生日期
        String phone = phoneEdit.getText().toString();//手机号
        String detailAddress = addressDetailEdit.getText().toString();//具体地址

        // Codes are computed before the checks: any type other than index 0, empty included, gives
        // "2".
        String typeCode = "1";
        String sexCode = "1";
        if (patientTypes[0].equals(type)) {//成人
            typeCode = "1";
        } else {//儿童
            typeCode = "2";
        }

        if (sexOptions[0].equals(sex)) {
            sexCode = "1";//男
        } else {
            sexCode = "2";
        }

        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time.
        if (TextUtils.isEmpty(type)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.patientnull));
            return;
        }

        if (TextUtils.isEmpty(name)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.userisnull));
            return;
        }
        // Rejects one-character names, such as a single surname.
        if (name.length() < 2) {
            UIUtil.showToast(appContext, getResources().getString(R.string.useriswrong));
            return;
        }

        // Sex and birth date are required only for children; for adults the rows are hidden and
        // may stay empty.
        if (patientTypes[1].equals(type)) {
            if (TextUtils.isEmpty(sex)) {
                UIUtil.showToast(appContext, getResources().getString(R.string.sexnull));
                return;
            }
            if (TextUtils.isEmpty(birth)) {
                UIUtil.showToast(appContext, getResources().getString(R.string.birthdatenull));
                return;
            }
        }

        if (TextUtils.isEmpty(idcard)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.idisnull));
            return;
        }
        // The ID card is required and checked for every patient type, children included.
        if (!IDUtil.validateIdCard18(idcard)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.idiswrong));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneisnull));
            return;
        }
        if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.phoneiswrong));
            return;
        }
        String address = addressTv.getText().toString();
        if (TextUtils.isEmpty(address)) {
            UIUtil.showToast(appContext, getResources().getString(R.string.addressisnull));
            return;
        }

        // Only a caller that sets "needaddress" to 1 makes the detail address required; the
        // default is 0.
        if (getIntent().getIntExtra("needaddress", 0) == 1) {//如果需要详细地址
            if (TextUtils.isEmpty(detailAddress)) {
                UIUtil.showToast(appContext, "请输入详细地址");//否则详细地址为非必填内容
                return;
            }
        }

        // Trimmed here, while the relation read at the top of the method is untrimmed and not used
        // for the request.
        String relationStr = commdoctorRelationTv.getText().toString().trim();
        // The user id comes from preferences under "userid", with "0" when absent. An empty detail
        // address is sent as a single space instead of an empty string.
        String requestParms = JSONObjectUtil.AddCommonFormBodyJson(name, phone, idcard, mSharedPrefUtil.getString("userid", "0"),
                null, provinceName, cityName, districtName, TextUtils.isEmpty(detailAddress) ? " " : detailAddress,
                null, typeCode, sexCode, birth, relationStr);
        addCommonPeople(requestParms);//请求添加就诊人
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
