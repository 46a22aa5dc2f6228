/*
 * Shows the user's not-yet-shared bookings in a paged pull-to-refresh list, switching between the
 * list and the shuiyin layout depending on whether any rows are held. The first refresh is started
 * from onResume rather than init, so startRefresh runs again each time the fragment resumes. load
 * checks connectivity, cancels any running request, and posts the user id, page number and
 * MyConst.PAGESIZE to the no-shared address. analye decodes the Base64 body, replaces or extends
 * list and advances currpageno before stopRefreshData receives num. Rows removed through the
 * adapter's delete callback come out of the same list.
 */
package com.uh.rdsp.bookingorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingShareAdapter1_5;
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

public class FragmentNoShare extends BaseFragment implements
        KJListView.KJListViewListener, View.OnClickListener {

    private final String TAG = "FragmentNoShare";
    /**
     * Row count of the last successful page, given to stopRefreshData. Failed or unparsable
     * replies leave it unchanged.
     */
    private int num;

    private KJListView listView;
    public BookingShareAdapter1_5 bookingNoShareddapter;
    /**
     * Created with the fragment instance, so it exists before init hands it to the adapter. From
     * then on, adapter and fragment share it.
     */
    public List<BookNoSharedListBean> list = new ArrayList<BookNoSharedListBean>();
    public SharedPrefUtil sharedPrefUtil;
    private int currpageno = 1;// 默认分页为第一页
    private BaseTask baseTask; // 网络请求对象
    /**
     * Layout shown in place of the list when no rows are held.
     */
    private LinearLayout shuiyin;

    public FragmentNoShare() {
    }

    public static FragmentNoShare newInstance() {
        FragmentNoShare fragment5 = new FragmentNoShare();
        return fragment5;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentnoshared, container, false);
    }

    @Override
    protected void init(View container, Bundle savedInstanceState) {
        sharedPrefUtil = new SharedPrefUtil(mContext, "loginUserSharedPref");
        listView = (KJListView) container.findViewById(R.id.fragment_listview);
        shuiyin = (LinearLayout) container.findViewById(R.id.shuiyin);
        bookingNoShareddapter = new BookingShareAdapter1_5(list, mContext);
        // The adapter shows the same list instance that analye and the delete callback change.
        listView.setAdapter(bookingNoShareddapter);


        // Registers the listener but starts no refresh here; onResume does that.
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                .format(new Date()));

    }

    @Override
    protected void setAdapter() {


        // Relies on init having created the adapter first. The adapter reports a row index, and
        // list.remove(int) removes by position: delete(2) drops the third row.
        bookingNoShareddapter.setCallBack(new BookingShareAdapter1_5.ICallBack() {
            @Override
            public void delete(int id) {
                list.remove(id);
                bookingNoShareddapter.notifyDataSetChanged();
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

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one after init, so the refresh is not
        // limited to the first display.
        listView.startRefresh();
    }

    /**
     * 网络请求
     */

    private void load() {

        try {
            if (NetUtil.getConnectState(mContext) == NetUtil.NetWorkState.NONE) {
                UIUtil.showToast(mContext, getResources().getString(R.string.netiswrong));
                // Without a connection, the refresh is ended at once with the num kept from the
                // last successful page.
                listView.stopRefreshData(num);

            } else {

                stop();

                // Logs the request body; the builder is called again below for the body that is
                // actually sent.
                DebugLog.debug(TAG,
                        JSONObjectUtil
                                .getJSONObjectUtil(mActivity)
                                .BookingNFormoSharedBodyJsons(
                                        sharedPrefUtil.getString(
                                                "userid", null),
                                        currpageno, MyConst.PAGESIZE));

                // The page size is sent with the page number, so page n covers rows from
                // (n-1)*PAGESIZE onward on the server side.
                baseTask = new BaseTask(mContext, JSONObjectUtil
                        .getJSONObjectUtil(mActivity)
                        .BookingNFormoSharedBodyJsons(
                                sharedPrefUtil.getString("userid", null),
                                currpageno, MyConst.PAGESIZE),
                        MyUrl.MY_NOSHARED) {

                    @Override
                    protected void onPreExecute() {

                    }

                    @Override
                    protected void onPostExecute(String result) {
                        analye(result);
                        listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                                .format(new Date()));
                        // analye has already updated num, so stopRefreshData receives this reply's
                        // row count.
                        listView.stopRefreshData(num);
                    }
                };
                baseTask.execute();
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /***
     * Onclick
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.more:

                // Fetches the next page; currpageno is not reset.
                load();
                break;

            default:
                break;
        }
    }

    /****
     * ListVIew接口
     */
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes analye replace the list instead of appending to it.
        currpageno = 1;
        load();
    }

    @Override
    public void onLoadMore() {

        load();
    }

    /***
     * 取消网络请求
     */

    public void stop() {

        // Does nothing when no request is running.
        if (baseTask != null) {
            baseTask.cancel(true);
            baseTask = null;
        }
    }

    /***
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

            // Only the success and fail codes are handled; any other code changes nothing.
            if (bodyCode.equals(MyConst.DOWN_RESULT_SUCC)) {

                // Page 1 replaces earlier rows and later pages append. Example: two pages of
                // PAGESIZE rows leave 2*PAGESIZE rows and currpageno at 3.
                if (currpageno == 1) {

                    list.clear();
                }

                Gson gson = new Gson();

                BookingNoSharedMain mBookingNoSharedMain = gson.fromJson(
                        new String(Base64.decode(body), "UTF-8"),
                        BookingNoSharedMain.class);

                DebugLog.debug("TAG", mBookingNoSharedMain.getCode() + "");

                // Set before the empty check, so an empty page makes num 0.
                num = mBookingNoSharedMain.getResult().getResult().size();
                if (mBookingNoSharedMain.getResult().getResult().size() > 0) {

                    list.addAll(mBookingNoSharedMain.getResult().getResult());

                    bookingNoShareddapter.setList(list);
                    bookingNoShareddapter.notifyDataSetChanged();
                    // Advances only when rows arrived, so an empty page is asked for again on the
                    // next load.
                    currpageno++;

                } else {

                    UIUtil.showToast(mContext, getResources().getString(R.string.readnull));

                }
                // Set both ways after each successful reply. An empty list hides the list view and
                // shows shuiyin, and any rows bring the list back.
                if (list.size() == 0) {
                    listView.setVisibility(View.GONE);
                    shuiyin.setVisibility(View.VISIBLE);

                } else {
                    listView.setVisibility(View.VISIBLE);
                    shuiyin.setVisibility(View.GONE);
                }
            } else if (bodyCode.equals(MyConst.DOWN_RESULT_FAIL)) {

                Gson gson = new Gson();

                FailBody failBody = gson.fromJson(new String(Base64.decode(body), "UTF-8"), FailBody.class);

                DebugLog.debug(TAG, failBody.getResult());

                // Shows the server's failure text to the user.
                UtilToast.showToast(mContext, failBody.getResult());
            }
        } catch (Exception e) {

            // A decode or parse error is only logged; list, num, currpageno and the visibility of
            // both views stay as they were.
            e.printStackTrace();

        }
    }
}
