/*
 * Shows booking orders of type BOOKORDER_TYPE_DJZ as a paged pull-to-refresh list. A refresh
 * resets the page to 1, and load sends a request for the current page in a BaseTask. When the
 * reply arrives, analye decodes its Base64 body and parses it, then either replaces or extends the
 * shared list and advances the page. The list, the page number and num are shared by load, analye
 * and the list view callbacks, and tapping a row opens BookOrderDetailActivity with that order.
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
import com.uh.rdsp.adapter.BookingOrderAdapter;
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

/** 预约单 */
public class Fragment1 extends BaseFragment  implements KJListView.KJListViewListener, View.OnClickListener {
    private KJListView listView;
    public BookingOrderAdapter bookingOrderAdapter;
    BaseTask baseTask;
    /**
     * Page the next load asks for; onRefresh sets it to 1, and analye increments it only when a
     * page returned rows.
     */
    private int currpageno = 1;//当前页号
    private final String TAG = "Fragment1";
    public List<BookOrderListBean> list = new ArrayList<BookOrderListBean>();
    /**
     * Row count of the last successful page, passed to stopRefreshData; a failed or unparsable
     * reply leaves the previous value in place.
     */
    private int num;    //onSuccess返回的数据是否为空，不然无法判断是否加载完毕

    public SharedPrefUtil sharedPrefUtil;

    public static Fragment1 newInstance() {
        return new Fragment1();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment1, container, false);
    }

    @Override
    protected void init(final View container, Bundle savedInstanceState) {
        sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
        listView = (KJListView) container.findViewById(R.id.fragment_listview);
        // Replaces the list made at the declaration; the adapter and the callbacks below all use
        // this instance.
        list = new ArrayList<BookOrderListBean>();
        bookingOrderAdapter = new BookingOrderAdapter(list, mContext, MyConst.BOOKORDER_TYPE_DJZ);
        listView.setAdapter(bookingOrderAdapter);

        // Without a connection the listener is never registered and no refresh is started, so the
        // list stays empty until the view is set up again.
        if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
            UIUtil.showToast(mContext,getResources().getString(R.string.netiswrong));
        } else {
            listView.setKJListViewListener(this);
            listView.setPullLoadEnable(true);
            listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                    .format(new Date()));
            listView.startRefresh();
        }
    }


    @Override
    protected void setAdapter() {
        bookingOrderAdapter.setCallBack(new BookingOrderAdapter.ICallBack() {
            @Override
            public void delete(int position) {
                // position must be a valid index into list.
                list.remove(position);
                bookingOrderAdapter.notifyDataSetChanged();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List view positions are one ahead of list indices: position 0 is ignored and
                // position 3 opens list item 2.
                if ((position - 1) >= 0) {
                    Intent intent = new Intent(mContext, BookOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Fragment", list.get(position - 1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /*
     * 获取预约单列表
     */
    private void load() {
        // Cancels and drops any request still held before a new one is built.
        stop();
        try {
            // The request body is built twice, once only for the debug log; both copies use the
            // stored userid, the current page and the same order type.
            DebugLog.debug(TAG, JSONObjectUtil.getJSONObjectUtil(mActivity)
                    .BookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), currpageno,MyConst.BOOKORDER_TYPE_DJZ,null).toString());

            baseTask = new BaseTask(mContext, JSONObjectUtil.getJSONObjectUtil(mActivity)
                    .BookingOrderFormBodyJson(sharedPrefUtil.getString("userid", null), currpageno,MyConst.BOOKORDER_TYPE_DJZ,null), MyUrl.MY_YYD) {
                @Override
                protected void onPreExecute() {

                }

                @Override
                protected void onPostExecute(String result) {
                    analye(result);
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                            .format(new Date()));
                    // Runs after analye, so it gets this reply's row count, or the previous count
                    // if parsing failed.
                    listView.stopRefreshData(num);
                }
            };
            baseTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                load();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        currpageno = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps currpageno, which analye has already advanced past the last page that
        // returned rows.
        load();
    }

    public void stop() {
        if (baseTask != null) {
            baseTask.cancel(true);
            baseTask = null;
        }

    }

    private void analye(String result) {
        try {
            JSONTokener jsonParser = new JSONTokener(result);
            // The reply is a JSON object whose body and head fields are Base64 strings; only body
            // is decoded for use, and head is decoded just for the debug log.
            JSONObject reply = (JSONObject) jsonParser.nextValue();
            String body = reply.getString("body");
            String head = reply.getString("head");

            DebugLog.debug(TAG, new String(Base64.decode(body), "UTF-8"));
            DebugLog.debug(TAG, new String(Base64.decode(head), "UTF-8"));

            jsonParser = new JSONTokener(new String(Base64.decode(body),"UTF-8"));
            JSONObject jsonBody = (JSONObject) jsonParser.nextValue();
            String bodyCode = jsonBody.getString("code");
            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {
                // Page 1 means a refresh, so earlier rows are dropped before the new ones go in.
                // Example: a refresh returns 10 rows, so the list holds those 10 and currpageno
                // becomes 2; an empty page 2 then sets num to 0, shows the readnull toast and
                // keeps currpageno at 2.
                if (currpageno == 1) {
                     list.clear();
                }

                Gson gson = new Gson();
                BookingOrderMain bookingOrderMain = gson.fromJson(new String(Base64.decode(body),"UTF-8"), BookingOrderMain.class);
                DebugLog.debug(TAG, bookingOrderMain.getCode() + "");
                num = bookingOrderMain.getResult().getResult().size();
                if (bookingOrderMain.getResult().getResult().size() > 0) {
                    list.addAll(bookingOrderMain.getResult().getResult());
                    bookingOrderAdapter.setList(list);
                    bookingOrderAdapter.notifyDataSetChanged();
                    currpageno++;
                }else {
                    UIUtil.showToast(mContext,getResources().getString(R.string.readnull));
                }
            } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {
                Gson gson = new Gson();
                FailBody failBody = gson.fromJson(new String(Base64.decode(body),"UTF-8"), FailBody.class);
                DebugLog.debug(TAG,failBody.getResult());
                UtilToast.showToast(mContext, failBody.getResult());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
