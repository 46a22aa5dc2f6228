/*
 * Lists online payment notices page by page in a pull-to-refresh list and lets the user select and
 * delete them. Refresh resets pageNo to 1 and load-more increments it before calling loadNotices.
 * loadNotices posts the phone, page size and page number, replaces or appends to messages, and
 * rolls pageNo back on failure. Edit mode is entered through editMsgClick and left again through
 * editMsgClick, back, or a delete response. While in it, checkboxes, the select-all control and
 * the delete button are shown, and row clicks toggle checks instead of opening details. messages,
 * checkedCount and selectAllNext are shared by these handlers and reset together by
 * clearAllChecks.
 */
package com.uh.rdsp.news;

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
import com.uh.rdsp.adapter.OnlinePayNoticeAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.FragmentMessageMain;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.KJListView;
import com.uh.rdsp.view.KJListView.KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 在线缴费通知
 */
public class OnlinePayNoticeActivity extends BaseActivity implements KJListViewListener {

    @Bind(R.id.checklistReport_listview)
    KJListView listView;
    @Bind(R.id.online_pay_notice_txt_watermark)
    TextView tvWaterMark;
    @Bind(R.id.online_pay_notice_edit_msg_tv)
    TextView mEditMsgTv;
    @Bind(R.id.online_pay_notice_select_all_tv)
    TextView mSelectAllTv;
    @Bind(R.id.checklistReport_title_back_img)
    ImageView mTitle_back_img;
    @Bind(R.id.online_pay_notice_delete_btn)
    Button mDeleteBtn;

    final static String TAG = OnlinePayNoticeActivity.class.getSimpleName();
    /**
     * Formats the time passed to listView.setRefreshTime as hours and minutes, for example 14:05.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * pageNo is 1-based: onRefresh sets it to 1 and onLoadMore increments it before each load.
     */
    int pageNo = 1;
    List<FragmentMessageListBean> messages = new ArrayList<>();
    OnlinePayNoticeAdapter adapter;
    /*已选中的条目数*/
    int checkedCount = 0;
    /*1：还有更多数据；-1：没有更多数据*/
    int refreshMode = 1;

