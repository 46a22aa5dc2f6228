/*
 * Shows the user's favorited health news as a paged list, built on the shared recycler-view
 * activity base. onRefreshData builds a JSON body from the stored user id, the current page number
 * and the page size, then sends it through the REST service on an IO thread. The returned page and
 * its total page count go back to the base class on the main thread. Tapping a row opens the news
 * detail screen with that item attached.
 */
package com.uh.rdsp.mycenter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.home.HealthNewsDetaileActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我收藏的资讯
 */
public class MyFavoritesActivity extends BaseRecyViewActivity {
    @Override
    public void initView() {
        setMyActTitle(getString(R.string.my_favorites));
        setEmptyView("收藏资讯后，就可以到这里查看咯~", R.drawable.watermark_collect);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row binds a HealNewsBean to the adapter_healthnews layout through its item
        // variable.
        return new DataBindingAdapter<HealNewsBean>(R.layout.adapter_healthnews, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mIntent = new Intent(this, HealthNewsDetaileActivity.class);
        // The cast holds because the adapter only stores HealNewsBean items; the receiving screen
        // must read the same extra key.
        mIntent.putExtra("HealNewsBean", (HealNewsBean) adapter.getItem(position));
        startActivity(mIntent);
    }

    @Override
    public void onRefreshData() {
        // Without a connection no request is sent and the list keeps its current contents.
        if (!isNetConnectedWithHint())
            return;
        // If no userid is stored, null goes into the request body.
        String params = JSONObjectUtil.MyNewsFavoritesBodyJson(mSharedPrefUtil.getString("userid", null), mCurrentPageNo, MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .queryCollectConsult(params)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HealNewsBean>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<HealNewsBean> result) {
                        setPageResult(result);
                    }

                    public void setPageResult(PageResult<HealNewsBean> result) {
                        // Hands the page's items and the total page count to the base class.
                        MyFavoritesActivity.this.setData(result.getResult(), result.getTotalPageCount());
                    }
                });
    }
}
