/*
 * Collects a new common patient's type, name, sex, ID number, birth date, phone and area, checks
 * them in a fixed order, and posts them as JSON to the insert service. The type chosen in an
 * action sheet drives the input hints and the allowed birth-year range in the date picker, so the
 * type has to be picked before the date. Area picks wait in the province, city and county fields
 * until submitClick reads them. A success response hands the entered name back to the caller
 * through setResult and closes the screen; a failure shows the server's message.
 */
package com.uh.rdsp.mycenter.commperson;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener;
import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.AssetsUtils;
import com.uh.rdsp.util.ChineseUtil;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ActionSheetDialog;
import com.uh.rdsp.view.ActionSheetDialog.OnSheetItemClickListener;
import com.uh.rdsp.view.ActionSheetDialog.SheetItemColor;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddCommPatientActivity1_5 extends BaseActivity {
    private static final String TAG = AddCommPatientActivity1_5.class
            .getSimpleName();

    /**
     * Found by id in init rather than by the generated binder, so init must run before any click
     * handler touches them.
     */
    EditText nameEt, idCardEt, phoneEt;

    /**
     * Written by the address picker callback and read by submitClick; submit's emptiness check
     * looks at addressTv, not at these fields.
     */
    String province, city, county = "";

    /**
     * Codes sent in the request body; submitClick picks the first code of each pair only when the
     * shown text equals the first array entry, and the second code for any other text.
     */
    public static final String ADULT_PTYPE = "1", CHILDREN_PTYPE = "2";
    public static final String MALE_FLAG = "1", FEMALE_FLAG = "2";

    /**
     * Item order matters: sheet callbacks index this array with which - 1, and types[0] is tested
     * to choose hints, birth-year range and ptype.
     */
    public static final String[] types = {"成人", "儿童"};
    @Bind(R.id.add_commdoctorType_tv)
    TextView commdoctorTypeTv;

    /**
     * Indexed by the sex sheet with which - 1; sexs[0] maps to MALE_FLAG in submitClick.
     */
    public static final String[] sexs = {"男", "女"};
    @Bind(R.id.add_commdoctorSex_tv)
    TextView addcommdoctorSexTv;
    @Bind(R.id.add_commdoctorBirthdate_et)
    TextView addcommdoctorBirthdateTv;
    private Button fillPhoneBtn;

    private Button areaBtn;
    TextView addressTv;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_addcommdoctor_2);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.add_common_patient));

        areaBtn = (Button) findViewById(R.id.add_common_area_btn);

        nameEt = (EditText) findViewById(R.id.add_commdoctorName_et);
        idCardEt = (EditText) findViewById(R.id.add_commdoctorIdCard_et);
        phoneEt = (EditText) findViewById(R.id.add_commdoctorPhone_et);
        fillPhoneBtn = (Button) findViewById(R.id.add_commdoctorPhone_btn);
        addressTv = (TextView) findViewById(R.id.add_DoctorAddress_et);

        // Runs the name through ChineseUtil.stringFilter on every edit; when the filter changes
        // the text, the text is replaced and the cursor moved to the end. setText fires this
        // watcher again, and the equals check ends the repeat once the filter returns the text
        // unchanged.
        nameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String text = nameEt.getText().toString();

                String result = ChineseUtil.stringFilter(text);
                if (!text.equals(result)) {
                    nameEt.setText(result);
                    nameEt.setSelection(result.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void setListener() {

        // Fills the phone box with the "phone" value from shared preferences, whose default here
        // is null when nothing is stored.
        fillPhoneBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                phoneEt.setText(mSharedPrefUtil.getString("phone", null));

            }
        });
    }

    /**
     * Shows a toast for only the first failed check, in this order: type, name empty or shorter
     * than two characters, sex, ID empty or rejected by IDUtil.validateIdCard18, birth date empty
     * or DateCompare returning 1, phone empty or not a mobile number, address empty. A request is
     * sent only when every check passes.
     */
    public void submitClick(View v) {

        if (!isNetConnectedWithHint())
            return;

        String name = nameEt.getText().toString();
        String sex = addcommdoctorSexTv.getText().toString();
        String type = commdoctorTypeTv.getText().toString();
        String idCard = idCardEt.getText().toString();
        String birthdate = addcommdoctorBirthdateTv.getText().toString();
        String phone = phoneEt.getText().toString();

        // Mapped before validation, so empty type or sex text maps to the second code; the checks
        // below stop the request before these values are used.
        String ptype = types[0].equals(type) ? ADULT_PTYPE : CHILDREN_PTYPE;
        String sexFlag = sexs[0].equals(sex) ? MALE_FLAG : FEMALE_FLAG;

        if (TextUtils.isEmpty(type)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.type_valid));
        } else if (TextUtils.isEmpty(name)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.add_doctorName_empty));
        } else if (name.length() < 2) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.add_doctorName_err));
        } else if (TextUtils.isEmpty(sex)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.sex_choose));
        } else if (TextUtils.isEmpty(idCard)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.add_IdCard_empty));
        } else if (!IDUtil.validateIdCard18(idCard)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.add_IdCard_err));
        } else if (TextUtils.isEmpty(birthdate)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.reg_birth_et_hint));
        } else if (TimeUtil.DateCompare(birthdate, TimeUtil.getPeriodDate('9',
                0).toString()) == 1) {

            UIUtil.showToast(activity, getString(R.string.reg_birth_tip));

        } else if (TextUtils.isEmpty(phone)) {
            UIUtil.showToast(appContext, getString(R.string.person_tel));
        } else if (!IDUtil.isMobileNO(phone)) {
            UIUtil.showToast(appContext, getString(R.string.person_tel_error));
        } else if (TextUtils.isEmpty(addressTv.getText().toString())) {
            UIUtil.showToast(appContext, getString(R.string.add_doctor_addr));
        } else {

            // userid falls back to "0" when none is stored; the picked province, city and county
            // go into the body alongside the two null arguments.
            String content = JSONObjectUtil.AddCommonFormBodyJson(name, phone,
                    idCard, mSharedPrefUtil.getString("userid", "0"), null,
                    province, city, county, null, ptype, sexFlag, birthdate);
            DebugLog.debug(TAG, content);

            if (isNetConnectedWithHint()) {

                // Connectivity is checked a second time after the body is built, and stop() runs
                // before absBaseTask is replaced by the new request.
                stop();
                absBaseTask = new AbsBaseTask(this, content,
                        "https://api.example/Agent_User/app/commonpeople/insert", true) {

                    @Override
                    protected void onResponse(String responseContent)
                            throws Exception {
                        // Both outcomes are read as FailBody: code "1" means success, anything
                        // else shows getResult as a toast. The "name" extra is read from nameEt at
                        // response time, so an edit made while the request runs is what the caller
                        // receives.
                        FailBody body = new Gson().fromJson(responseContent, FailBody.class);
                        if (body.getCode().equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("name", nameEt.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            UIUtil.showToast(AddCommPatientActivity1_5.this, body.getResult());
                        }
                    }

                };

                // Starts the task and adds it to absTaskList, the same list
                // CommonPatientActivity1_5 adds its load task to before calling execute.
                absBaseTask.executeAndAddTaskList(absTaskList);

            }
        }
    }

    /**
     * Opens a sheet with one item per sexs entry and writes the picked entry into the sex view.
     * Back presses and outside taps are both disabled, so the sheet can't be dismissed that way.
     */
    public void showSex(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder(LayoutInflater.from(activity).inflate(
                        R.layout.activity_portrait, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        for (String str : sexs) {

            dialog.addSheetItem(str, SheetItemColor.Blue,
                    new OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {
                            // item positions are 1-based
                            addcommdoctorSexTv.setText(sexs[which - 1]);
                        }
                    });
        }
        dialog.show();

    }

    /**
     * Same sheet pattern as showSex, but each item also carries a second line of text, which is
     * why it is shown with showTwoTextview. Picking types[0] switches the ID and phone hints to
     * addcommdoctor_idcard and addcommdoctor_mobile; the other type switches them to
     * addcommdoctor_hospitaluser and addcommdoctor_phone.
     */
    public void showCommdoctorType(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder(LayoutInflater.from(activity).inflate(
                        R.layout.activity_portrait, null));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        for (String str : types) {

            dialog.addSheetItem(
                    str,
                    "成人".equals(str) ? "(16周岁及以上)" : "(16周岁以下)",
                    SheetItemColor.Blue, new OnSheetItemClickListener() {

                        @Override
                        public void onClick(int which) {

                            commdoctorTypeTv.setText(types[which - 1]);
                            if (types[0].equals(commdoctorTypeTv.getText())) {
                                setHints(R.string.addcommdoctor_idcard,
                                        R.string.addcommdoctor_mobile);
                            } else {
                                setHints(R.string.addcommdoctor_hospitaluser,
                                        R.string.addcommdoctor_phone);
                            }

                        }

                        private void setHints(@StringRes int idCard,
                                              @StringRes int phone) {
                            idCardEt.setHint(getString(idCard));
                            phoneEt.setHint(getString(phone));
                        }

                    });
        }
        dialog.showTwoTextview();

    }

    /**
     * Hides the keyboard, builds the province list from the city.json asset and opens an address
     * picker preselected on a fixed province, city and county. The TypeToken gives Gson the full
     * generic list type, which a plain class literal would lose to erasure. Any failure while
     * reading or parsing is only printed, and no picker appears.
     */
    public void AreaClick(View v) {

        SoftInputMethodUtil.hideSoftInputMethod(appContext, v);
        try {

            ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();
            String json = AssetsUtils.readText(activity, "city.json");
            Type type = new TypeToken<ArrayList<AddressPicker.Province>>() {
            }.getType();
            data.addAll((ArrayList<AddressPicker.Province>) new Gson()
                    .fromJson(json, type));

            AddressPicker picker = new AddressPicker(activity, data);
            picker.setOffset(2);
            picker.setSelectedItem("山西", "太原", "小店");
            picker.setOnAddressPickListener(new OnAddressPickListener() {
                @Override
                public void onAddressPicked(String pro, String cit, String coun) {

                    // Stores the three names for submitClick and shows them separated by tabs.
                    province = pro;
                    city = cit;
                    county = coun;

                    addressTv
                            .setText(province + "\t" + city + "\t" + county);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dateClick(View v) {

        // The birth-year range depends on the type, so with no type chosen a toast is shown and no
        // picker opens.
        String type = commdoctorTypeTv.getText().toString().trim();

        if (TextUtils.isEmpty(type)) {
            UIUtil.showToast(appContext,
                    getResources().getString(R.string.type_valid));
            return;
        }

        // The substring calls below need characters 0-4, 5-7 and 8-10 of this text to hold year,
        // month and day.
        String today = TimeUtil.getPeriodDate('9', 1).toString();

        // adults: born at least 16 years ago; children: within the last 16 years
        int startY = 1900;
        int endY = Integer.parseInt(today.substring(0, 4));

        // With year part Y: types[0] allows 1900 to Y-16 and preselects January 1 of Y-16;
        // types[1] allows Y-15 to Y and preselects today; any other text keeps 1900 to Y with no
        // preset selection.
        if (types[0].equals(type)) {
            endY = Integer.parseInt(today.substring(0, 4)) - 16;
        } else if (types[1].equals(type)) {
            startY = Integer.parseInt(today.substring(0, 4)) - 16 + 1;
            endY = Integer.parseInt(today.substring(0, 4));
        }

        DatePicker picker = new DatePicker(this);
        picker.setRange(startY, endY);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setOffset(2);

        picker.setTextColor(getResources().getColor(R.color.text_color_normal),
                getResources().getColor(R.color.color_primary));

        if (types[0].equals(type)) {
            picker.setSelectedItem(
                    Integer.parseInt(today.substring(0, 4)) - 16, 1, 1);
        } else if (types[1].equals(type)) {
            picker.setSelectedItem(Integer.parseInt(today.substring(0, 4)),
                    Integer.parseInt(today.substring(5, 7)),
                    Integer.parseInt(today.substring(8, 10)));
        }

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the parts as the picker returns them, with hyphens; this is the string
                // submitClick checks with DateCompare.
                String date = String.format("%s-%s-%s", year, month, day);
                addcommdoctorBirthdateTv.setText(date);
            }
        });

        picker.show();

    }

}
