/*
 * Shows the key-department area: an advert gallery at the top and a paged list of partner
 * hospitals below it. `init` builds the list, then starts two independent requests. One request
 * fills the gallery, and each gallery item leads either to a plain advert page or, when its remark
 * carries a product code, to an authorisation step and a third-party web page. The other request
 * fills the hospitals one page at a time. `mCurrentPageNo` and `mTotalPageNo` are shared between
 * `loadHospitals` and `onLoadMoreRequested` and decide whether another page is fetched.
 */
package com.uh.rdsp.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.campusapp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.AdvertServiceResultBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.home.HomeAdvertActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.PackageInfoUtil;
import com.uh.rdsp.util.PhoneInfoUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.MyPagerGalleryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FamousDeptHomeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.activity_home_ad_gallery)
    MyPagerGalleryView gallery;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds raw `JsonObject` rows taken straight from the paged hospital response, which is why
     * the click handler and `convert` cast items to `JsonObject`.
     */
    private BaseQuickAdapter hospitalAdapter;
    /**
     * Page number sent with the next hospital request; it starts at 1 and is advanced only after a
     * page arrives.
     */
    protected int mCurrentPageNo = 1;
    /**
     * Total page count reported by the last hospital response; it stays 0 until the first page has
     * loaded.
     */
    protected int mTotalPageNo;

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, FamousDeptHomeActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_famous_dept_home);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("重点科室");
        hospitalAdapter = new HospitalAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(createItemDecoration());
        mRecyclerView.setAdapter(hospitalAdapter);
        // Registers this activity so `onLoadMoreRequested` is called when the user scrolls to the
        // end of the list.
        hospitalAdapter.setOnLoadMoreListener(this);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's `id` field is passed on to `TsksActivity` to open that hospital's
                // departments.
                JsonObject hos = (JsonObject) adapter.getData().get(position);
                TsksActivity.startAct(activity, JsonUtils.getString(hos, "id"));
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);

        // The two loads run in parallel and do not depend on each other; both are bound to the
        // activity lifecycle.
        loadServiceAdvert();
        loadHospitals();
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1f)
                .build();
    }

    /**
     * 重点科室专区广告
     */
    private void loadServiceAdvert() {
        JsonObject json = new JsonObject();
        json.addProperty("imgsize", "480*1080");
        // When no user id has been stored, the value is null and Gson writes it as a JSON null.
        json.addProperty("userid", mSharedPrefUtil.getString("userid", null));// 用户id
        json.addProperty("position", "7");// 广告的位置标识，7 为重点科室专区
        json.addProperty("phonemodel", PhoneInfoUtil.getPhoneModel());// 手机型号
        json.addProperty("system", PhoneInfoUtil.getSysVersion());// 系统版本
        json.addProperty("version", PackageInfoUtil.getVersionName(activity));// 应用的版本号

        AgentClient.createService(InterfaceService.class).getServiceAdvert(json.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        // A result of null means an empty body; a body with no result field is
                        // skipped in the same way.
                        AdvertServiceResultBean bean = new Gson().fromJson(response, AdvertServiceResultBean.class);
                        if (bean == null || bean.getResult() == null) return;
                        final List<AdvertServiceResultBean.ResultEntity> list = bean.getResult();

                        // The image URLs are kept in the same order as `list`, so a gallery
                        // position can be used directly as an index into `list` in the click
                        // handler.
                        String[] imgs = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            imgs[i] = list.get(i).getIMGURL();
                        }
                        gallery.start(getApplicationContext(), imgs, null, 3000, null, R.drawable.dot_focused,
                                R.drawable.dot_normal, null, null, R.drawable.watermark_bg);
                        // `list` is final and captured here, so clicks always refer to the adverts
                        // from this response.
                        gallery.setMyOnItemClickListener(new MyPagerGalleryView.MyOnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Entries that are null are ignored.
                                if (list.isEmpty() || list.get(position) == null) return;
                                // 外链地址
                                String imgtourl = list.get(position).getIMGTOURL();
                                // 标题
                                String imgkey = list.get(position).getIMGKEY();
                                // remark 以 "_" 分隔，第二段为产品编码，非空时走第三方授权跳转
                                String remark = list.get(position).getREMARK();
                                if (!TextUtils.isEmpty(remark)) {
                                    String[] remarks = remark.split("_");
                                    LoginUtil loginUtil = new LoginUtil(activity);
                                    if (loginUtil.isLogin()) {
                                        // A remark without "_" yields a single segment, so a
                                        // logged-in user tapping it gets no navigation at all.
                                        if (remarks.length >= 2) {
                                            authorizeAndOpen(remarks[1], imgkey);
                                        }
                                    } else {
                                        // The advert is not reopened after login; the user has to
                                        // tap it again.
                                        Router.open("activity://health.sx/main/login");
                                    }
                                } else {
                                    // An advert with neither a remark nor a link does nothing when
                                    // tapped.
                                    if (!TextUtils.isEmpty(imgtourl)) {
                                        startActivity(HomeAdvertActivity.getIntent(appContext, imgtourl, imgkey));
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Asks for third-party authorisation once and then opens the product page. Any stored value
     * other than "1", including none, brings up the dialog.
     */
    private void authorizeAndOpen(final String productCode, final String title) {
        if (!"1".equals(BaseDataInfoUtil.getThirdAuthorization(activity))) {
            // No listener is given for the refuse button, so refusing stores nothing and opens
            // nothing.
            new AlertDialog(activity).builder().
                    setTitle("授权申请")
                    .setMsg(getString(R.string.insurance_authorization))
                    .setNegativeButton("拒绝")
                    .setPositiveButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is saved before the page opens, so later taps skip the
                            // dialog.
                            BaseDataInfoUtil.putThirdAuthorization(activity, "1");
                            openThirdPartyPage(productCode, title, "1013");
                        }
                    }).show();
        } else {
            //直接跳转到第三方页面
            openThirdPartyPage(productCode, title, "1013");
        }
    }


    /**
     * Exchanges the product code and user id for a URL, then opens that URL in a web view titled
     * with the advert's key.
     */
    private void openThirdPartyPage(String productCode, final String title, String channelSource) {
        JsonObject obj = new JsonObject();
        obj.addProperty("channel_source", channelSource);
        obj.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        obj.addProperty("product_code", productCode);
        AgentClient.createService(InterfaceService.class).getTokenUrl(obj.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object response) {
                        handleResult((JsonObject) response);
                    }

                    public void handleResult(JsonObject responses) {
                        String dataUrl = JsonUtils.getString(responses, "url");
                        // When the response has no url, the server's message is shown as a toast,
                        // or a fixed fallback text if that message is empty too.
                        if (!TextUtils.isEmpty(dataUrl)) {
                            Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity, dataUrl, title);
                            startActivity(intent);
                        } else {
                            String message = JsonUtils.getString(responses, "message");
                            UIUtil.showToast(activity, TextUtils.isEmpty(message) ? "获取资讯地址失败!" : message);
                        }
                    }
                });
    }


    /**
     * 合作医院
     */
    class HospitalAdapter extends BaseQuickAdapter {

        /**
         * Each row is inflated from the hospital item layout.
         */
        public HospitalAdapter() {
            super(R.layout.famous_dept_home_hos_item);
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            bindHospital(holder, (JsonObject) o);
        }

        protected void bindHospital(BaseViewHolder holder, JsonObject hos) {
            holder.setText(R.id.hos_name, JsonUtils.getString(hos, "hospitalname"));
            // The count is wrapped in parentheses, so a `zonecount` of 5 is shown as "(5)".
            holder.setText(R.id.important_dept_num, "(" + JsonUtils.getString(hos, "zonecount") + ")");
        }

    }


    /**
     * 合作医院
     */
    private void loadHospitals() {
        JsonObject jsonObject = new JsonObject();
        // Because the counter only moves on success, a failed request leaves it unchanged and the
        // next attempt asks for the same page.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class).queryHos(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        addHospitals((PageResult<JsonObject>) data);
                    }

                    public void addHospitals(PageResult<JsonObject> page) {
                        // Rows are appended, not replaced, so each page adds to what is already
                        // shown.
                        hospitalAdapter.addData(page.getResult());
                        // Example: with 3 pages in total, after page 1 arrives the counter becomes
                        // 2, and after page 3 it becomes 4.
                        mCurrentPageNo++;
                        mTotalPageNo = page.getTotalPageCount();
                        // Clears the adapter's loading state so the next scroll to the end can ask
                        // for more again.
                        hospitalAdapter.loadMoreComplete();
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Defers the check to the UI thread's queue, so adapter changes such as `loadMoreEnd`
        // happen outside the callback that asked for more.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // With a total of 3, counters 2 and 3 load more pages, while 4 ends paging. A
                // request made before the first page arrives sees 1 against a total of 0 and ends
                // paging.
                if (mCurrentPageNo <= mTotalPageNo) {
                    loadHospitals();
                } else {
                    hospitalAdapter.loadMoreEnd();
                }
            }
        });

    }
}
