/*
 * Builds the personal center screen: a menu of rows made from a fixed list, and a header with
 * avatar, name and masked ID card. The header is filled from shared preferences on every resume.
 * Each menu row uses its MyMenuBean id as its view id, and onClick switches on that id to open the
 * matching screen or router path. Billing, booking history, reports and prescriptions each have
 * their own click methods. Back presses are handed to the parent activity.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.campusapp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.MyMenuBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.medicalcard.MedicalCardListActivity;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.ui.booking.doctor.MyDoctorEvaluationActivity;
import com.uh.rdsp.ui.bookingorder.MyBookingOrderActivity;
import com.uh.rdsp.ui.insurance.InsuranceBoxActivity;
import com.uh.rdsp.ui.jkty.MyFamilyNumberActivity;
import com.uh.rdsp.ui.pay.PayBillingActivity;

import java.util.ArrayList;
import java.util.List;

public class MySelfActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_my_avatar_iv)
    ImageView mAvatarIV;
    @BindView(R.id.activity_my_name_tv)
    TextView mUserNameTV;
    @BindView(R.id.activity_my_identity_card_tv)
    TextView mUserIdentityCardTV;
    @BindView(R.id.ll_my_menu)
    LinearLayout mLLMenu;

    LinearLayout.LayoutParams layoutParams;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initMenu();
    }

    /**
     * Rows appear in list order; the first constructor argument becomes the row's view id matched
     * in onClick, and the last one sets the gap above the row.
     */
    private void initMenu() {
        List<MyMenuBean> menuBeans = new ArrayList<>();
        menuBeans.add(new MyMenuBean(0, R.drawable.icon_my_cyjzr, "我的就诊人", 26));
        menuBeans.add(new MyMenuBean(1, R.drawable.icon_my_medcial_card, "我的就诊卡", 3));
        menuBeans.add(new MyMenuBean(2, R.drawable.icon_family_doctor,"家庭医生",26));
        menuBeans.add(new MyMenuBean(20, R.drawable.icon_insurance_box, "保险盒子", 3));
        menuBeans.add(new MyMenuBean(4, R.drawable.icon_consultation_record, "我的咨询记录", 26));
        menuBeans.add(new MyMenuBean(5, R.drawable.icon_evaluate, "我的就医评价", 3));
        menuBeans.add(new MyMenuBean(6, R.drawable.icon_my_follow, "关注", 26));
        menuBeans.add(new MyMenuBean(7, R.drawable.icon_my_favorites, "收藏", 3));
        menuBeans.add(new MyMenuBean(8, R.drawable.icon_invite_friend, "邀请好友", 26));
        mLLMenu.removeAllViews();
        for (MyMenuBean menu : menuBeans) {
            // Inflating with a null parent drops the layout params from the row XML, so they are
            // set by hand below.
            View row = getLayoutInflater().inflate(R.layout.row_my_self, null, false);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDividerHeight becomes the top margin, so some rows get a larger gap above them
            // (26) and others a smaller one (3).
            layoutParams.setMargins(0, menu.getDividerHeight(), 0, 0);
            row.setLayoutParams(layoutParams);
            TextView tv_title = row.findViewById(R.id.tv_title);
            tv_title.setText(menu.getMenuName());
            tv_title.setCompoundDrawablesWithIntrinsicBounds(menu.getIcon(), 0, R.drawable.mm_submenu, 0);

            mLLMenu.addView(row);
            // These small ids only need to be unique among the menu rows, since onClick is only
            // registered on the rows this loop builds.
            row.setId(menu.getId());
            row.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on each resume so edits made on other screens show when the user comes back; a
        // missing key reads as an empty string.
        String photoUrl = mSharedPrefUtil.getString("headimg", "");
        String name = mSharedPrefUtil.getString("username", "");
        String idCard = mSharedPrefUtil.getString("idcard", "");

        if (!TextUtils.isEmpty(photoUrl)) {
            Glide.with(activity)
                    .load(photoUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_mycenter_head_1028)
                            .error(R.drawable.icon_mycenter_head_1028))
                    .into(mAvatarIV);
        } else {
            mAvatarIV.setImageResource(R.drawable.icon_mycenter_head_1028);
        }
        if (TextUtils.isEmpty(name)) {
            mUserNameTV.setText("");
        } else {
            mUserNameTV.setText(name);
        }
        // Values shorter than 18 characters are hidden completely; longer ones keep the first six
        // characters and everything from index 17 on, e.g. "123456789012345678" becomes
        // "123456***********8".
        if (TextUtils.isEmpty(idCard) || idCard.length() < 18) {
            mUserIdentityCardTV.setText("******************");
        } else {
            idCard = idCard.substring(0, 6) + "*********" + "**" + idCard.substring(17);
            mUserIdentityCardTV.setText(getString(R.string.my_center_person_identity_card, idCard));
        }
    }

    public void onSettingClick(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void onMyInfoClick(View view) {
        startActivity(new Intent(this, MyInfoActivity1_5.class));
    }

    public void onMyBillingClick(View view) {
        startActivity(PayBillingActivity.class);
    }

    public void onMyBookingHistoryClick(View view) {
        startActivity(MyBookingOrderActivity.class);
    }

    /**
     * The user id is passed as the record id and jkdaid is empty, so the report page gets the user
     * id as its fifth parameter.
     */
    public void onMyInspectionReportClick(View view) {
        MyInspectionResportActivity.startAct(
                this,
                "https://m.health-app.example/appchecks/tocheckindex_new",
                BaseDataInfoUtil.getUserId(this),
                "");
    }

    public void onMyPrescriptionRecordClick(View view) {
        startActivity(MyPrescriptionActivity.class);
    }

    @Override
    public void onBackPressed() {
        // This screen must run inside a parent activity; back handling is left to that parent.
        getParent().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The cases match the ids set on rows in initMenu; an id with no case does nothing.
        switch (view.getId()) {
            case 0: //我的就诊人
                MyFamilyNumberActivity.startAty(this);
                break;
            case 1: //我的就诊卡
                startActivity(MedicalCardListActivity.class);
                break;
            case 2: //家庭医生
                Router.open("activity://health.sx/doctor/family");
                break;
            case 3:
                Router.open("activity://health.sx/health/main/1");
                break;
            case 4: //我的咨询记录
                startActivity(MyConRecordActivity.getIntent(appContext));
                break;
            case 5: //我的就医评价
                MyDoctorEvaluationActivity.startAct(activity);
                break;
            case 6:
                startActivity(MyDoctorActivity.class);
                break;
            case 7:
                startActivity(MyFavoritesActivity.class);
                break;
            case 8:
                startActivity(InviteFriendActivity.class);
                break;
            case 20:
                startActivity(InsuranceBoxActivity.class);
                break;
        }
    }
}