    /**
     * isNormalMode is true while checkboxes are hidden; editMsgClick reads it to choose between
     * entering and leaving edit mode.
     */
    private Boolean isNormalMode = true;
    /**
     * selectAllNext sets what the next select-all click does: true checks every row, false clears
     * them. The control's label is kept in step with it.
     */
    boolean selectAllNext = true;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_checkreport_notice);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new OnlinePayNoticeAdapter(messages, this);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(dateFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Row positions are offset by one from messages, so position 1 maps to messages
                // index 0.
                DebugLog.info(TAG, "订单号为：" + messages.get(position - 1).getOrderid());

                // Edit mode is detected by the delete button being visible. In that mode a click
                // flips the row's check and moves checkedCount by one.
                if (mDeleteBtn.getVisibility() == View.VISIBLE) {
                    if (!messages.get(position - 1).isChecked()) {
                        messages.get(position - 1).setChecked(true);
                        checkedCount++;
                    } else {
                        messages.get(position - 1).setChecked(false);
                        checkedCount--;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode, the detail screen receives the order id and the row type
                    // parsed with Integer.valueOf, which throws on a non-numeric type.
                    startActivity(PayMsgNoticeDetailActivity.getIntent(appContext
                            , messages.get(position - 1).getOrderid(), Integer.valueOf(messages.get(position - 1).getType())));
                }
                // The delete button's text colour shows whether anything is selected.
                if (checkedCount > 0) {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.default_btn_bg_color));
                } else {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.text_light_gray_color));
                }
                // The select-all label follows the count. With 3 messages, checking the third
                // gives checkedCount 3, so selectAllNext becomes false and the label offers
                // unselect-all. Unchecking back to 0 restores select-all, and counts in between
                // leave the label unchanged.
                if (checkedCount == messages.size()) {
                    selectAllNext = false;
                    mSelectAllTv.setText(getString(R.string.message_notice_unselect_all));
                } else if (checkedCount == 0) {
                    selectAllNext = true;
                    mSelectAllTv.setText(getString(R.string.message_notice_select_all));
                }
            }
        });

    }

    private void loadNotices() {
        // Offline, no request is made: pageNo is rolled back (never below 1) and the refresh
        // indicator is stopped with the current refreshMode.
        if (isNetConnectedWithHint()) {
            stop();
            absBaseTask = new AbsBaseTask(
                    activity,
                    JSONObjectUtil.MessagerFormBody(mSharedPrefUtil.getString("phone", null), MyConst.PAGESIZE, pageNo),
                    "https://api.example/Agent_User/app/noticeinfo/queryedunoticeinfo", false) {

                @Override
                protected final void onResponse(String response) throws Exception {
                    Object mRootValue = new JSONTokener(response).nextValue();
                    JSONObject jsonObject = (JSONObject) mRootValue;
                    if (jsonObject.getString("code").equals("1")) {
                        // Page 1 replaces the list contents; later pages append to them.
                        if (pageNo == 1) {
                            messages.clear();
                        }
                        Gson gson = new Gson();
                        FragmentMessageMain bean = gson.fromJson(response, FragmentMessageMain.class);
                        // refreshMode turns -1 on the last page: pageNo 2 of 5 gives 1, while
                        // pageNo 5 of 5 gives -1.
                        if (pageNo < bean.getResult().getTotalPageCount()) {
                            refreshMode = 1;
                        } else {
                            refreshMode = -1;
                        }
                        messages.addAll(bean.getResult().getResult());
                        adapter.setList(messages);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On a code other than "1", pageNo is rolled back so the next load-more
                        // requests the same page again. A failed page 3 returns pageNo to 2, then
                        // onLoadMore raises it back to 3.
                        refreshMode = 1;
                        if (pageNo > 1) {
                            --pageNo;
                        }
                        UIUtil.showToast(appContext, jsonObject.getString("msg"));
                    }
                }

                @Override
                protected final void doOnFinallyBlock() {
                    // Ends the refresh with refreshMode, then shows the list and edit control when
                    // messages has rows, or the watermark text when it is empty.
                    listView.setRefreshTime(dateFormat.format(new Date()));
                    listView.stopRefreshData(refreshMode);
                    if (messages.size() > 0) {
                        ViewUtil.showView(listView);
                        ViewUtil.hideView(tvWaterMark, true);
                        ViewUtil.showView(mEditMsgTv);
                    } else if (messages.size() == 0) {
                        ViewUtil.showView(tvWaterMark);
                        ViewUtil.hideView(listView, true);
                        ViewUtil.hideView(mEditMsgTv, true);
                    }
                }

            };
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        } else {
            if (pageNo > 1) {
                --pageNo;
            }
            listView.stopRefreshData(refreshMode);
        }
    }


    @Override
    public void onRefresh() {
        pageNo = 1;
        loadNotices();
        // clearAllChecks resets checkedCount, selectAllNext and the labels. It runs as soon as the
        // load is started, not when the response arrives.
        clearAllChecks();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadNotices();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode while the delete button is visible; only outside edit mode
        // does it close the screen.
        if (mDeleteBtn.getVisibility() == View.VISIBLE) {
            adapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        } else {
            finish();
        }
    }

    @OnClick(R.id.online_pay_notice_edit_msg_tv)
    public void editMsgClick(View v) {
        if (isNormalMode) {
            adapter.isShowCheckBox(true);
            isNormalMode = false;
            ViewUtil.showView(mSelectAllTv);
            ViewUtil.showView(mDeleteBtn);
            ViewUtil.hideView(mTitle_back_img, true);
            mEditMsgTv.setText(getString(R.string.message_notice_cancel));
            // Entering edit mode always starts with no row checked.
            clearAllChecks();
        } else {
            adapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        }
    }

    /**
     * exitEditMode only restores the title-bar views and the edit label. Callers hide the
     * checkboxes and set isNormalMode themselves, and row checks are left unchanged.
     */
    final void exitEditMode() {
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv, true);
        ViewUtil.hideView(mDeleteBtn, true);
        mEditMsgTv.setText(getString(R.string.message_notice_edit));
    }

    @OnClick(R.id.online_pay_notice_delete_btn)
    public void btnDeleteClick() {
        // With nothing checked, only a toast is shown and no confirmation dialog opens.
        if (checkedCount > 0) {
            new AlertDialog(activity).builder().setTitle(getString(R.string.system_prompt))
                    .setMsg(getString(R.string.message_notice_delete_prompt))
                    .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder sb = new StringBuilder();
                            // Checked ids are joined with a trailing comma, so ids 12 and 15 give
                            // "12,15,". The result is then wrapped by JSONObjectUtil.deleteMsg.
                            for (int i = 0; i < messages.size(); i++) {
                                if (messages.get(i).isChecked()) {
                                    sb.append(messages.get(i).getId() + ",");
                                }
                            }
                            String json = JSONObjectUtil.deleteMsg(sb.toString());
                            new AbsBaseTask(appContext, json, "https://api.example/Agent_User/app/noticeinfo/deletenotice", true) {

                                @Override
                                protected final void onResponse(String response) throws Exception {
                                    // Edit mode is left before the response code is read, so the
                                    // screen returns to normal mode whether or not the delete
                                    // succeeded. The server's msg is shown as a toast in both
                                    // cases.
                                    exitEditMode();
                                    adapter.isShowCheckBox(false);
                                    isNormalMode = true;
                                    JSONObject json = new JSONObject(response);
                                    String code = json.getString("code");
                                    String msg = json.getString("msg");
                                    if ("1".equals(code)) {
                                        int preSize = messages.size();
                                        // Removes checked rows in place; preSize - messages.size()
                                        // counts the removals so far and shifts the index back by
                                        // that much. With [A checked, B, C checked]: i=0 removes A
                                        // at index 0, i=1 reads index 0 (B) and keeps it, and i=2
                                        // reads index 1 (C) and removes it.
                                        for (int i = 0; i < preSize; i++) {
                                            if (messages.get(i - (preSize - messages.size())).isChecked()) {
                                                messages.remove(i - (preSize - messages.size()));
                                            }
                                        }
                                        adapter.setList(messages);
                                        if (messages.size() > 0) {
                                            ViewUtil.showView(listView);
                                            ViewUtil.hideView(tvWaterMark, true);
                                            ViewUtil.showView(mEditMsgTv);
                                        } else if (messages.size() == 0) {
                                            ViewUtil.showView(tvWaterMark);
                                            ViewUtil.hideView(listView, true);
                                            ViewUtil.hideView(mEditMsgTv, true);
                                        }
                                    }
                                    UIUtil.showToast(appContext, msg);
                                }

                            }.execute();

                        }
                    }).setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.cancel)).show();
        } else {
            UIUtil.showToast(activity, getString(R.string.message_notice_no_select_prompt));
        }

    }

    @OnClick(R.id.online_pay_notice_select_all_tv)
    public void btnSelectAllClick(View v) {
        if (selectAllNext) {
            // Checking all sets checkedCount to the full list size, so a later click on a checked
            // row drops the count below the size again.
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setChecked(true);
            }
            selectAllNext = false;
            checkedCount = messages.size();
            mSelectAllTv.setText(getString(R.string.message_notice_unselect_all));
            mDeleteBtn.setTextColor(getResources().getColor(R.color.default_btn_bg_color));
        } else {
            clearAllChecks();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every row and returns the counter, the select-all label and the delete colour to
     * their no-selection state. It is called on refresh, on entering edit mode, and when
     * select-all is clicked while set to clear.
     */
    private void clearAllChecks() {
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).setChecked(false);
        }
        selectAllNext = true;
        checkedCount = 0;
        mSelectAllTv.setText(getString(R.string.message_notice_select_all));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.text_light_gray_color));
    }

}
