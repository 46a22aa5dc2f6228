/*
 * Form for a common patient's name, ID card number, phone, sex and default flag. init finds the
 * views and, when the launching intent carries a CommPatient extra, prefills them from it.
 * setListener routes the submit and back buttons to one click listener and keeps sexCode in step
 * with the sex radio group. With a network connection, submit sets defaultCode from the checkbox,
 * logs both codes and checks the fields in a fixed order, marking the first invalid field with an
 * error.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.IDUtil;

public class UpdateCommPatientActivity extends BaseActivity {
static final String TAG = UpdateCommPatientActivity.class.getSimpleName(); 
    /**呈送按钮*/
    private TextView submitView;
    /**回退*/
    private RelativeLayout backLayout;
    /**申请姓名，身份证号，手机号码*/
    EditText nameEdit,idCardEdit,phoneEdit;
    /**性别*/
    private RadioGroup sexGroup;
    private RadioButton maleButton,femaleButton;
    /**是否默认*/
    CheckBox defaultCheckBox;
    /**性别编码**/
    String sexCode = "1";
    /**
     * Becomes "1" if the default checkbox is checked at submit time, otherwise "0".
     */
    String defaultCode = "0";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_communication_patient);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    
    @Override
    public void init(Bundle savedInstanceState) {
        submitView = (TextView) findViewById(R.id.tv_submit);

        nameEdit = (EditText) findViewById(R.id.et_apply_inquiry_name);
        idCardEdit = (EditText) findViewById(R.id.et_apply_inquiry_idcard);
        phoneEdit = (EditText) findViewById(R.id.et_apply_inquiry_phone);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);

        sexGroup = (RadioGroup) findViewById(R.id.rg_apply_inquiry_sex);
        maleButton = (RadioButton) findViewById(R.id.rb_sex_boy);
        femaleButton = (RadioButton) findViewById(R.id.rb_sex_girl);

        defaultCheckBox = (CheckBox) findViewById(R.id.checkbox_default);

        Intent intent = getIntent();
        // Without this extra, every field keeps its layout state and the codes keep their initial
        // values.
        CommDoctorBodyListBean.ResultEntity commPatient = (CommDoctorBodyListBean.ResultEntity) intent.getSerializableExtra("CommPatient");
        if(commPatient != null){
            nameEdit.setText(commPatient.getUsername());
            idCardEdit.setText(commPatient.getIdcard());
            phoneEdit.setText(commPatient.getPhone());
            // The stored sex is compared with the literal strings 男 and 女. Any other value leaves
            // both buttons as the layout set them.
            if(commPatient.getUsersex().equals("男")){
                maleButton.setChecked(true);
            }else if(commPatient.getUsersex().equals("女")){
                femaleButton.setChecked(true);
            }

            // Only an isdefault of 1 checks the box.
            if(commPatient.getIsdefault()==1){
                defaultCheckBox.setChecked(true);
            }

        }
    }


    @Override
    public void setListener() {
        submitView.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches neither button leaves sexCode unchanged.
                if(checkedId == R.id.rb_sex_boy){
                    sexCode = "1";
                }else if(checkedId == R.id.rb_sex_girl){
                    sexCode = "0";
                }
            }
        });

    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_submit:
                    // Without a connection, submit does nothing further.
                    if(isNetConnectedWithHint()) {
                        // Recomputed on every submit, so toggling the box between submits takes
                        // effect.
                        if(defaultCheckBox.isChecked()){
                            defaultCode = "1";
                        }else{
                            defaultCode = "0";
                        }
                        DebugLog.debug(TAG,defaultCode);
                        DebugLog.debug(TAG,sexCode);
                        String name = nameEdit.getText().toString();
                        String phone = phoneEdit.getText().toString();
                        String ID_NO = idCardEdit.getText().toString();

                        // The checks are chained with else, so only the first failing field gets
                        // an error. For example, an empty name together with a bad phone marks
                        // just the name.
                        if (TextUtils.isEmpty(name)) {
                            nameEdit.setError(getResources().getString(R.string.name_universitydoctor_hint));
                        } else

                        if (TextUtils.isEmpty(ID_NO)) {
                            idCardEdit.setError(getResources().getString(R.string.id_card_Number_bind_new));

                        } else

                        if (!IDUtil.validateIdCard18(ID_NO)) {
                            idCardEdit.setError(getResources()
                                    .getString(R.string.id_card_Number_bind_new_error));

                        } else

                        if (TextUtils.isEmpty(phone)) {
                            phoneEdit.setError(getResources().getString(R.string.digits_bind_new));
                        } else

                        if (!IDUtil.isMobileNO(phone)) {
                            phoneEdit.setError(getResources().getString(R.string.bind_new_error_phone));
                        }
                    }
                    break;
                case R.id.rl_back:
                    // Back closes this activity.
                    UpdateCommPatientActivity.this.finish();
                    break;
            }
        }
    };

}
