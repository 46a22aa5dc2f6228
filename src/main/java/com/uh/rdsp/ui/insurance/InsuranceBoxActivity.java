/*
 * Insurance hub screen with an auto-scrolling picture gallery of top notices and a list of current
 * notices, both fetched once in init when the network is available. Tapping either kind of notice
 * first checks a stored third-party authorization flag. If the flag is not "1", a dialog asks for
 * permission, and accepting saves "1" so later taps skip the dialog. Notices then open in a web
 * view. List items whose type is not "1" open their own URL. Type "1" list items and all gallery
 * items go through openNewsToken, which requests a URL tagged with a channel code ("1002_02" for
 * the list, "1002_01" for the gallery) and the notice's product code.
 */
package com.uh.rdsp.ui.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.InsuranceNews;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.MyPagerGalleryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InsuranceBoxActivity extends BaseActivity {
    @BindView(R.id.activity_home_ad_gallery) MyPagerGalleryView gallery;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.tv_feeinsurance) TextView mTvFeeInsurance;

    /**
     * Kept as a field so loadPresentNotices can append server results to the adapter already
     * attached in init.
     */
    private BaseQuickAdapter newsAdapter;

    @Override public void setContentView() {
        setContentView(R.layout.activity_insurance_box);
    }

    @OnClick(R.id.ll_my_insurance) public void onShowMyInsuranceClick() {
        startActivity(MyInsuranceActivity.class);
    }

    @Override public void init(Bundle savedInstanceState) {
        setMyActTitle("保险盒子");

        mTvFeeInsurance.setVisibility(View.GONE);

        // Vertical list with 1-unit dividers in the main background color between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(
                new RecyclerViewDivider.Builder(this).setStyle(3)
                        .setColor(ContextCompat.getColor(this, R.color.main_bg))
                        .setSize(1)
                        .build());
        newsAdapter = new DataBindingAdapter<InsuranceNews>(R.layout.data_bind_item_insurance_news,
                2);

        mRecyclerView.setAdapter(newsAdapter);
        // This listener is a touch listener on the RecyclerView; it reads the tapped notice from
        // the adapter passed to onSimpleItemClick.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Comparing with "1".equals keeps a null stored value from throwing and treats it
                // as not authorized.
                if (!"1".equals(BaseDataInfoUtil.getThirdAuthorization(activity))) {
                    new AlertDialog(activity).builder()
                            .setTitle("请授权")
                            .setMsg(getString(R.string.insurance_authorization))
                            .setNegativeButton("拒绝")
                            .setPositiveButton("允许", new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    // The flag is saved before the notice is opened, so the dialog
                                    // is not shown again even if opening fails.
                                    BaseDataInfoUtil.putThirdAuthorization(activity, "1");
                                    // This block repeats the authorized branch below; a change to
                                    // how a list notice opens must be made in both places.
                                    InsuranceNews insuranceNews =
                                            (InsuranceNews) adapter.getItem(position);
                                    if ("1".equals(insuranceNews.getType())) {
                                        openNewsToken(insuranceNews, "1002_02");
                                    } else {
                                        Intent intent =
                                                SimpleWebViewWithCloseActivity.getIntent(activity,
                                                        insuranceNews.getUrl(),
                                                        insuranceNews.getTitle());
                                        InsuranceBoxActivity.this.startActivity(intent);
                                    }
                                }
                            })
                            .show();
                } else {
                    InsuranceNews insuranceNews = (InsuranceNews) adapter.getItem(position);
                    // Type "1" notices need a server-issued URL; all other types open their own
                    // URL with their title.
                    if ("1".equals(insuranceNews.getType())) {
                        openNewsToken(insuranceNews, "1002_02");
                    } else {
                        Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity,
                                insuranceNews.getUrl(),
                                insuranceNews.getTitle());
                        InsuranceBoxActivity.this.startActivity(intent);
                    }
                }
            }
        });

        // Without a connection nothing is loaded, and both the gallery and the list stay empty for
        // this screen's lifetime.
        if (isNetConnectedWithHint()) {
            loadTopNotices();
            loadPresentNotices();
        }
    }

    private void loadTopNotices() {
        JsonObject jsobj = new JsonObject();
        jsobj.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        // The first page of at most 5 notices feeds the gallery.
        jsobj.addProperty("pageSize", 5);
        jsobj.addProperty("currentPageNo", 1);

        AgentClient.createService(InterfaceService.class)
                .getTopNoticeList(jsobj.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override public void onSuccess(Object data) {
                        showTopNotices((PageResult<InsuranceNews>) data);
                    }

                    // The empty override means a failed gallery load does nothing here and leaves
                    // the gallery unstarted.
                    @Override public void onError(String msg) {

                    }

                    public void showTopNotices(PageResult<InsuranceNews> data) {
                        final List<InsuranceNews> notices = data.getResult();
                        // Picture URLs keep the same order as notices, so a gallery position is
                        // also an index into notices.
                        String[] picUrls = new String[notices.size()];
                        for (int i = 0; i < notices.size(); i++) {
                            picUrls[i] = notices.get(i).getPictureurl();
                        }
                        gallery.start(getApplicationContext(), picUrls, null, 3000, null,
                                R.drawable.dot_focused, R.drawable.dot_normal, null, null,
                                R.drawable.watermark_bg);

                        // notices is final and captured, so every gallery tap refers to the list
                        // from this one response.
                        gallery.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
                            @Override public void onItemClick(int position) {
                                if (!"1".equals(
                                        BaseDataInfoUtil.getThirdAuthorization(activity))) {
                                    new AlertDialog(activity).builder()
                                            .setTitle("授权申请")
                                            .setMsg(getString(R.string.insurance_authorization))
                                            .setNegativeButton("拒绝")
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                // As in the list dialog, the flag is stored first
                                                // and the notice is opened after it.
                                                @Override public void onClick(View view) {
                                                    BaseDataInfoUtil.putThirdAuthorization(activity,
                                                            "1");
                                                    if (!notices.isEmpty()
                                                            && notices.get(position) != null) {
                                                        openNewsToken(notices.get(position),
                                                                "1002_01");
                                                    }
                                                }
                                            })
                                            .show();
                                } else {
                                    if (!notices.isEmpty() && notices.get(position) != null) {
                                        openNewsToken(notices.get(position), "1002_01");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    private void loadPresentNotices() {
        JsonObject jsobj = new JsonObject();
        jsobj.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        // The first page of up to 10 current notices fills the list.
        jsobj.addProperty("pageSize", 10);
        jsobj.addProperty("currentPageNo", 1);

        AgentClient.createService(InterfaceService.class)
                .getPresentNoticeList(jsobj.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override public void onSuccess(Object data) {
                        showPresentNotices((PageResult<InsuranceNews>) data);
                    }

                    public void showPresentNotices(PageResult<InsuranceNews> data) {
                        // addData appends rather than replaces, so each call grows the list; init
                        // calls this only once.
                        newsAdapter.addData(data.getResult());
                    }
                });
    }

    /**
     * Asks the server for a URL for the notice's product and opens it in a web view titled with
     * the notice's title. The code argument tells the server which entry point (gallery or list)
     * the request came from.
     */
    private void openNewsToken(final InsuranceNews insuranceNews, String code) {
        JsonObject jsobj = new JsonObject();
        jsobj.addProperty("channel_source", code);
        jsobj.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        jsobj.addProperty("product_code", insuranceNews.getProduct_code());

        AgentClient.createService(InterfaceService.class)
                .getTokenUrl(jsobj.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override public void onSuccess(Object data) {
                        showTokenUrl((JsonObject) data);
                    }

                    public void showTokenUrl(JsonObject json) {
                        // An empty or missing url shows the server's message instead, or a fixed
                        // failure text when that message is empty too.
                        String url = JsonUtils.getString(json, "url");
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity,
                                    url, insuranceNews.getTitle());
                            InsuranceBoxActivity.this.startActivity(intent);
                        } else {
                            String message = JsonUtils.getString(json, "message");
                            UIUtil.showToast(activity,
                                    TextUtils.isEmpty(message) ? "获取资讯地址失败!" : message);
                        }
                    }
                });
    }
}
