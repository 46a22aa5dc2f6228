/*
 * When the network is connected, this screen posts a request for news categories. On a response
 * with code "1", it turns the returned list into a pager with one tab per category. The task is
 * added to absTaskList before it runs, and the pager and tab strip stay empty until a successful
 * response arrives.
 */
package com.uh.rdsp.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.HealthnewsTitleListBean;
import com.uh.rdsp.bean.homebean.HealthnewsTitleListResultBean;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.view.PagerSlidingTabStrip;

import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

public class HealthNewsActivity extends BaseActivity {
    static final String TAG = HealthNewsActivity.class.getSimpleName();
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    private DisplayMetrics displayMetrics;

    /**
     * A fixed value passed to the form-body builder together with MyConst.PAGESIZE.
     */
    private final int type = 1;

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_health_news);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("健康资讯");
        displayMetrics = getResources().getDisplayMetrics();
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setTextSelectColorResource(R.color.light_blue);
        // When this check fails, nothing is requested and the tabs stay empty.
        if (isNetConnectedWithHint()) {
            stop();
            absBaseTask =
                    new AbsBaseTask(activity,
                                    JSONObjectUtil.MyNewsFormBodyJson(type,
                                            MyConst.PAGESIZE),
                                    "https://news.example/Agent_User/app/booktype/queryFortype", true) {
                        @Override
                        protected final void onResponse(String strResult)
                                throws Exception {
                            try {
                                // The reply must be a JSON object: any other top-level value fails
                                // the cast, and a missing code fails getString. Both land in the
                                // catch below and are only logged.
                                Object json = new JSONTokener(strResult)
                                        .nextValue();
                                String
                                        code =
                                        ((JSONObject) json)
                                                .getString("code");

                                DebugLog.debug(TAG, code);
                                // Any code other than "1" leaves the pager without an adapter.
                                if (code.equals("1")) {
                                    HealthnewsTitleListResultBean healthNews =
                                            new Gson().fromJson(strResult,
                                                    HealthnewsTitleListResultBean.class);
                                    DebugLog.debug(TAG, healthNews.getCode()
                                            + "");
                                    List<HealthnewsTitleListBean>
                                            list =
                                            healthNews.getResult();
                                    // setViewPager reads the pager's adapter to build the tabs, so
                                    // the adapter must be set first.
                                    viewPager
                                            .setAdapter(new HealthNewsActivity$MyPagerAdapter(
                                                    HealthNewsActivity.this,
                                                    getSupportFragmentManager(),
                                                    list));
                                    tabStrip.setViewPager(viewPager);
                                }
                            }
                            catch (Exception e) {
                                DebugLog.error(TAG, e.getMessage());

                            }
                            // This line runs after both the success path and the error path,
                            // cancelling the task once the reply has been handled.
                            this.cancel(true);
                        }

                    };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }

    }

    @Override
    public void setListener() {

    }

}
