/*
 * Shows one hospital's header (picture, name, address, phone) and a tabbed pager with its
 * departments, its introduction and, when it has branches, its branch list. startAty passes the
 * id, name and source in the intent, and init sets the title and calls loadHospital when the id is
 * non-empty. The header, the tab titles and the pager are all set up inside the success callback,
 * so the pager is created only after hospital is assigned. The call icon asks for confirmation
 * before dialing the loaded number.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.bookingbean.HospitalResult;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.CallUtil;
import com.uh.rdsp.util.ImageUtil;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.WrapContentHeightViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HospitalDetailNewActivity extends BaseActivity {
    /**
     * Stays null until loadHospital succeeds; the call handler checks it, and the pager fragments
     * read it.
     */
    private HospitalResult.HospitalResultBean hospital;
    @BindView(R.id.activity_hospitaldetail_new_top_img)
    ImageView mHospitalImg;

    @BindView(R.id.activity_hospitaldetail_new_top_name)
    TextView mHospitalName;

    @BindView(R.id.activity_hospitaldetail_new_top_address)
    TextView mHospitalAddress;

    @BindView(R.id.activity_hospitaldetail_new_top_tel)
    TextView mHospitalTel;

    @BindView(R.id.icon_call)
    ImageView iconCall;

    @BindView(R.id.tabLayout)
    protected TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    protected WrapContentHeightViewPager mViewPager;

    private HospitalPagerAdapter pagerAdapter;

    /**
     * Two titles by default; loadHospital may swap in a three-title array, and getCount and
     * getPageTitle both read this field.
     */
    private String[] tabTitles = {"机构科室", "机构介绍"};

    private String hospitalId;
    private String hospitalName;
    private String fromSource;

    public static void startAty(Context context, String hospitalId, String hospitalname, String from) {
        Intent it = new Intent(context, HospitalDetailNewActivity.class);
        it.putExtra("hospitalId", hospitalId);
        it.putExtra("hospitalName", hospitalname);
        it.putExtra("from", from);
        context.startActivity(it);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_hospitaldetail_new_top);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        fromSource = getIntent().getStringExtra("from");
        setMyActTitle(hospitalName);

        // With an empty id no request is made, so the header stays blank and no tabs are built.
        if (!TextUtils.isEmpty(hospitalId)) {
            loadHospital(hospitalId);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.icon_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the load completes, or after it failed, only shows a hint.
                if (hospital == null) {
                    UIUtil.showToast(activity, "没有获取到医院电话信息!");
                    return;
                }

                String phone = "";
                String telePhoneString = hospital.getTelephoneno();
                // Only numbers of 1 to 12 characters are dialed. An empty or longer number returns
                // with no message; a 12-character number such as "029-12345678" is accepted.
                if (!TextUtils.isEmpty(telePhoneString) && telePhoneString.length() <= 12) {
                    phone = telePhoneString;
                } else {
                    return;
                }

                // phone is reassigned above, so it is copied into a final local that the anonymous
                // click listener can use.
                final String finalPhone = phone;
                AlertDialog dialog = new AlertDialog(activity).builder().setTitle("提示").setMsg("确认拨号吗？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallUtil.dialTel(activity, finalPhone);
                            }
                        }).setNegativeButton("取消");
                dialog.show();
            }
        });
    }

    private void loadHospital(String hospitalId) {
        String json = JSONObjectUtil.BookIngHospitalkFormBodyJson_From_id(hospitalId);
        AgentClient.createService(InterfaceService.class).queryForHosById(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(HospitalDetailNewActivity.this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        HospitalResult hospitalResult = new Gson().fromJson(result, HospitalResult.class);
                        if (hospitalResult != null && hospitalResult.getResult() != null) {
                            hospital = hospitalResult.getResult();
                            Glide.with(activity).load(hospital.getPictureurl()).apply(ImageUtil.getOption())
                                    .into(mHospitalImg);
                            mHospitalAddress.setText(hospital.getAddress());
                            mHospitalName.setText(hospital.getHospitalname());
                            mHospitalTel.setText(hospital.getTelephoneno());
                            // A non-empty branch list adds a third tab; getChildlist must not
                            // return null here.
                            if (!hospital.getChildlist().isEmpty()) {
                                tabTitles = new String[]{"机构科室", "机构介绍", "全部院区"};
                            }
                            // Without a phone number the call icon is hidden.
                            if(TextUtils.isEmpty(hospital.getTelephoneno())){
                                ViewUtil.hideView(iconCall, true);
                            }
                            // The adapter is created after tabTitles is final, so getCount returns
                            // the right number of tabs.
                            pagerAdapter = new HospitalPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(pagerAdapter);
                            // Setting the offscreen limit to the tab count keeps every page alive;
                            // with three tabs the limit is 3.
                            mViewPager.setOffscreenPageLimit(tabTitles.length);
                            mViewPager.setCurrentItem(0);
                            mTabLayout.setupWithViewPager(mViewPager);

                            // setupWithViewPager creates the tabs from the adapter, and this loop
                            // sets each tab's text from tabTitles again.
                            for (int i = 0; i < tabTitles.length; i++) {
                                mTabLayout.getTabAt(i).setText(tabTitles[i]);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        UIUtil.showToast(activity, message);
                    }
                });
    }

    class HospitalPagerAdapter extends FragmentPagerAdapter {

        public HospitalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 2 is reached only when the three-title array is in use, because getCount
            // never exceeds tabTitles.length.
            if (position == 0) {
                return FragmentDeptList.newInstance(1, hospitalId);
            } else if (position == 1) {
                return FragmentHosIntro.newInstance(hospital);
            } else if (position == 2) {
                return FragmentBranchHosList.newInstance(hospital.getChildlist());
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
