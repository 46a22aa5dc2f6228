/*
 * Shows one of three states of a family doctor screen, chosen by the flag given to newInstance,
 * and makes its main button act on that state. Flag 0 offers choosing another area and flag 1
 * leads to signing up. Flag 2 offers a return to the signed area through a confirm dialog, which
 * stores the area id before reopening the family doctor route.
 */
package com.uh.rdsp.ui.jkty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;

import com.uh.rdsp.R;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.home.LocationSwitchActivity;
import com.uh.rdsp.view.AlertDialog;

public class FragmentNoSignDoctor extends BaseFragment {

    @BindView(R.id.act_my_family_doctor_new_top_go_qian_yue)
    Button mGoQianYue;
    @BindView(R.id.tv_no_sign_tips)
    TextView mTvNoSignTips;

    private int flag = 1;
    private String areaId;
    private String areaName;

    /**
     * Create the fragment only through this method: init reads all three arguments from the
     * bundle, and without it getArguments returns null.
     */
    public static FragmentNoSignDoctor newInstance(int flag,String areaId,String areaName){
        FragmentNoSignDoctor fragment = new FragmentNoSignDoctor();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("areaId",areaId);
        args.putString("areaName",areaName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_sign_doctor,container,false);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        // A missing flag reads as 0, not as the field's default of 1.
        flag = getArguments().getInt("flag");
        areaId = getArguments().getString("areaId");
        areaName = getArguments().getString("areaName");

        // Flag 1 keeps the text from the layout. Flags 0 and 2 replace both the tip and the button
        // label, and flag 2 names the signed area.
        if(flag == 0){
            mTvNoSignTips.setText("您访问的地区家庭医生签约服务正在建设中……");
            mGoQianYue.setText("选择地区");
        }else if(flag == 2){
            mTvNoSignTips.setText(String.format("您已在%s完成家庭医生签约服务，现在就去联系您的家庭医生", areaName));
            mGoQianYue.setText("联系我的家庭医生");
        }
    }


    @OnClick(R.id.act_my_family_doctor_new_top_go_qian_yue)
    public void onSignClick(){
        switch (flag){
            case 0:
                startActivity(LocationSwitchActivity.getIntent(getActivity()));
                // Only the area choice closes this screen before switching; the sign-up case keeps
                // it on the back stack.
                getActivity().finish();
                break;
            case 1:
                startActivity(FamilyDoctorSignActivity.callIntent(getActivity()));
                break;
            case 2:
                showReturnDialog();
                break;
        }
    }

    @OnClick(R.id.act_my_family_doctor_new_top_more)
    public void onShowMoreClick() {
        MoreFamilyDoctorServiceActivity.startAty(getActivity());
    }

    private void showReturnDialog(){
        new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg(String.format("您现在确认要返回%s吗？", areaName))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commit writes synchronously, so the area id is stored before the route
                        // is opened and this screen finishes.
                        mSharedPrefUtil.putString("areaid",areaId).commit();
                        Router.open("activity://health.sx/doctor/family");
                        getActivity().finish();
                    }
                })
                .setNegativeButton("取消")
                .show();
    }
}
