/*
 * Shows one hospital's name, picture, address, phone, traffic lines and description. init takes
 * the hospital from the first intent extra present, checking the doctor entry, then the favorite
 * entry, then the hospital bean. It shows the name and picture at once, then requests the hospital
 * by id and fills the remaining text views from the reply. collect posts a favorite for the stored
 * user and hospitalId, and sets collected when the server answers code "1". Both requests are
 * added to absTaskList before they execute.
 */
package com.uh.rdsp.home.booking.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HospitalMian;
import com.uh.rdsp.bean.bookingbean.DocDetailWorkDateResult;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.bean.homebean.bookingbean.HosResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HospitalDetailActivity extends BaseActivity {
/*
 * 成员变量
 */

    static final String TAG = HospitalDetailActivity.class.getSimpleName();// 本类名称
    ImageView pictureView;
    TextView addressText;
    TextView trafficText;
    TextView phoneText;
    TextView infoText;
    private TextView nameText;
    private String pictureUrl;
    private String hospitalId;
    /**
     * Becomes true only after a collect reply with code "1"; nothing here sets it back.
     */
    boolean collected = false;

    /**
     * These three are read from the intent in init; when more than one is present, doctorInfo wins
     * over favoriteHospital, which wins over hospitalBean.
     */
    private DocDetailWorkDateResult.DoctorinfoEntity doctorInfo;
    private HospitalMian.HospitalListBean favoriteHospital;
    private HosResultBean.HosBean hospitalBean;

/*
 * 构造方法
 */

    /**
     * 获取启动Intent
     *
     * @param context Context
     * @return Intent
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        // Every extra of the given bundle is copied onto the intent, so callers supply keys such
        // as "doc", "favoriteshispital" or "HospitalDepartMentActivity1_5HospitalMsg".
        Intent intent = new Intent(context, HospitalDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

/*
 * 外部接口
 */

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_hospital_detail);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.hospital_detail_str1));
        addressText = (TextView) findViewById(R.id.txt_address);
        phoneText = (TextView) findViewById(R.id.txt_phone);
        trafficText = (TextView) findViewById(R.id.txt_traffic);
        infoText = (TextView) findViewById(R.id.txt_info);
        pictureView = (ImageView) findViewById(R.id.iv_picture);
        nameText = (TextView) findViewById(R.id.txt_name);

        favoriteHospital = (HospitalMian.HospitalListBean) getIntent().getSerializableExtra("favoriteshispital");
        doctorInfo = (DocDetailWorkDateResult.DoctorinfoEntity) getIntent().getSerializableExtra("doc");
        hospitalBean = (HosResultBean.HosBean) getIntent().getSerializableExtra("HospitalDepartMentActivity1_5HospitalMsg");

        // With none of the three extras present, hospitalId and pictureUrl stay null for the image
        // load and the request below.
        if (null != doctorInfo) {
            // Concatenating with an empty string turns the doctor's hospital id into text,
            // whatever its type.
            hospitalId = "" + doctorInfo.getHospitaluid();
            nameText.setText(doctorInfo.getHospitalname());
            pictureUrl = doctorInfo.getPictureurl();
        } else if (null != favoriteHospital) {
            hospitalId = favoriteHospital.getId();
            nameText.setText(favoriteHospital.getHospitalname());
            pictureUrl = favoriteHospital.getPictureurl();
        } else if (null != hospitalBean) {
            hospitalId = hospitalBean.getId();
            pictureUrl = hospitalBean.getPictureurl();
            nameText.setText(hospitalBean.getHospitalname());
        }

        // Shows the picture known from the extra right away; the reply may replace it with the
        // server's picture.
        ImageLoader.getInstance().displayImage(pictureUrl, pictureView);

        // Without a network the address, phone, traffic and info views stay empty; only the name
        // and picture from the extra are shown.
        if (isNetConnectedWithHint()) {
            absBaseTask = new AbsBaseTask(HospitalDetailActivity.this,
                    JSONObjectUtil.BookIngHospitalkFormBodyJson_From_id(hospitalId), "https://booking.example/Agent_User/app/harsHospitalinfo/queryForHosById", true) {
                @Override
                protected void onResponse(String jsonString) throws Exception {

                    try {
                        // The code is only logged; the views are filled from the Gson parse
                        // whatever its value.
                        JSONObject jo = (JSONObject) new JSONTokener(jsonString).nextValue();
                        String code = jo.getString("code");
                        DebugLog.debug(TAG, code);

                        HospitalResult result = new Gson().fromJson(jsonString, HospitalResult.class);
                        DebugLog.debug(TAG, result.getCode() + "");
                        addressText.setText(result.getResult().getAddress());
                        phoneText.setText(result.getResult().getTelephoneno());
                        trafficText.setText(result.getResult().getTrafficlines());
                        infoText.setText(result.getResult().getInfo());
                        ImageLoader.getInstance().displayImage(result.getResult().getPictureurl(), pictureView, ImageUtil.getOption());
                    } catch (Exception e) {
                        // Malformed JSON, a missing code or a null result ends up here, leaving
                        // the text views as they were.
                        e.printStackTrace();
                    }
                    // Runs after the try, whether or not the reply was usable.
                    HospitalDetailActivity.this.stop();

                }

            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
        // Runs right after the request starts, without waiting for its reply.
        new LoginUtil(this).isLogin();
    }
    @Override
    public void setListener() {
    }

    /**
     * 收藏医院
     */
    private void collect() {
        absBaseTask = new AbsBaseTask(HospitalDetailActivity.this,
                JSONObjectUtil.Collect_BodyJson(mSharedPrefUtil.getString("userid", null), hospitalId, "1"),
                "https://booking.example/Agent_User/app/collect/addCollect", false) {
            @Override
            protected void onResponse(String jsonString) throws Exception {
                try {
                    JSONObject jo = (JSONObject) new JSONTokener(jsonString).nextValue();
                    String code = jo.getString("code");
                    // getString throws when code or result is missing; the catch below absorbs
                    // that, and no toast is shown.
                    String result = jo.getString("result");


                    DebugLog.debug(TAG, code);

                    // Both branches toast the server's result text; only code "1" marks the
                    // hospital as collected.
                    if (code.equals("1")) {
                        UIUtil.showToast(HospitalDetailActivity.this, result);
                        collected = true;
                    } else {
                        UIUtil.showToast(HospitalDetailActivity.this, result);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        absTaskList.add(absBaseTask);
        absBaseTask.execute();

    }

}
