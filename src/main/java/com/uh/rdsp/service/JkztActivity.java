/*
 * Shows the health-topic list page by page and opens a topic's detail screen on tap.
 * `BaseRecyViewActivity` drives loading through `onRefreshData` and tracks `mCurrentPageNo`. Each
 * row responds to two kinds of tap, on the whole row and on its bottom area, and both open the
 * same detail screen.
 */
package com.uh.rdsp.service;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.HealthSpecial;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JkztActivity extends BaseRecyViewActivity {


    @Override
    public void initView() {
        setMyActTitle("健康专题");
        setEmptyView("暂无健康专题", R.drawable.water_jkzt);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Registers `layout_bottom` as a clickable child view, so taps on it go to
        // `onListClildItemClick` rather than the row click.
        return new DataBindingAdapter<>(R.layout.adapter_jkzx, BR.item, R.id.layout_bottom);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到健康专题详情
        HealthSpecial hs = (HealthSpecial) adapter.getItem(position);
        // Every field the detail screen needs is taken from the tapped `HealthSpecial` item and
        // passed in the intent.
        startActivity(JkztDetailActivity.getIntent(appContext,
                hs.getId(), hs.getAppurl(), hs.getApppic(),
                hs.getTitle(), hs.getSecondtitle(), hs.getAppurl()
        ));
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the bottom area is handled; other child views registered later would be ignored.
        if (view.getId() == R.id.layout_bottom) {
            HealthSpecial hs = (HealthSpecial) adapter.getItem(position);
            startActivity(JkztDetailActivity.getIntent(appContext,
                    hs.getId(), hs.getAppurl(), hs.getApppic(),
                    hs.getTitle(), hs.getSecondtitle(), hs.getAppurl()
            ));
        }
    }

    @Override
    public void onRefreshData() {
        // 专题列表
        String jsonbody = JSONObjectUtil.JkztFormBodyJson(mCurrentPageNo,
                MyConst.PAGESIZE);

        AgentClient.createService(InterfaceService.class).queryHealthSubjectList(jsonbody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {
                    @Override
                    public void onSuccess(Object data) {
                        setSpecialList((PageResult<HealthSpecial>) data);
                    }

                    public void setSpecialList(PageResult<HealthSpecial> data){
                        // Passing the total page count lets the base class know when to stop
                        // asking for more topics.
                        setData(data.getResult(), data.getTotalPageCount());
                    }
                });
    }
}
