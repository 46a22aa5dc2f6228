/*
 * Shows the signed-in user's booking orders as a paged pull-to-refresh list and opens a detail
 * screen for a tapped row. A pull-down, a page-up or a click on the more view calls load. load
 * cancels any running request, posts the user id from shared preferences and the current page
 * number, and hands the reply to analye. analye decodes the Base64 body, fills the list shared
 * with the adapter and advances currpageno. onPostExecute then passes num, the size of the last
 * page, to stopRefreshData. onRefresh resets the page to 1, so the next successful reply replaces
 * the list instead of extending it.
 */
package com.uh.rdsp.bookingorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingOrderOtherAdapter;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.booking.BookOrderDetailActivity;
import com.uh.rdsp.service.collect.BaseFragment;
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

public class Fragment5 extends BaseFragment implements KJListView.KJListViewListener, View.OnClickListener {
    public BookingOrderOtherAdapter bookingOrderAdapter;
    public List<BookOrderListBean> list;
    public KJListView listView;
    BaseTask baseTask;

    public SharedPrefUtil sharedPrefUtil;
    /**
     * Next page to request. It starts at 1 and onRefresh resets it to 1. It is incremented only
     * after a successful non-empty page, so an empty reply leaves it unchanged and the next load
     * asks for the same page again.
     */
    private int currpageno = 1;
    private final String TAG = "Fragment5";
    /**
     * Row count of the last successful page, passed to stopRefreshData. It keeps its previous
     * value when a reply fails or cannot be parsed.
     */
    private int num;


    public Fragment5() {
    }

    public static Fragment5 newInstance() {

        return new Fragment5();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment2, container, false);
    }

    @Override
    protected void init(View container, Bundle savedInstanceState) {
        // Preference file that load reads the user id from.
        sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");

        listView = (KJListView) container.findViewById(R.id.fragment_listview);

        list = new ArrayList<BookOrderListBean>();
        // The adapter is given the same list instance that analye clears and extends, so changes
        // show after notifyDataSetChanged.
        bookingOrderAdapter = new BookingOrderOtherAdapter(list, mContext, MyConst.BOOKORDER_TYPE_YQH);
        listView.setAdapter(bookingOrderAdapter);
        // Without a connection this fragment is never registered as the list listener and no first
        // refresh is started.
        if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
            UIUtil.showToast(mContext, getResources().getString(R.string.netiswrong));
        } else {
            listView.setKJListViewListener(this);
            listView.setPullLoadEnable(true);
            listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                    .format(new Date()));
            // Begins the initial refresh on a list view whose listener is this fragment.
            listView.startRefresh();
        }
    }

    @Override
    protected void setAdapter() {

    }


    @Override
    protected void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // the list view has a header row, so item positions start at 1
                if ((position - 1) >= 0) {

                    Intent intent = new Intent(mContext, BookOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail activity receives the tapped bean under the key "Fragment".
                    bundle.putSerializable("Fragment", list.get(position - 1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * 获取数据
     */
    private void load() {
        // Cancels the previous request first, so a stale reply cannot change list or currpageno
        // after a newer load starts.
        stop();
        try {
            baseTask = new BaseTask(mContext,
                    JSONObjectUtil.getJSONObjectUtil(mActivity)
                            .BookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), currpageno, MyConst.BOOKORDER_TYPE_SY, null),
                    MyUrl.MY_YYD) {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected void onPostExecute(String result) {
                    analye(result);
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                            .format(new Date()));
                    // analye runs first, so num already holds this reply's row count when the
                    // refresh is ended.
                    listView.stopRefreshData(num);

                }
            };
            baseTask.execute();
        } catch (Exception e) {
            // If building or starting the request fails, it is only logged, and stopRefreshData is
            // not called for this load.
            e.printStackTrace();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:

                // Fetches the next page; currpageno is not reset here.
                load();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes analye clear the list before adding the new rows.
        currpageno = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        load();
    }

    /**
     * Cancels and drops any running request; does nothing when none is running.
     */
    public void stop() {

        if (baseTask != null) {
            baseTask.cancel(true);
            baseTask = null;
        }
    }

    /**
     * 解析数据
     *
     * @param result
     */
    private void analye(String result) {
        try {
            JSONTokener jsonParser = new JSONTokener(result);

            // The reply is a JSON object whose body and head strings hold Base64-encoded JSON.
            JSONObject reply = (JSONObject) jsonParser.nextValue();

            String body = reply.getString("body");
            String head = reply.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

            JSONTokener jsonBody = new JSONTokener(new String(Base64.decode(body), "UTF-8"));

            // Only this code field picks the branch. A code matching neither the success nor the
            // fail constant changes nothing.
            String bodyCode = ((JSONObject) jsonBody.nextValue()).getString("code");

            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

                // A first page replaces the list and later pages are appended. Example: pages 1
                // and 2 with 10 rows each leave 20 rows and currpageno at 3.
                if (currpageno == 1) {

                    list.clear();
                }

                Gson gson = new Gson();

                BookingOrderMain bookingOrderMain = gson.fromJson(new String(Base64.decode(body), "UTF-8"), BookingOrderMain.class);

                DebugLog.debug(TAG, bookingOrderMain.getCode() + "");
                num = bookingOrderMain.getResult().getResult().size();
                if (bookingOrderMain.getResult().getResult().size() > 0) {

                    list.addAll(bookingOrderMain.getResult().getResult());

                    bookingOrderAdapter.setList(list);
                    bookingOrderAdapter.notifyDataSetChanged();
                    currpageno++;

                } else {
                    // An empty page shows a notice and does not advance the page.
                    UIUtil.showToast(mContext, getResources().getString(R.string.readnull));


                }

            } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {

                Gson gson = new Gson();

                FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);

                DebugLog.debug(TAG, failBody.getResult());

                // Shows the server's failure text to the user.
                UtilToast.showToast(mContext, failBody.getResult());
            }

        } catch (Exception e) {
            // Any decode or parse error is only logged; list, num and currpageno keep their
            // values.
            e.printStackTrace();

        }

    }
}
