/*
 * Shows the user's booking messages as a paged list loaded from the server, and lets the user open
 * one or select several to delete. Pull-to-refresh resets pageNumber to 1 and load-more raises it.
 * Both go through loadMessages, whose response replaces or extends the shared list the adapter
 * shows, and whose finally block stops the refresh indicator and toggles the empty view. Edit mode
 * shows checkboxes, and item taps then flip each message's checked flag and checkedCount, which
 * select-all, delete and the delete button's colour all read. Outside edit mode a tap fetches the
 * order's details and opens the detail screen.
 */
package com.uh.rdsp.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.BookingMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.FragmentMessageMain;
import com.uh.rdsp.bean.homebean.bookingbean.OrderInfoResultBean;
import com.uh.rdsp.home.MessageOfOrderDetailActivity;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.UtilToast;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.KJListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("SimpleDateFormat")
public class BookingMessageActivity extends BaseActivity implements View.OnClickListener,
        KJListView.KJListViewListener {

    static final String TAG = BookingMessageActivity.class.getSimpleName();

    /**
     * pageNumber 页数
     */
    int pageNumber = 1;

    KJListView listView;

    /**
     * The tapped row at list view position p is entry p - 1 here, as the item handler shows.
     */
    public List<FragmentMessageListBean> list = new ArrayList<>();

    public BookingMessageAdapter mFragmentMessageAdapter;

    /**
     * Counts the messages whose checked flag is set. Item taps, select-all and clearSelection keep
     * it in step, and it is read to colour the delete button and to gate deletion.
     */
    int checkedCount = 0;

    /* 1: more pages can be loaded, -1: last page reached */
    int refreshState = 1;

    @Bind(R.id.message_back_img)
    ImageView mTitle_back_img;

    @Bind(R.id.edit_msg_tv)
    TextView mEditMsgTv;

    @Bind(R.id.select_all_tv)
    TextView mSelectAllTv;

    @Bind(R.id.btn_delete_msg)
    Button mDeleteBtn;

    /**
     * True while checkboxes are hidden, so the next tap on the edit text enters edit mode; false
     * while editing.
     */
    private Boolean editMode = true;

    /**
     * True when the next select-all tap should check every message; false when it should clear
     * them.
     */
    boolean selectAllState = true;

    /* 空显示 */
    TextView emptyView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragmentmessagemain);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listView = (KJListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.empty);

        // The adapter is built over this activity's own list object, which later loads and deletes
        // modify in place.
        mFragmentMessageAdapter = new BookingMessageAdapter(list, activity);
        listView.setAdapter(mFragmentMessageAdapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);

        // The refresh time label shows hours and minutes only, e.g. 14:05.
        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void setListener() {
        //设置item监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The delete button is shown on entering edit mode and hidden on leaving it, so
                // its visibility decides whether a tap toggles selection or opens the message.
                if (mDeleteBtn.getVisibility() == View.VISIBLE) {
                    // Flipping the entry's flag and moving checkedCount by one in the same step
                    // keeps the two consistent.
                    if (list.get(position - 1).isChecked() == false) {
                        list.get(position - 1).setChecked(true);
                        checkedCount++;
                    } else {
                        list.get(position - 1).setChecked(false);
                        checkedCount--;
                    }
                    mFragmentMessageAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, any running task is stopped and the message's order id is
                    // sent to the detail query.
                    final String orderId = list.get(position - 1).getOrderid();
                    if (isNetConnectedWithHint()) {
                        stopBaseTask();
                        DebugLog.debug(TAG, JSONObjectUtil.OrderInfo(orderId));
                        absBaseTask = new AbsBaseTask(activity,
                                JSONObjectUtil.OrderInfo(orderId),
                                "https://api.example/Agent_User/app/harsUserinfo/queryAppointmentDetail", false) {

                            @Override
                            protected void onResponse(String jsonData) throws Exception {
                                JSONObject mJO = (JSONObject) new JSONTokener(jsonData).nextValue();

                                String code = mJO.getString("code");
                                // Only code "1" opens the detail screen; any other code is ignored
                                // here.
                                if (code.equals("1")) {
                                    OrderInfoResultBean mInfoResultBean = new Gson().fromJson(jsonData,
                                            OrderInfoResultBean.class);
                                    OrderInfoResultBean.OrderInfoBean model = mInfoResultBean.getResult();
                                    // The tapped message's type is copied onto the detail model.
                                    // The message and the model then travel in the bundle under
                                    // "message2" and "message".
                                    model.setType(list.get(position - 1).getType());
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("message2",list.get(position - 1));
                                    bundle.putSerializable("message", model);
                                    startActivityWithBundle(MessageOfOrderDetailActivity.class, bundle);
                                }
                            }
                        };
                        absTaskList.add(absBaseTask);
                        absBaseTask.execute();
                    }

                }

                // This runs after either branch: red marks a non-empty selection, grey an empty
                // one.
                if (checkedCount > 0) {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.border_gray));
                }
                // The select-all label follows the count. All checked switches it to cancel, none
                // checked switches it back, and a partial selection leaves it as it was. E.g. with
                // 5 messages, checking the fifth makes checkedCount 5 and flips the label.
                if (checkedCount == list.size()) {
                    selectAllState = false;
                    mSelectAllTv.setText(getString(R.string.cancel_select_all));
                } else if (checkedCount == 0) {
                    selectAllState = true;
                    mSelectAllTv.setText(getString(R.string.select_all));
                }
            }
        });
    }

    private void loadMessages() {
        if (isNetConnectedWithHint()) {
            // Any running task is stopped before the page request is built from the saved phone
            // number, MyConst.PAGESIZE and pageNumber.
            stop();
            DebugLog.debug(TAG, JSONObjectUtil.MessagerFormBody(mSharedPrefUtil.getString("phone", null), MyConst.PAGESIZE, pageNumber));
            absBaseTask = new AbsBaseTask(activity, JSONObjectUtil.MessagerFormBody(mSharedPrefUtil.getString("phone", null), MyConst.PAGESIZE, pageNumber), "https://api.example/Agent_User/app/noticeinfo/querynoticeinfo",
                    false) {

                @Override
                protected void onResponse(String jsonData) throws Exception {

                    JSONObject mJO = (JSONObject) new JSONTokener(jsonData).nextValue();

                    String code = mJO.getString("code");
                    if (code.equals("1")) {
                        { // handle success code
                            // Page 1 replaces the list; later pages append to it.
                            if (pageNumber == 1) {
                                list.clear();
                            }

                            FragmentMessageMain mFragmentMessageMain = new Gson().fromJson(jsonData, FragmentMessageMain.class);
                            DebugLog.debug(TAG, "" + mFragmentMessageMain.getCode());
                            // refreshState tells the list view whether more pages exist. With
                            // totalPageCount 3, pages 1 and 2 give 1 and page 3 gives -1.
                            if (pageNumber < mFragmentMessageMain.getResult().getTotalPageCount()) {
                                refreshState = 1;
                            } else {
                                refreshState = -1;
                            }
                            list.addAll(mFragmentMessageMain.getResult().getResult());
                            mFragmentMessageAdapter.setList(list);
                        }
                    } else if (code.equals("0")) {
                        // On code "0" the page counter is rolled back, so the next load-more asks
                        // for the same page again. E.g. a failed request for page 3 leaves
                        // pageNumber at 2, while page 1 is never lowered.
                        refreshState = 1;
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        FailBody body=new Gson().fromJson(jsonData,FailBody.class);
                        UtilToast.showToast(activity,body.getResult());
                    }

                }

                @Override
                protected void doOnFinallyBlock() {
                    listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                    listView.stopRefreshData(refreshState);
                    if (list.size() == 0) {

                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        ViewUtil.hideView(mEditMsgTv,true);
                    } else {

                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        ViewUtil.showView(mEditMsgTv);
                    }
                }
            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        } else {
            // Without a network no request is made, so a pending load-more increment is undone and
            // the indicator is stopped here instead.
            if (pageNumber > 1) {
                pageNumber--;
            }
            listView.stopRefreshData(refreshState);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.header_right:
                loadMessages();
                break;
        }
    }




    /**
     * 实现下拉刷新功能
     */
    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and also drops any selection.
        pageNumber = 1;
        loadMessages();
        clearSelection();
    }

    /**
     * 实现加载更多功能
     */
    @Override
    public void onLoadMore() {
        // The counter is raised before the request; loadMessages lowers it again if the page
        // cannot be fetched.
        pageNumber++;
        loadMessages();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen; checked flags and
        // checkedCount are not touched.
        if (mDeleteBtn.getVisibility() == View.VISIBLE) {
            mFragmentMessageAdapter.isShowCheckBox(false);
            editMode = true;
            resetEditMode();
        } else {
            finish();
        }
    }

    @OnClick(R.id.edit_msg_tv)
    public void editMsgClick(View view) {
        // Entering edit mode shows the checkboxes, select-all and delete, hides the back image and
        // starts with nothing selected. Leaving it restores the normal header.
        if (editMode) {
            mFragmentMessageAdapter.isShowCheckBox(true);
            editMode = false;
            ViewUtil.showView(mSelectAllTv);
            ViewUtil.showView(mDeleteBtn);
            ViewUtil.hideView(mTitle_back_img, true);
            mEditMsgTv.setText(getString(2131100125));
            clearSelection();
        } else {
            mFragmentMessageAdapter.isShowCheckBox(false);
            editMode = true;
            resetEditMode();
        }
    }

    /**
     * Only the header views change here; callers switch the adapter's checkboxes themselves.
     */
    final void resetEditMode() {
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv, true);
        ViewUtil.hideView(mDeleteBtn, true);
        mEditMsgTv.setText(getString(R.string.str_edit));
    }

    @OnClick(R.id.btn_delete_msg)
    public void btnDeleteClick() {
        // Confirmation is asked only when something is checked; otherwise a toast says nothing is
        // selected.
        if (checkedCount > 0) {
            new AlertDialog(activity).builder().setTitle(getString(R.string.tip))
                    .setMsg(getString(R.string.delete_information))
                    .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                        public void onClick(View v) {
                            // Ids of checked messages are joined with a trailing comma, e.g. ids 7
                            // and 9 give "7,9,".
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isChecked()) {
                                    ids.append(list.get(i).getId() + ",");
                                }
                            }
                            String body = JSONObjectUtil.deleteMsg(ids.toString());

                            AbsBaseTask task = new AbsBaseTask(appContext, body, "https://api.example/Agent_User/app/noticeinfo/deletenotice", true) {

                                @Override
                                protected void onResponse(String jsonData) throws Exception {
                                    // The edit header and checkboxes are hidden whatever code the
                                    // server returns, and the server's msg is shown as a toast in
                                    // every case.
                                    resetEditMode();
                                    mFragmentMessageAdapter.isShowCheckBox(false);
                                    JSONObject jsonObject = new JSONObject(jsonData);
                                    String code = jsonObject.getString("code");
                                    String msg = jsonObject.getString("msg");
                                    if ("1".equals(code)) {
                                        // Removing while walking forward shifts later entries
                                        // left, so j subtracts the number already removed. E.g. 4
                                        // messages with indices 1 and 2 checked: i=1 removes j=1,
                                        // i=2 gives j=2-1=1 (the former index 2), and i=3 gives
                                        // j=3-2=1 (the former index 3).
                                        int size = list.size();
                                        for (int i = 0; i < size; i++) {
                                            int j = i - (size - list.size());
                                            if (list.get(j).isChecked()) {
                                                list.remove(j);
                                            }
                                        }
                                        mFragmentMessageAdapter.setList(list);
                                        if (list.size() == 0) {
                                            emptyView.setVisibility(View.VISIBLE);
                                            listView.setVisibility(View.GONE);
                                            ViewUtil.hideView(mEditMsgTv,true);
                                        } else {
                                            emptyView.setVisibility(View.GONE);
                                            listView.setVisibility(View.VISIBLE);
                                            ViewUtil.showView(mEditMsgTv);
                                        }
                                    }
                                    UIUtil.showToast(appContext, msg);
                                }
                            };
                            task.execute();


                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(getString(R.string.cancel)).show();

        } else {
            UIUtil.showToast(activity, getString(R.string.message_selected_is_empty));
        }

    }

    @OnClick(R.id.select_all_tv)
    public void btnSelectAllClick(View view) {
        // Checks every message and sets checkedCount to the list size, so later item taps count
        // down from there.
        if (selectAllState) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(true);
            }
            selectAllState = false;
            checkedCount = list.size();
            mSelectAllTv.setText(getString(R.string.cancel_select_all));
            mDeleteBtn.setTextColor(getResources().getColor(R.color.red));
        } else {
            clearSelection();
        }
        mFragmentMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every message and resets checkedCount, the select-all label and the delete button
     * colour to their empty-selection state.
     */
    private void clearSelection() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        selectAllState = true;
        checkedCount = 0;
        mSelectAllTv.setText(getString(R.string.select_all));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.border_gray));
    }
}
