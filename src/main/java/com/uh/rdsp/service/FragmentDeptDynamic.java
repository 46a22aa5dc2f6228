/*
 * Lists department news in one of two modes, chosen by whether a department id was passed in.
 * Without an id, it fetches the key-department notice list in one request and turns off load-more.
 * With an id, it fetches that department's doctor news page by page through `mCurrentPageNo`. A
 * tap opens either a news detail or an expert forum post, depending on the item's `ctype`.
 */
package com.uh.rdsp.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.DeptDynamicAdapter;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.DoctorDynamicDetailActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentDeptDynamic extends BaseRecyViewFragment {

    /**
     * Null or empty selects the key-department notice mode.
     */
    private String deptId;//科室id

    /**
     * Creates the fragment without arguments, which puts it in notice mode.
     */
    public static FragmentDeptDynamic newInstance() {
        return new FragmentDeptDynamic();
    }

    public static FragmentDeptDynamic newInstance(String deptId) {
        FragmentDeptDynamic fragment = new FragmentDeptDynamic();
        Bundle bundle = new Bundle();
        bundle.putString("deptId", deptId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Arguments are absent when the fragment was made by the no-argument `newInstance`.
        if (getArguments() != null) {
            deptId = getArguments().getString("deptId");
        }

        setEmptyView("暂无科室动态", R.drawable.watermark_dynamic);
        // Notice mode loads the whole list in one request, so there are no further pages to ask
        // for.
        if (TextUtils.isEmpty(deptId))      //没科室id 不可加载更多
            mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DeptDynamicAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // `getItem` can return null for a position outside the data, so the null check prevents a
        // crash on such a tap.
        DoctorDynamicBean.ResultEntity.ResultEntityBean dynamic = (DoctorDynamicBean.ResultEntity.ResultEntityBean) adapter.getItem(position);
        if (dynamic == null)
            return;
        int ctype = dynamic.getCtype();
        // A `ctype` of 0 opens the news detail by id, and 1 opens the forum post by `fid`. Any
        // other value is ignored.
        if (ctype == 0) {
            startActivity(DoctorDynamicDetailActivity.callIntentFromTeSeKeShi(getActivity(),
                    String.valueOf(dynamic.getId())));
        } else if (ctype == 1) {
            ExpertForumDetailActivity.startAty(getActivity(), dynamic.getFid());
        }
    }

    @Override
    public void onRefreshData() {
        // Stops here when there is no network, so no request is sent.
        if (!isNetConnectedWithHint())
            return;

        if (TextUtils.isEmpty(deptId)) {
            //重点科室接口获取科室动态
            JsonObject jsonObject = new JsonObject();
            // The notice list request sends an empty JSON object as its body.
            AgentClient.createService(InterfaceService.class).queryZoneNoticeList(jsonObject.toString())
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RespSubscriber(getActivity()) {
                        @Override
                        public void onSuccess(Object data) {
                            setDynamicList((List<DoctorDynamicBean.ResultEntity.ResultEntityBean>) data);
                        }

                        public void setDynamicList(List<DoctorDynamicBean.ResultEntity.ResultEntityBean> data) {
                            // The full list is delivered at once with no page count, matching
                            // load-more being switched off in this mode.
                            setData(data, -1);
                        }
                    });

        } else {
            //专科服务页 获取科室动态
            String jsonbody = JSONObjectUtil.deptDynamicformJson(BaseDataInfoUtil.getUserId(getActivity()), null, null, null, null, null,
                    deptId, mCurrentPageNo, MyConst.PAGESIZE);

            AgentClient.createService(InterfaceService.class).doctorDynamic(jsonbody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(getActivity(), false, this) {
                        @Override
                        public void onSuccess(JsonObject object) {
                            DoctorDynamicBean dynamicBean = new Gson().fromJson(object, DoctorDynamicBean.class);
                            // The total page count is passed so the base class can tell when the
                            // department's news runs out.
                            setData(dynamicBean.getResult().getResult(), dynamicBean.getResult().getTotalPageCount());
                        }
                    });
        }
    }
}
