/*
 * Shows one doctor's profile, fetched from the server by the id passed in the launching intent's
 * "id" extra. `init` looks up the text views and the round head image. When the network is
 * available, it posts a JSON body built from that id to the doctor query endpoint. On a response
 * whose "code" is "1", Gson parses the reply into `DoctorDetaileResult` and its fields fill the
 * views. Any other code is parsed as `FailBody` and its message is shown as a toast.
 */
package com.uh.rdsp.home.booking.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.bookingbean.DoctorDetaileResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.CircleImageView;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DoctorIntroduceActivity extends BaseActivity{
    final static String TAG = DoctorIntroduceActivity.class.getSimpleName();
    private String doctorId;

    TextView skill ;
    TextView doctorResume ;
    TextView deptName ;
    TextView hospitalName ;
    TextView doctorName ;
    TextView doctorRank ;
    CircleImageView doctorHead ;

    @Override
    protected void setContentView() {
        setContentView(R.layout.doctor_introduce_layout);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The id may be null if the caller left out the "id" extra; it is passed unchanged into
        // the request body.
        doctorId = getIntent().getStringExtra("id");
        skill = (TextView) findViewById(R.id.skill);
        doctorResume = (TextView) findViewById(R.id.doctorResume);
        deptName = (TextView) findViewById(R.id.deptName);
        hospitalName = (TextView) findViewById(R.id.hospitalName);
        doctorName = (TextView) findViewById(R.id.doctorName);
        doctorRank = (TextView) findViewById(R.id.doctorRank);
        doctorHead = (CircleImageView) findViewById(R.id.doctorHead);
        // Without a connection no request is made, and the views keep their layout defaults.
        if (isNetConnectedWithHint()) {
            stop();
            String bodyJson = JSONObjectUtil.BookIngDoctorFormBodyJson_From_id(doctorId);
            absBaseTask = new AbsBaseTask(activity, bodyJson,
                    "https://api.booking.example/Agent_User/app/doctorwork/queryForDoctorById", false) {
                @Override
                protected void onResponse(String result) throws Exception {
                    // The reply must be a JSON object at top level; any other value makes this
                    // cast throw inside `onResponse`.
                    JSONObject jsonObject = (JSONObject) new JSONTokener(result).nextValue();
                    String cdoe = jsonObject.getString("code");
                    DebugLog.debug(TAG, cdoe);
                    // The code is compared as a string, so only an exact "1" counts as success and
                    // fills the views.
                    if (cdoe.equals("1")) {
                        Gson gson = new Gson();
                        DoctorDetaileResult doctorDetaileResult = gson.fromJson(result, DoctorDetaileResult.class);
                        DebugLog.debug(TAG, "" + doctorDetaileResult.getCode());
                        skill.setText(doctorDetaileResult.getResult().getSkill());
                        doctorResume.setText(doctorDetaileResult.getResult().getDoctorresume());
                        hospitalName.setText(doctorDetaileResult.getResult().getHospitalname());
                        deptName.setText(doctorDetaileResult.getResult().getDeptname());
                        doctorName.setText(doctorDetaileResult.getResult().getDoctorname());
                        doctorRank.setText(doctorDetaileResult.getResult().getDoctorrank());
                        // The head is loaded only for a non-empty picture URL, so a doctor without
                        // a picture keeps the layout's image.
                        if (!TextUtils.isEmpty(doctorDetaileResult.getResult().getPictureurl()))
                            ImageLoader.getInstance().displayImage(doctorDetaileResult.getResult().getPictureurl(),
                                    doctorHead);


                    } else {
                        Gson gson1 = new Gson();
                        // On failure the same raw reply is parsed a second time, now into
                        // `FailBody`, just to get the message for the toast.
                        FailBody parpareBean = gson1.fromJson(result, FailBody.class);
                        UIUtil.showToast(activity,parpareBean.getMsg());
                    }
                }
            };
            // The task is kept in `absTaskList` as well as started, so the base activity's task
            // list can track it.
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    /**
     * Closes this screen. The `View` parameter lets it act as a click handler.
     */
    public void cancleClick(View view) {
        finish();
    }
}
