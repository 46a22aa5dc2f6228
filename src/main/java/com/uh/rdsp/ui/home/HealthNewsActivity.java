/*
 * Shows a health-news screen with two parts: a rotating gallery of promoted items, with a caption
 * and dot indicators, and a tab strip over a ViewPager whose pages come from a tab list fetched
 * during init. init requests the tabs. onStart requests the gallery items only while the gallery
 * holds no images. Gallery clicks open either a detail screen or, when an item's remark carries a
 * product code, go through login and a consent dialog to a token URL shown in a web view.
 * infoList, imageUrls and currentPos are shared by the gallery callbacks and must stay
 * index-aligned.
 */
package com.uh.rdsp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.campusapp.router.Router;

import com.google.gson.JsonObject;
import com.john.testlog.MyLogger;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.HealthInformation;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.service.JkztDetailActivity;
import com.uh.rdsp.ui.insurance.SimpleWebViewWithCloseActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.MyAutoScrollGallery;
import com.uh.rdsp.view.PagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 健康资讯
 */

public class HealthNewsActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Looked up in init with findViewById rather than through the annotated bindings.
     */
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    @BindView(R.id.activity_health_news_ads_gallery)
    MyAutoScrollGallery mMyAutoScrollGallery;
    @BindView(R.id.activity_health_news_ads_dotsLayout)
    LinearLayout mDotsLayout;
    @BindView(R.id.activity_health_news_ads_tv)
    TextView mAdsTv;
    @BindView(R.id.activity_health_news_ads_gallery_parent_layout)
    FrameLayout mGalleryParentLayout;

    /**
     * Page number and page size sent with the gallery request in loadAdImages.
     */
    private final int startPage = 1;
    private final int pageSize = 5;
    /**
     * Filled from infoList in showAdImages; its size is the modulus that maps a gallery position
     * back to an item index.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<HealthInformation> infoList;
    /**
     * Index of the dot that is currently highlighted; onItemSelected clears this dot before it
     * highlights the next one.
     */
    private int currentPos = 0;
    /**
     * Handed to stopBaseTask in onDestroy.
     */
    private List<BaseTask> tasks = new ArrayList<>();
    private int focusedDotRes = R.drawable.dot_focused;
    private int normalDotRes = R.drawable.dot_normal;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_healthnews);
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The tab text color is set before loadTabs attaches an adapter to the pager.
        setMyActTitle("健康资讯");
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setTextSelectColorResource(R.color.blue);
        loadTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.showLogWithLineNum(Log.WARN, "HealthNewsFragment ====== onStart ====== mMyAutoScrollGallery.getListImgsSize() = " + mMyAutoScrollGallery.getListImgsSize());
        // A gallery that already has images is not reloaded, which also keeps imageUrls from being
        // filled a second time.
        if (mMyAutoScrollGallery.getListImgsSize() == 0) {
            loadAdImages();
        }
    }

    @Override
    public void onDestroy() {
        // Pending tasks are stopped and the gallery's views removed before the base class tears
        // the activity down.
        stopBaseTask(tasks);
        releaseGallery();
        super.onDestroy();
    }

    private void releaseGallery() {
        if (mGalleryParentLayout != null) {
            mGalleryParentLayout.removeAllViews();
            // Nulling the field makes a second call do nothing.
            mGalleryParentLayout = null;
        }
    }

    private void loadAdImages() {
        // With no connection the method returns early; the gallery stays empty, so the next
        // onStart tries again.
        if (!isNetConnectedWithHint()) {
            return;
        }
        String jsonBody = JSONObjectUtil.JkztFormBodyJson(startPage, pageSize);
        AgentClient.createService(InterfaceService.class)
                .queryHealthInfoImageList(jsonBody)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<HealthInformation>>(this, true) {
                    @Override
                    public void onSuccess(PageResult<HealthInformation> result) {
                        showAdImages(result);
                    }
                });
    }

    /**
     * Rebuilds one dot per image, sized from the fixed height of the dots layout: for a height of
     * 20 px each dot is 14x14 with 6 px on each side, so dots sit 26 px apart. Callers pass at
     * least 2, so child 0 exists.
     */
    private void addDotIndicators(int count) {
        if (mDotsLayout != null) {
            mDotsLayout.removeAllViews();
            // dot size is 0.7 of the layout height
            int widthHeight = (int) (mDotsLayout.getLayoutParams().height * 0.7);
            // margin on each side is 0.3 of the layout height
            int gap = (int) (mDotsLayout.getLayoutParams().height * 0.3);
            // All dots share this one LayoutParams instance.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthHeight, widthHeight);
            lp.setMargins(gap, 0, gap, 0);
            View view;
            for (int i = 0; i < count; i++) {
                view = new View(this.getApplicationContext());
                view.setLayoutParams(lp);
                view.setBackgroundResource(normalDotRes);
                mDotsLayout.addView(view);
            }
            // Highlights the first dot, matching the starting value 0 of currentPos.
            mDotsLayout.getChildAt(0).setBackgroundResource(focusedDotRes);
        }
    }

    /**
     * Image URLs are appended, not replaced, so the list only stays aligned with infoList while
     * this runs once per screen. An empty result shows no images.
     */
    private void showAdImages(PageResult<HealthInformation> result) {
        infoList = result.getResult();
        if (infoList.isEmpty()) {
            return;
        }
        //imgs
        for (HealthInformation info : infoList) {
            imageUrls.add(info.getApppic());
        }
        mMyAutoScrollGallery.startNetImgs(imageUrls, 3000, R.drawable.watermark_bg);
        // The caption starts on the first item, in step with the first highlighted dot.
        mAdsTv.setText(infoList.get(0).getTitle());
        mMyAutoScrollGallery.setOnItemClickListener(this);
        //point
        if (imageUrls.size() > 1) {
            addDotIndicators(imageUrls.size());
            mMyAutoScrollGallery.setOnItemSelectedListener(this);
        }
    }

    private void loadTabs() {
        if (!isNetConnectedWithHint()) {
            return;
        }
        // Asks for the first page only, with MyConst.PAGESIZE entries.
        String jsonBody = JSONObjectUtil.MyNewsFormBodyJson(1, MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .queryBookTypeList(jsonBody)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<JsonObject>>(this, true) {
                    @Override
                    public void onSuccess(List<JsonObject> result) {
                        showTabs(result);
                    }
                });
    }

    private void showTabs(final List<JsonObject> lists) {
        // A null or empty list leaves the pager without an adapter.
        if (lists != null && !lists.isEmpty()) {
            AdPagerAdapter adapter = new AdPagerAdapter(getSupportFragmentManager(), lists);
            viewPager.setAdapter(adapter);
            // The strip is attached after setAdapter so that it can read the page count and the
            // titles.
            tabStrip.setViewPager(viewPager);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulus folds a gallery position back onto the item list: with 3 images, position 7
        // maps to item 1.
        int curPos = position % imageUrls.size();
        HealthInformation bean = infoList.get(curPos);
        if (bean != null) {
            String thirdProCode = bean.getRemark();
            String title = bean.getTitle();
            // A non-empty remark marks a third-party item. The product code is the second
            // underscore-separated part, so "a_b_c" gives "b". For a logged-in user, a remark with
            // no underscore does nothing.
            if (!TextUtils.isEmpty(thirdProCode)) {
                String[] strs = thirdProCode.split("_");
                if (new LoginUtil(activity).isLogin()) {
                    if (strs.length >= 2) {
                        openNewsWithAuth(strs[1], title);
                    }
                } else {
                    // A logged-out user is sent to the login route; the item is not opened
                    // afterwards.
                    Router.open("activity://health.sx/main/login");
                }
            } else {
                // An item without a remark opens the detail screen with its own fields; appurl is
                // passed in two argument positions.
                startActivity(
                        JkztDetailActivity.getIntent(activity, bean.getId(), bean.getAppurl(), bean.getApppic(), bean.getTitle(), bean.getSecondtitle(), bean.getAppurl()));
            }
        }
    }

    private void openNewsWithAuth(final String productCode, final String title) {
        // Consent is stored as the string "1". Any other stored value, including none, shows the
        // consent dialog first.
        if (!"1".equals(BaseDataInfoUtil.getThirdAuthorization(activity))) {
            new AlertDialog(activity).builder().setTitle("授权申请").setMsg(getString(R.string.insurance_authorization))
                    .setNegativeButton("拒绝").setPositiveButton("允许", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Consent is saved before the request, so later taps skip the dialog; the
                    // negative button triggers nothing further.
                    BaseDataInfoUtil.putThirdAuthorization(activity, "1");
                    openNewsUrl(productCode, title, "1010");
                }
            }).show();
        } else {
            openNewsUrl(productCode, title, "1010");
        }
    }

    private void openNewsUrl(String productCode, final String title, String channelSource) {
        // The token request carries the channel source, the stored user id and the product code;
        // the reply is handled on the main thread.
        final JsonObject object = new JsonObject();
        object.addProperty("channel_source", channelSource);
        object.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        object.addProperty("product_code", productCode);
        AgentClient.createService(InterfaceService.class)
                .getTokenUrl(object.toString())
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<JsonObject>(this, true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        showNewsUrl(result, title);
                    }
                });
    }

    private void showNewsUrl(JsonObject resultJson, String title) {
        String url = JsonUtils.getString(resultJson, "url");
        // An empty url counts as failure: the server's message is shown if there is one, otherwise
        // a generic failure toast.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = SimpleWebViewWithCloseActivity.getIntent(activity, url, title);
            startActivity(intent);
        } else {
            String message = JsonUtils.getString(resultJson, "message");
            UIUtil.showToast(activity, !TextUtils.isEmpty(message) ? message : "获取资讯地址失败!");
        }
    }

    /**
     * One tab per JSON object, titled by its itemtitle field and backed by a HealthNewsFragment
     * created from its integer proid field.
     */
    static class AdPagerAdapter extends FragmentPagerAdapter {
        private final List<JsonObject> tabInfos;

        AdPagerAdapter(FragmentManager fm, List<JsonObject> tabInfos) {
            super(fm);
            this.tabInfos = tabInfos;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return JsonUtils.getString(tabInfos.get(position), "itemtitle");
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment for a page is not already
            // held by the fragment manager.
            return HealthNewsFragment.newInstance(JsonUtils.getInt(tabInfos.get(position), "proid"));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the same modulus mapping as onItemClick. Moving from item 2 to item 0 clears dot 2,
        // fills dot 0 and changes the caption to item 0's title.
        int realPos = position % imageUrls.size();
        HealthInformation bean = infoList.get(realPos);
        MyLogger.showLogWithLineNum(Log.DEBUG, "mMyAutoScrollGallery onItemSelected curPos: " + realPos + ", bean = " + bean);
        if (bean != null && mDotsLayout != null) {
            mDotsLayout.getChildAt(currentPos).setBackgroundResource(normalDotRes);//current
            mDotsLayout.getChildAt(realPos).setBackgroundResource(focusedDotRes);//now
            mAdsTv.setText(bean.getTitle());
            // Stored so that the next selection knows which dot to clear.
            currentPos = realPos;
        }
    }

    /**
     * Nothing is reset when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
