/*
 * Lists system notices page by page in a pull-to-refresh list and opens a detail screen for a
 * tapped notice. Refresh resets pageNo to 1 and load-more increments it; loadMessages then posts
 * the stored phone, the page size and pageNo, parses the reply with Gson and adds the items to
 * messages, the list shared with the adapter. loadState records whether more pages remain and is
 * handed to the list whenever loading stops. The finally block then swaps the list for the empty
 * text if no messages are held.
 */
package com.uh.rdsp.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.SystemMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.FragmentMessageMain;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.view.KJListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class SystemMessageActivity extends BaseActivity implements View.OnClickListener, KJListView.KJListViewListener {

    KJListView listView;
    SystemMessageAdapter adapter;
    TextView emptyView;
    /**
     * Page to request next, counted from 1. A skipped or refused load steps it back, so the next
     * load-more asks for the same page again.
     */
    int pageNo = 1;
    /**
     * The adapter reads this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    final List<FragmentMessageListBean> messages = new ArrayList<FragmentMessageListBean>();
    /**
     * 1 while more pages remain and -1 after the last page; it is passed to stopRefreshData after
     * each load.
     */
    int loadState = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.message_of_system_main);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 初始化UI布局
        listView = (KJListView) findViewById(R.id.kjlistview);
        emptyView = (TextView) findViewById(R.id.emptytext);
        adapter = new SystemMessageAdapter(messages, activity);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // List positions are shifted by one against messages: position 3 opens
                // messages.get(2), and position 0 has no message behind it.
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(SystemMessageActivity.this, MessageOfSystemdetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", (Serializable) messages.get(position - 1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_re_loading://重新加载
                loadMessages();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadMessages();
    }

    private void loadMessages() {
        if (!isNetConnectedWithHint()) {
            // Without a network connection the method returns without calling stop(); the page
            // increment is undone and the refresh indicator is stopped.
            if (pageNo > 1) {
                pageNo--;
            }
            listView.stopRefreshData(loadState);
            return;
        }
        stop();
        // The request body carries the phone number stored in shared preferences, the fixed page
        // size and the current pageNo.
        absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.MessagerFormBody(mSharedPrefUtil.getString("phone", null), MyConst.PAGESIZE, pageNo), "https://api.example/Agent_User/app/noticeinfo/querysysnoticeinfo", false) {

            @Override
            protected void onResponse(String responseBody) throws Exception {
                FragmentMessageMain messageMain = new Gson().fromJson(responseBody, FragmentMessageMain.class);
                if ("1".equals(messageMain.getCode())) {
                    // A first-page reply replaces the list instead of adding to it, so a refresh
                    // drops the older rows.
                    if (pageNo == 1) {
                        messages.clear();
                    }
                    // For example, page 2 of 5 sets loadState to 1, while page 5 of 5 sets it to
                    // -1.
                    if (messageMain.getResult().getCurrentPageNo() < messageMain.getResult().getTotalPageCount()) {
                        loadState = 1;
                    } else {
                        loadState = -1;
                    }
                    messages.addAll(messageMain.getResult().getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // A refused request leaves messages unchanged and keeps further loading
                    // enabled.
                    loadState = 1;
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    UtilToast.showToast(SystemMessageActivity.this.activity, messageMain.getMsg());
                }
            }

            @Override
            protected void doOnFinallyBlock() {
                // Stops the refresh indicator, then shows the empty text in place of the list when
                // messages holds no items.
                listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                listView.stopRefreshData(loadState);
                if (messages.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        };
        absBaseTask.executeAndAddTaskList(absTaskList);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }
}
