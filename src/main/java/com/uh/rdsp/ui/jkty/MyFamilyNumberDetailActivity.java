/*
 * Detail page for one family member, who arrives in the intent. It fetches that member's detail
 * from the server by userid and fills the header views. Its buttons open the relation editor for a
 * result, the health file and the visit records. memberDetail stays null until the first response,
 * so the buttons that need it do nothing before then. Returning from the editor stores any area
 * name the editor sent back and fetches the detail again.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.healthfile.HealthFileMainActivity;
import com.uh.rdsp.ui.healthfile.JiuZhenJiLuActivity;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 家庭成员信息详情页
 */
public class MyFamilyNumberDetailActivity extends BaseActivity {
    /**
     * familyMember comes from the intent and supplies the title name and the userid for the
     * request; memberDetail holds the server's answer.
     */
    private FamilyMember familyMember;
    /**
     * This keeps the last non-empty area returned by the editor across later results.
     */
    private String areaName;
    private FamilyMember memberDetail;
    @BindView(R.id.activity_my_family_number_detail_head)
    ImageView mIvHead;
    @BindView(R.id.activity_my_family_number_detail_name)
    TextView mTvName;
    @BindView(R.id.activity_my_family_number_detail_type)
    TextView mTvType;
    @BindView(R.id.activity_my_family_number_detail_head_age)
    TextView mTvAge;
    @BindView(R.id.activity_my_family_number_detail_shequ)
    TextView mTvSheQu;
    @BindView(R.id.activity_my_family_number_detail_head_area)
    TextView marea;
    @BindView(R.id.activity_my_family_number_detail_shequ_layout)
    LinearLayout mLayoutSheQu;
    private DisplayImageOptions displayOptions;

    public static Intent callIntent(Context context, FamilyMember member) {
        Intent intent = new Intent(context, MyFamilyNumberDetailActivity.class);
        // The extra key must match the one init reads back.
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctorFamilyNumber", member);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_family_number_detail);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        familyMember = getIntent().getParcelableExtra("com.uh.jiankangtaiyuan.home.familydoctorFamilyNumber");
        setMyActTitle(getString(R.string.activity_my_family_number_detail_title, familyMember.getUsername()));

        // The user_logo placeholder shows while loading, for an empty URI and on failure. Images
        // are cached in memory and on disk, and RGB_565 uses 2 bytes per pixel instead of the 4
        // that ARGB_8888 uses.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_logo)
                .showImageForEmptyUri(R.drawable.user_logo).showImageOnFail(R.drawable.user_logo).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        fetchMemberDetail();
    }

    @OnClick(R.id.activity_my_family_number_detail_xiaoxi)
    public void tuWenClick() {

    }


    @OnClick(R.id.activity_my_family_number_detail_shanchu)
    public void updateMsg() {
        // Taps before the first detail response arrives are ignored.
        if (memberDetail == null) {
            return;
        }
        // Request code 0 matches the check in onActivityResult.
        startActivityForResult(UpdateFamilyRelationActivity.callIntent(activity, memberDetail.getUserid()), 0);
    }

    @OnClick(R.id.activity_my_family_number_detail_dangan)
    public void dangAnClick() {
        startActivity(HealthFileMainActivity.callIntent(activity));
    }

    @OnClick(R.id.activity_my_family_number_detail_jiuzhenjilu)
    public void jiuZhenJiLuClick() {
        if (memberDetail == null) {
            return;
        }
        startActivity(JiuZhenJiLuActivity.callIntent(activity, memberDetail.getUserid(), ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The stored area changes only when the result carries a non-empty tv_area; otherwise the
        // earlier value is kept.
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("tv_area"))) {
            areaName = data.getStringExtra("tv_area");
        }
        // The update page changes the relation too, so the detail is fetched again either way.
        fetchMemberDetail();
        super.onActivityResult(requestCode, resultCode, data);
        // This applies to any result for request 0, whatever its resultCode. Since the fetch above
        // is asynchronous, its response later overwrites marea with the city plus the country.
        if (requestCode == 0 && !TextUtils.isEmpty(areaName)) {
            marea.setText(areaName);
        }

    }

    private void fetchMemberDetail() {
        // When offline, nothing is requested and no hint is shown.
        if (isNetConnected()) {
            requestMemberDetail();
        }
    }

    private void requestMemberDetail() {
        JsonObject object = new JsonObject();
        object.addProperty("userid", familyMember.getUserid());
        HealthClient.createService(InterfaceService.class).queryFamilyMemberDetail(object.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(MyFamilyNumberDetailActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        FamilyMember member = (FamilyMember) o;
                        bindMemberDetail(member);
                    }

                    public void bindMemberDetail(FamilyMember member) {
                        memberDetail = member;
                        // The head image URL is loaded with the placeholders and cache settings
                        // from init.
                        ImageLoader.getInstance().displayImage(memberDetail.getHead(), mIvHead, displayOptions);
                        mTvName.setText(memberDetail.getUsername());
                        mTvType.setText(memberDetail.getUserelation());

                        String sex = null;
                        // A usersex of "1" maps to 男 and "2" maps to 女.
                        if ("1".equals(memberDetail.getUsersex())) {
                            sex = "男";
                        } else if ("2".equals(memberDetail.getUsersex())) {
                            sex = "女";
                        }

                        // For example, age 30 with usersex "1" gives "30岁", a divider, "男" and a
                        // trailing divider.
                        mTvAge.setText(memberDetail.getAge() + "岁" + getString(R.string.common_vertical_divider_line) + sex + getString(R.string.common_vertical_divider_line));
                        marea.setText(memberDetail.getAddrcity() + memberDetail.getAddrcountry());
                        // The community layout is shown in both branches. An empty hospital name
                        // puts the "（未认证）" marker after the prefix in place of the name.
                        if (!TextUtils.isEmpty(memberDetail.getHospitalname())) {
                            ViewUtil.showView(mLayoutSheQu);
                            String s = memberDetail.getHospitalname();
                            mTvSheQu.setText(getString(R.string.activity_my_family_number_detail_1) + s);
                        } else {
                            ViewUtil.showView(mLayoutSheQu);
                            mTvSheQu.setText(getString(R.string.activity_my_family_number_detail_1) + "（未认证）");
                        }
                    }
                });
    }
}
