/*
 * Lists inspection and prescription notices with pull-to-refresh and load-more, an edit mode for
 * selecting and deleting notices, and opens the detail screen on tap. The list's onRefresh and
 * onLoadMore callbacks set pageIndex and call loadNoticeList. Its NoticeListTask replaces or
 * appends messageList and sets refreshState, and its finally step stops the refresh and switches
 * between the list and the watermark. Edit mode is tracked by normalMode and by the delete
 * button's visibility. Each bean's checked flag holds the selection, mirrored by checkedCount and
 * selectAllPending. Deletion passes through a confirm dialog, DeleteConfirmListener collecting ids
 * and DeleteNoticesTask removing the checked rows on success.
 */
package com.uh.rdsp.news;

import android.content.Context;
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
import com.uh.rdsp.adapter.CheckReportNoticeAdapter;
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
import com.uh.rdsp.view.KJListView$KJListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.json.JSONTokener;

public class CheckReportNoticeActivity extends BaseActivity implements
        KJListView$KJListViewListener {

    static final String TAG = OnlinePayNoticeActivity.class.getSimpleName();

    /**
     * Notice type codes, sent on to CheckReportDetailActivity as strings and compared there with
     * equals.
     */
    public static final String INSPECTION_REPORT = "11";//检验报告-检验申请单
    public static final String CHECK_REPORT = "12";//检查报告-检验结果
    public static final String PRESCRIPTION_RECORDS = "13";//处方记录


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_report_notice);
    }

    @Bind(R.id.checkreport_list_notice)
    KJListView listView;// 通知消息列表
    @Bind(R.id.tvWaterMark)
    TextView tvWaterMark;

    /**
     * Formats the list's last-refresh label, e.g. 14:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
            Locale.CHINA);
    // 页码标识
    int pageIndex = 1;

    // 通知消息类对象
    List<FragmentMessageListBean> messageList =
            new ArrayList<FragmentMessageListBean>();
    // 通知消息列表适配器
    CheckReportNoticeAdapter adapter;
    /**
     * Count of beans in messageList whose checked flag is set; item clicks, select-all and
     * clearSelection each keep it in step.
     */
    int checkedCount = 0;
    /**
     * 1 means more pages remain and -1 that the last page is loaded; the value goes to
     * stopRefreshData when a load finishes.
     */
    int refreshState = 1;     //listview刷新时状态 最大值为1

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter receives the same list instance that the response and delete handlers later
        // change.
        adapter = new CheckReportNoticeAdapter(messageList, CheckReportNoticeActivity.this);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
    }

    private void loadNoticeList() {
        if (isNetConnectedWithHint()) {
            stop();
            // The body carries the stored phone, the fixed page size and the current pageIndex.
            absBaseTask = new NoticeListTask(this, activity, JSONObjectUtil.MessagerFormBody(mSharedPrefUtil.getString("phone", null), MyConst.PAGESIZE, pageIndex), "https://api.example/Agent_User/app/noticeinfo/queryinspectnoticeinfo");
            absTaskList.add(absBaseTask);
            absBaseTask.execute();
        }
    }

    // 解析通知列表的返回结果
    static void handleNoticeListResponse(CheckReportNoticeActivity activity, String responseText) throws Exception {
        // A reply that is not a JSON object, or one lacking "code", throws and leaves the list
        // unchanged.
        JSONObject jsonObj = (JSONObject) new JSONTokener(responseText).nextValue();
        String code = jsonObj.getString("code");
        if (code.equals("1")) {
            // Page 1 replaces the list contents and later pages append to it.
            if (activity.pageIndex == 1) {
                activity.messageList.clear();
            }
            FragmentMessageMain fragmentMessageMain = new Gson().fromJson(responseText, FragmentMessageMain.class);
            // For example, pageIndex 2 of 3 total pages keeps load-more on (1), while page 3 of 3
            // gives -1.
            if (activity.pageIndex < fragmentMessageMain.getResult().getTotalPageCount()) {
                activity.refreshState = 1;
            } else {
                activity.refreshState = -1;
            }

            List<FragmentMessageListBean> mTemp = fragmentMessageMain.getResult().getResult();
            activity.messageList.addAll(mTemp);
            activity.adapter.setList(activity.messageList);
            activity.adapter.notifyDataSetChanged();

        } else {
            activity.refreshState = 1;
            // Rolls the page back so the next load-more asks for the same page again, e.g. a
            // failed page 3 sets pageIndex to 2; page 1 is never lowered.
            if (activity.pageIndex > 1) activity.pageIndex--;
            UIUtil.showToast(activity.appContext, jsonObj.getString("msg"));
        }
    }

    // 根据是否存在通知切换列表与水印
    static void updateWaterMark(CheckReportNoticeActivity activity) {
        // Decides from the adapter's count, so it must run after the adapter has been given the
        // new list.
        if (activity.adapter.getCount() > 0) { // listview存在通知，无水印
            ViewUtil.showView(activity.listView);
            ViewUtil.hideView(activity.tvWaterMark, true);
            ViewUtil.showView(activity.mEditMsgTv);
        } else { // listview不存在通知，有水印
            ViewUtil.showView(activity.tvWaterMark);
            ViewUtil.hideView(activity.listView, true); // 没有通知时隐藏listview
            ViewUtil.hideView(activity.mEditMsgTv, true);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and drops any selection.
        pageIndex = 1;
        loadNoticeList();
        clearSelection();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; handleNoticeListResponse undoes it on an error reply.
        pageIndex++;
        loadNoticeList();
    }

    @Override
    public void onBackPressed() {

        // A visible delete button means edit mode, so Back leaves edit mode instead of closing the
        // screen.
        if (mDeleteBtn.getVisibility()==View.VISIBLE) {
            adapter.isShowCheckBox(false);
            normalMode = true;
            restoreNormalMode();
        } else {
            this.finish();
        }
    }

    // 通知列表-编辑
    @OnClick(R.id.tvEditMsg)
    public void editMsgClick(View view) {
        if (normalMode) {
            adapter.isShowCheckBox(true);
            normalMode = false;
            // 显示全选文字
            ViewUtil.showView(mSelectAllTv);
            ViewUtil.showView(mDeleteBtn);
            ViewUtil.hideView(mTitle_back_img,true);
            mEditMsgTv.setText(getString(R.string.health_checknotice_cancel));
            // Edit mode always starts with nothing selected.
            clearSelection();
        } else {
            adapter.isShowCheckBox(false);
            normalMode = true;
            restoreNormalMode();

        }
    }

    private Boolean normalMode = true;

    /**
     * Changes only the title-bar controls; callers set normalMode and hide the checkboxes
     * themselves.
     */
    void restoreNormalMode() {
        // 显示返回按钮,隐藏取消删除按钮
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv,true);
        ViewUtil.hideView(mDeleteBtn,true);
        mEditMsgTv.setText(getString(R.string.health_checknotice_edit));
    }

    @Bind(R.id.health_checknotice_containall)
    Button mDeleteBtn;
    @Bind(R.id.tvEditMsg)
    TextView mEditMsgTv;
    @Bind(R.id.health_checknotice_selectall)
    TextView mSelectAllTv;
    @Bind(R.id.title_back_img)
    ImageView mTitle_back_img;

    //删除通知
    @OnClick(R.id.health_checknotice_containall)
    public void btnDeleteClick(){
        // The confirm dialog appears only when at least one notice is checked; otherwise a toast
        // asks for a selection.
        if(checkedCount > 0) {
            new AlertDialog(activity).builder().setTitle(getString(R.string.prompt))
                    .setMsg(getString(R.string.health_checknotice_delete_prompt))
                    .setPositiveButton(getString(R.string.confirm), new DeleteConfirmListener(this))
                    .setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.cancel))
                    .show();
        }else{
            UIUtil.showToast(activity, getString(R.string.health_checknotice_select_prompt));
        }
    }

    // 提交删除选中通知的请求
    static void requestDeleteNotices(CheckReportNoticeActivity activity, String ids) {
        // ids is the comma-joined id list built by DeleteConfirmListener, trailing comma included.
        String body = JSONObjectUtil.deleteMsg(ids);
        new DeleteNoticesTask(activity, activity.appContext, body,
                "https://api.example/Agent_User/app/noticeinfo/deletenotice").execute();
    }

    /**
     * True when the next select-all tap selects everything, false when it clears.
     */
    boolean selectAllPending = true;

    @OnClick(R.id.health_checknotice_selectall)
    public void btnSelectAllClick(View view) {

        if (selectAllPending) {
            for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setChecked(true);
            }
            selectAllPending = false;
            // After select-all, every row counts as checked, e.g. 7 rows give checkedCount 7.
            checkedCount = messageList.size();
            mSelectAllTv.setText(getString(R.string.health_checknotice_deleteall));
            mDeleteBtn.setTextColor(getResources().getColor(
                    R.color.content_red));
        } else {
            clearSelection();
        }
        // Redraws the rows so the checkboxes show the new flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets every flag, the counter, the label and the delete colour together so they stay
     * consistent.
     */
    private void clearSelection() {
        for (int i = 0; i < messageList.size(); i++) {
            messageList.get(i).setChecked(false);
        }
        selectAllPending = true;
        checkedCount = 0;
        mSelectAllTv.setText(getString(R.string.health_checknotice_selectall));
        mDeleteBtn.setTextColor(getResources().getColor(
                R.color.btn_unclickable_font));
    }

    static final class NoticeItemClickListener
        implements AdapterView.OnItemClickListener {

        final CheckReportNoticeActivity activity;

        NoticeItemClickListener(CheckReportNoticeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
            // messageList indexes are position - 1, so the first data row arrives as position 1.
            DebugLog.info(CheckReportNoticeActivity.TAG, (new StringBuilder()).append("\u8BA2\u5355\u53F7\u4E3A\uFF1A").append(((FragmentMessageListBean)activity.messageList.get(position - 1)).getOrderid()).toString());
            // 0 is View.VISIBLE, so this branch toggles selection in edit mode; otherwise the tap
            // opens the detail screen.
            if (activity.mDeleteBtn.getVisibility() == 0) {
                if (((FragmentMessageListBean)activity.messageList.get(position - 1)).isChecked()) {
                    ((FragmentMessageListBean)activity.messageList.get(position - 1)).setChecked(false);
                    activity.checkedCount = activity.checkedCount - 1;
                } else {
                    ((FragmentMessageListBean)activity.messageList.get(position - 1)).setChecked(true);
                    activity.checkedCount = activity.checkedCount + 1;
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                // The bean's type is turned into a string so it can match the "11"/"12"/"13"
                // comparisons in the detail activity.
                activity.startActivity(CheckReportDetailActivity.getIntent(activity.appContext, ((FragmentMessageListBean)activity.messageList.get(position - 1)).getOrderid(), (new StringBuilder()).append("").append(((FragmentMessageListBean)activity.messageList.get(position - 1)).getType()).toString()));
            }
            if (activity.checkedCount > 0) {
                // The delete button's text colour shows whether anything is selected.
                activity.mDeleteBtn.setTextColor(activity.getResources().getColor(0x7f0b001d));
            } else {
                activity.mDeleteBtn.setTextColor(activity.getResources().getColor(0x7f0b0097));
            }
            // All checked flips the label to its clear form, none checked flips it back, and a
            // partial count leaves it as is. With an empty list both counts are 0, so the first
            // branch applies.
            if (activity.checkedCount == activity.messageList.size()) {
                activity.selectAllPending = false;
                activity.mSelectAllTv.setText(activity.getString(0x7f0601e1));
            } else if (activity.checkedCount == 0) {
                activity.selectAllPending = true;
                activity.mSelectAllTv.setText(activity.getString(0x7f0601dc));
            }
        }
    }

    static final class NoticeListTask
        extends AbsBaseTask {

        // 外部类的引用
        final CheckReportNoticeActivity activity;

        NoticeListTask(CheckReportNoticeActivity activity, Context context,
                String formBody, String UrlName) {
            super(context, formBody, UrlName, false);
            this.activity = activity;
        }

        @Override
        protected final void onResponse(String responseText) throws Exception {
            CheckReportNoticeActivity.handleNoticeListResponse(activity, responseText);
        }

        @Override
        protected final void doOnFinallyBlock() {
            // Runs as the task's final step, using the refreshState that the response handler set.
            activity.listView.setRefreshTime(activity.timeFormat.format(new Date()));
            activity.listView.stopRefreshData(activity.refreshState);
            CheckReportNoticeActivity.updateWaterMark(activity);
        }
    }

    static final class DeleteConfirmListener
        implements android.view.View.OnClickListener {

        // 外部类的引用
        final CheckReportNoticeActivity activity;

        DeleteConfirmListener(CheckReportNoticeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            StringBuilder sb = new StringBuilder();
            // Builds the ids of checked rows, e.g. checked ids 5 and 9 give "5,9,".
            for (int i = 0; i < activity.messageList.size(); i++) {
                if (((FragmentMessageListBean)activity.messageList.get(i)).isChecked())
                    sb.append((new StringBuilder()).append(((FragmentMessageListBean)activity.messageList.get(i)).getId()).append(",").toString());
            }

            CheckReportNoticeActivity.requestDeleteNotices(activity, sb.toString());
        }
    }

    static final class DeleteNoticesTask
        extends AbsBaseTask {

        // 外部类的引用
        final CheckReportNoticeActivity activity;

        DeleteNoticesTask(CheckReportNoticeActivity activity, Context context,
                String formBody, String UrlName) {
            super(context, formBody, UrlName, true);
            this.activity = activity;
        }

        @Override
        protected final void onResponse(String responseText) throws Exception {
            // The edit-mode title bar and checkboxes are reset before the reply is checked, so
            // this happens on both success and failure.
            activity.restoreNormalMode();
            activity.adapter.isShowCheckBox(false);
            JSONObject jsonObject = new JSONObject(responseText);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if ("1".equals(code)) {
                // Removing shifts later items left, so each original index k is lowered by the
                // number removed so far. With 4 rows and rows 1 and 2 checked: k=1 removes index
                // 1, k=2 maps to index 1 and removes it, and k=3 maps to index 1 and keeps it.
                int beforeDeleteCount = activity.messageList.size();
                for (int k = 0; k < beforeDeleteCount; k++) {
                    int changeCount = beforeDeleteCount - activity.messageList.size();
                    int position = k - changeCount;
                    if (((FragmentMessageListBean)activity.messageList.get(position)).isChecked())
                        activity.messageList.remove(position);
                }

                // The adapter gets the shortened list and updateWaterMark re-checks its count,
                // showing the watermark once every notice is gone.
                activity.adapter.setList(activity.messageList);
                CheckReportNoticeActivity.updateWaterMark(activity);
            }
            // The server's message is shown whether the deletion succeeded or not.
            UIUtil.showToast(activity.appContext, msg);
        }
    }
}
