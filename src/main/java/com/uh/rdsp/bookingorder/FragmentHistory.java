/*
 * Lists the user's past reservations page by page in a pull-to-refresh list, and shows the shuiyin
 * layout in place of the list when a reply leaves it empty. init connects the adapter and
 * registers this fragment as the list listener, then starts the first refresh. onRefresh resets
 * the page to 1, while onLoadMore and the more click keep it, and all three go through load. load
 * checks connectivity on each call, cancels any running request and posts the user id and page to
 * the history address. onPostExecute runs analye, then ends the refresh with num. The adapter's
 * delete callback removes rows from the same list the adapter shows.
 */
package com.uh.rdsp.bookingorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderOtherAdapter1_5;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.collect.BaseFragment;
import com.uh.rdsp.net.BaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.url.MyUrl;
import com.uh.rdsp.util.Base64;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.NetUtil;
import com.uh.rdsp.util.SharedPrefUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

/***
 * 历史预约
 */

@SuppressLint({"SimpleDateFormat", "InflateParams"})
public class FragmentHistory extends BaseFragment implements KJListView.KJListViewListener, View.OnClickListener {
    private final String TAG = "FragmentHistory";
    private KJListView listView;
    private BookingOrderOtherAdapter1_5 bookingOrderAdapter;
    private List<BookOrderListBean1_5> list;
    private SharedPrefUtil sharedPrefUtil;
    private BaseTask baseTask;
    private LinearLayout shuiyin;
    private int currpageno = 1;// 默认分页为第一页
    boolean bLeftClicked = true;
    /**
     * 接口返回数据数量
     */
    private int num = 0;


    public FragmentHistory() {
    }

    public static FragmentHistory newInstance() {

        FragmentHistory f = new FragmentHistory();

        return f;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.historyyuy, container, false);
    }

    @Override
    protected void init(View container, Bundle savedInstanceState) {

        // shuiyin is the layout shown instead of the list when no rows are held.
        shuiyin = (LinearLayout) container.findViewById(R.id.shuiyin);

        sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
        listView = (KJListView) container.findViewById(R.id.fragment_listview);

        list = new ArrayList<BookOrderListBean1_5>();

        // Adapter and fragment share this list instance, so additions in analye and removals in
        // the delete callback both reach the adapter.
        bookingOrderAdapter = new BookingOrderOtherAdapter1_5(list, mContext);
        listView.setAdapter(bookingOrderAdapter);
        listView.setKJListViewListener(FragmentHistory.this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                .format(new Date()));
        // The connectivity check is left to load, which runs it on every request.
        listView.startRefresh();

    }

    @SuppressLint("NewApi")
    @Override
    protected void setAdapter() {


        // Relies on init having already created bookingOrderAdapter. The adapter reports a row
        // index, and list.remove(int) removes by position: delete(0) drops the first row and
        // shifts the rest up by one.
        bookingOrderAdapter.setCallBack(new BookingOrderOtherAdapter1_5.ICallBack() {

            @Override
            public void delete(int id) {
                list.remove(id);
                bookingOrderAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void setListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

            }
        });

    }

    /**
     * 网络请求
     */

    private void load() {

        try {
            // With no connection, the refresh is ended at once, passing the num left from the last
            // successful page.
            if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
                UIUtil.showToast(mContext, getResources().getString(R.string.netiswrong));
                listView.stopRefreshData(num);
            } else {


                // Logs the request body; the builder is called again below to build the body that
                // is actually sent.
                DebugLog.debug(TAG,
                        JSONObjectUtil.getJSONObjectUtil(mActivity)
                                .BookinghistoryFormBodyJsons(
                                        sharedPrefUtil.getString(
                                                "userid", null), currpageno));

                // Cancels the previous request so only the newest reply updates list and
                // currpageno.
                stop();
                baseTask = new BaseTask(mContext, JSONObjectUtil
                        .getJSONObjectUtil(mActivity)
                        .BookinghistoryFormBodyJsons(
                                sharedPrefUtil.getString("userid", null),
                                currpageno), MyUrl.RESERVATION_HISTOREY) {

                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected void onPostExecute(String result) {

                        // analye must run before stopRefreshData so that num reflects this reply.
                        analye(result);
                        listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                                .format(new Date()));
                        listView.stopRefreshData(num);
                    }
                };
                baseTask.execute();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * 取消请求
     */
    public void stop() {

        // Does nothing when no request is running.
        if (baseTask != null) {
            baseTask.cancel(true);
            baseTask = null;
        }

    }

    /**
     * OnClick
     */

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.more:
                // Loads the next page without resetting currpageno.
                load();
                break;

            default:
                break;
        }
    }

    /**
     * json解析
     */

    private void analye(String result) {
        try {
            JSONTokener jsonParser = new JSONTokener(result);

            JSONObject person = (JSONObject) jsonParser.nextValue();

            String body = person.getString("body");
            String head = person.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

            JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(
                    body), "UTF-8"));

            String bodyCode = ((JSONObject) jsonBody.nextValue())
                    .getString("code");

            // Only the success and fail codes are handled; any other code leaves the list
            // untouched.
            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
                // Page 1 replaces earlier rows and later pages append. Example: a refresh after
                // three loaded pages clears them and shows only the new first page.
                if (currpageno == 1) {
                    list.clear();
                }

                Gson gson = new Gson();

                BookingOrderMain1_5 bookingOrderMain = gson.fromJson(new String(
                        Base64.decode(body), "UTF-8"), BookingOrderMain1_5.class);

                DebugLog.debug(TAG, bookingOrderMain.getCode() + "");

                // Stored before the empty check, so an empty page sets num to 0.
                num = bookingOrderMain.getResult().getResult().size();
                if (bookingOrderMain.getResult().getResult().size() > 0) {
                    list.addAll(bookingOrderMain.getResult().getResult());
                    bookingOrderAdapter.setList(list);
                    bookingOrderAdapter.notifyDataSetChanged();
                    // Advances only after rows arrived, so an empty page is requested again on the
                    // next load.
                    currpageno++;
                } else {

                    UIUtil.showToast(mContext, getResources().getString(R.string.readnull));

                }
                // Checked after each successful reply. If a first page comes back empty and the
                // clear left nothing, the list view is hidden and shuiyin is shown.
                if (list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    shuiyin.setVisibility(View.VISIBLE);

                }


            } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {

                Gson gson = new Gson();

                FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);

                DebugLog.debug(TAG, failBody.getResult());

                // Shows the server's failure text to the user.
                UtilToast.showToast(mContext, failBody.getResult());
            }

        } catch (Exception e) {

            // A decode or parse error is only logged; list, num and currpageno stay as they were.
            e.printStackTrace();

        }


    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes analye clear the list before adding the reply's rows.
        currpageno = 1;
        load();

    }

    @Override
    public void onLoadMore() {
        load();

    }
}
