/*
 * Runs the health headline screen as a tab host with the three TopNewsTab tabs, each shown in the
 * fl_container area. init loads the headline id and account state, then setupTabs builds every tab
 * indicator, hands each tab the shared argument bundle and registers this activity as its touch
 * listener. onTouch runs before a tab switches and decides whether to let the switch happen, open
 * login, open a Weex page or show a toast. onTabChanged then recolours the icons.
 */
package com.uh.rdsp.ui.topnews;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.tabs.TopNewsTab;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.MainFragmentTabHost;

/**
 * 健康头条主界面
 *
 */
public class HealthTopNewsActivity extends BaseActivity implements View.OnTouchListener, TabHost.OnTabChangeListener {

    /**
     * These match the TopNewsTab idx values, which setupTabs assigns as the tab views' ids so that
     * onTouch can tell the tabs apart.
     */
    public static final int TAB_HOME_INDEX = 0;
    public static final int TAB_PUB_INDEX = 1;
    public static final int TAB_MINE_INDEX = 2;

    // 与Fragment容器绑定
    private MainFragmentTabHost tabHost;

    /**
     * Both are read once in init. healthHeadlineState is read again only on a press of the publish
     * tab, so the mine tab check uses whatever value was last loaded.
     */
    private String headlineNumberId;
    private String healthHeadlineState;

    @Override
    public void setContentView() {

        setContentView(R.layout.common_tabhost_layout);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        headlineNumberId = BaseDataInfoUtil.getHeadlineNumberId(HealthTopNewsActivity.this);
        healthHeadlineState = BaseDataInfoUtil.getHealthHeadlineState(this);

        tabHost = (MainFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(HealthTopNewsActivity.this, getSupportFragmentManager(), R.id.fl_container);

        // 移除分隔线
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // The divider removal above runs only past GINGERBREAD_MR1, since setShowDividers first
        // exists at API 11.
        tabHost.setOnTabChangedListener(this);

        setupTabs();
    }

    @Override
    public void onTabChanged(String tabId) {
        int itemCount = tabHost.getTabWidget().getTabCount();
        // Each pass selects the current tab's view and tints its icon blue, and clears selection
        // and tint on every other tab. For example, moving to tab 2 tints tab 2 and resets tabs 0
        // and 1.
        for (int i=0;i<itemCount;i++) {
            View item = tabHost.getTabWidget().getChildAt(i);
            ImageView icon = item.findViewById(R.id.img_tab);

            if (i == tabHost.getCurrentTab()) {
                item.setSelected(true);
                icon.setColorFilter(getResources().getColor(R.color.blue));

            } else {
                item.setSelected(false);
                icon.clearColorFilter();
            }

        }

        invalidateOptionsMenu();
        supportInvalidateOptionsMenu();

    }

    private void setupTabs() {
        // One bundle goes to every addTab call, so all tabs receive the same headline id and
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("headline_number_id", headlineNumberId);
        bundle.putString("health_headline_state", healthHeadlineState);

        TopNewsTab[] tabs = TopNewsTab.values();
        for (int i = 0; i < tabs.length; i++) {
            TopNewsTab tab = tabs[i];
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab.getResName()));

            View tabView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_indicator, null);
            TextView title = tabView.findViewById(R.id.tab_title);
            ImageView icon = tabView.findViewById(R.id.img_tab);

            icon.setImageResource(tab.getResIcon());
            title.setText(getString(tab.getResName()));

            tabSpec.setIndicator(tabView);
            // createTabContent gives a blank placeholder view as the tab content; the fragment
            // class is passed to addTab separately.
            tabSpec.setContent(s -> createTabContent(s));
            tabHost.addTab(tabSpec, tab.getClz(), bundle);

            // Setting the id to idx must follow addTab, because the child at index i exists only
            // after its tab is added.
            tabHost.getTabWidget().getChildAt(i).setId(tab.getIdx());
            tabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }

        tabHost.setCurrentTab(0);
    }

    private View createTabContent(String tag) {
        return new View(HealthTopNewsActivity.this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event on the home tab skips the login check.
        if (v.getId() == TAB_HOME_INDEX) { //首页无需登录
            return false;
        } else {
            // With no user id, a press on any other tab opens login, and every touch blocks the switch.
            if (TextUtils.isEmpty(BaseDataInfoUtil.getUserId(HealthTopNewsActivity.this))) {
                // Login opens only on ACTION_DOWN, so one tap starts it once rather than again on
                // move or up events.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startActivity(LoginActivity.class);
                }
                return true;
            } else {
                // Returning true consumes the press, so this tab is not switched to. The state
                // picks the action: "0" opens the publish page with a right-side text button, "2"
                // shows a wait toast, "5" opens the account application page, and any other value
                // does nothing.
                if ((event.getAction() == MotionEvent.ACTION_DOWN) && (v.getId() == TAB_PUB_INDEX)) { // 发布
                    healthHeadlineState = BaseDataInfoUtil.getHealthHeadlineState(this);

                    if (TextUtils.equals("0", healthHeadlineState)) {
                        // The parameters and the right nav button list reach the Weex page as JSON
                        // strings.
                        JsonObject params = new JsonObject();
                        params.addProperty("headline_number_id", headlineNumberId);
                        params.addProperty("userid", BaseDataInfoUtil.getUserId(this));
                        params.addProperty("appClient", "patient");

                        JsonArray navStyleRight = new JsonArray();
                        JsonObject right1 = new JsonObject();
                        right1.addProperty("id", 1);
                        right1.addProperty("type", "text");
                        right1.addProperty("text", "发布");
                        right1.addProperty("textSize", 16);

                        navStyleRight.add(right1);
                        startWeexPage("发布头条", "https://weex.hospital-portal.example/js/health-topnews-pub.js", params.toString(), navStyleRight.toString());

                    } else if (TextUtils.equals("2", healthHeadlineState)) {//审核中
                        UIUtil.showToast(this,"申请正在审核中，请耐心等待");

                    } else if (TextUtils.equals("5", healthHeadlineState) ) {//未成功
                        startWeexPage("申请认证", "https://weex.hospital-portal.example/js/topnews-apply-account.js");
                    }

                    return true;
                } else if ((event.getAction() == MotionEvent.ACTION_DOWN) && (v.getId() == TAB_MINE_INDEX)) { //我的
                    // State "0" lets the switch to the mine tab go ahead, while "2" and "5" block
                    // it with the same toast or application page as the publish tab.
                    if (TextUtils.equals("0", healthHeadlineState)) {
                        return false;
                    } else if (TextUtils.equals("2", healthHeadlineState)) {//审核中

                        UIUtil.showToast(this,"申请正在审核中，请耐心等待");
                        return true;
                    } else if (TextUtils.equals("5", healthHeadlineState)) { //申请失败
                        startWeexPage("申请认证", "https://weex.hospital-portal.example/js/topnews-apply-account.js");
                        return true;
                    }
                }

            }
            // Other events, and mine tab presses in states other than 0, 2 and 5, fall through
            // here and let the tab host handle the touch as usual.
            return false;
        }
    }

}
