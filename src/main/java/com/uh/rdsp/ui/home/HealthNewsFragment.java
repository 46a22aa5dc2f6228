/*
 * One page of the health news list for a single news type, built on the base recycler-view
 * fragment. newInstance stores the type id in the arguments, initView reads it back, and
 * onRefreshData requests the current page of that type and hands the items and total page count to
 * setData. Tapping an item opens HealthNewsDetaileActivity with the whole HealNewsBean as an
 * extra.
 */
package com.uh.rdsp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HealthNewsFragment extends BaseRecyViewFragment {

    // 资讯类型，由newInstance传入
    private int position;

    /**
     * The type id travels in the arguments bundle under "position", so it survives the fragment
     * being recreated by the system.
     */
    public static Fragment newInstance(int typeId) {
        HealthNewsFragment homeFragment = new HealthNewsFragment();
        Bundle args = new Bundle();
        args.putInt("position", typeId);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    public void initView() {
        // Requires creation through newInstance; a fragment built without arguments has no bundle
        // to read from here.
        position = getArguments().getInt("position");
        setEmptyView("暂无动态", R.drawable.watermark_dynamic);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<HealNewsBean>(R.layout.adapter_healthnews, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here position is the tapped row index, which shadows the news-type field of the same
        // name.
        HealNewsBean bean = ((HealNewsBean) adapter.getItem(position));
        if (bean != null) {
            Intent intent = new Intent(mContext, HealthNewsDetaileActivity.class);
            // The key "HealNewsBean" must match the one HealthNewsDetaileActivity.init reads.
            intent.putExtra("HealNewsBean", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshData() {

        // mCurrentPageNo and PAGESIZE choose the page, position chooses the news type, and the
        // last string names the columns the list asks the server for.
        String body = JSONObjectUtil.MyNewsItemFormBodyJson(mCurrentPageNo, MyConst.PAGESIZE, position,
                "creatorname,createtime,content,imagesurl,id,title,sourceurl");
        AgentClient.createService(InterfaceService.class).queryHealthInfoList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HealNewsBean>>(getActivity(), this) {

                    @Override
                    public void onSuccess(PageResult<HealNewsBean> response) {
                        bindPage(response);
                    }

                    private void bindPage(PageResult<HealNewsBean> result) {
                        // Passing the total page count lets the base class decide whether more
                        // pages can be loaded.
                        setData(result.getResult(), result.getTotalPageCount());
                    }
                });

    }

}
