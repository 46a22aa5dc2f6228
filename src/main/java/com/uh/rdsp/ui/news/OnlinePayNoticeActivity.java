/*
 * Shows a paged, pull-to-refresh list of online payment notices and lets the user select and
 * delete them. init asks the list to start refreshing, and the list's callbacks, onRefresh and
 * onLoadMore, set pageNo and call loadPayNotices. Its response is merged into notices by
 * bindNotices and then shown or hidden by updateEmptyView. notices, checkedCount and
 * selectAllPending are shared by the item click handler, the select-all and delete handlers and
 * clearSelection, which together keep the count equal to the number of checked entries. Edit mode
 * is tracked by normalMode, and in onItemClick and onBackPressed by whether the delete button is
 * visible.
 */
package com.uh.rdsp.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.OnlinePayNoticeAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.FragmentMessageMain;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.MsgSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 在线支付通知列表页面
 */
public class OnlinePayNoticeActivity extends BaseActivity implements KJListView.KJListViewListener {

    private static final String TAG = OnlinePayNoticeActivity.class.getSimpleName();

    @BindView(R.id.fragment_listview)
    KJListView listView;
    @BindView(R.id.tv_waterMark)
    TextView tvWaterMark;
    @BindView(R.id.editMsgTv)
    TextView mEditMsgTv;
    @BindView(R.id.selectAllTv)
    TextView mSelectAllTv;
    @BindView(R.id.title_back_img)
    ImageView mTitle_back_img;
    @BindView(R.id.deleteBtn)
    Button mDeleteBtn;

    /**
     * Formats the last refresh time shown by the list as hours and minutes, e.g. 09:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Page to request next: starts at 1, is reset by onRefresh and raised by onLoadMore, and is
     * lowered again when a load fails so the same page is retried.
     */
    private int pageNo = 1;
    private List<FragmentMessageListBean> notices = new ArrayList<>();
    private OnlinePayNoticeAdapter adapter;
    /**
     * Number of notices whose checked flag is set; each toggle, select-all and clearSelection
     * updates it, and the delete button colour and select-all label are derived from it.
     */
    private int checkedCount = 0;
    // 1：还有下一页，-1：没有更多数据
    private int refreshState = 1;

    /**
     * True outside edit mode; editMsgClick flips it, and onBackPressed and a successful delete set
     * it back.
     */
    private Boolean normalMode = true;
    /**
     * When true, the select-all control checks every notice on its next tap; when false, it clears
     * them.
     */
    private boolean selectAllPending = true;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_online_pay_notice);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        adapter = new OnlinePayNoticeAdapter(notices, this);
        listView.setAdapter(adapter);

        // Registers this activity for the list's refresh and load-more callbacks, enables loading
        // further pages and begins the first refresh.
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(timeFormat.format(new Date()));
        listView.startRefresh();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position is one ahead of the notices index, so position 1 maps to
                    // notices.get(0).
                    DebugLog.info(TAG, "订单号为：" + notices.get(position - 1).getOrderid());
                    // A visible delete button means edit mode: a tap toggles the notice's checked
                    // flag and moves checkedCount by one instead of opening the notice.
                    if (mDeleteBtn.getVisibility() == View.VISIBLE) {
                        if (!notices.get((position - 1)).isChecked()) {
                            notices.get((position - 1)).setChecked(true);
                            checkedCount++;
                        } else {
                            notices.get((position - 1)).setChecked(false);
                            checkedCount--;
                        }
                        adapter.notifyDataSetChanged();//更新Adapter
                    }else {
                        // Outside edit mode the tap opens the detail page with the notice's order
                        // id and its type parsed to an Integer; the detail page treats type 9 as a
                        // payment and any other value as a refund.
                        startActivity(PayMsgNoticeDetailActivity.getIntent(appContext, notices.get((position - 1)).getOrderid(), Integer.valueOf(notices.get(position - 1).getType())));
                    }
                    // Runs after both branches: the delete button is highlighted only while at
                    // least one notice is checked.
                    if (checkedCount > 0) {
                        mDeleteBtn.setTextColor(getResources().getColor(R.color.blue));
                    } else {
                        mDeleteBtn.setTextColor(getResources().getColor(R.color.text_color_lowlight));
                    }
                    // The select-all label follows only the extremes: all checked switches it to
                    // deselect, none checked switches it back to select, and counts in between
                    // leave it unchanged.
                    if (checkedCount == notices.size()) {
                        selectAllPending = false;
                        mSelectAllTv.setText(getString(R.string.news_no_all_select));
                    } else if (checkedCount == 0) {
                        selectAllPending = true;
                        mSelectAllTv.setText(getString(R.string.news_all_select));
                    }
            }
        });
    }

    /**
     * 在线支付通知
     */
    private void loadPayNotices() {
        // Without a network, undoes the page increment from onLoadMore so the next attempt asks
        // for the same page, and hands the unchanged refreshState back to the list.
        if (!isNetConnectedWithHint()) {
            if (pageNo > 1) {
                pageNo--;
            }
            listView.stopRefreshData(refreshState);
            return;
        }
        // The request body combines the stored phone (null if none is saved), the fixed page size
        // and pageNo.
        String phone = mSharedPrefUtil.getString("phone", null);
        String body = JSONObjectUtil.MessagerFormBody(phone, MyConst.PAGESIZE, pageNo);
        AgentClient.createService(InterfaceService.class).queryPayNoticeInfo(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonSubscriber(this) {
            @Override
            public void onSuccess(JsonObject result) {
                // Order matters: bindNotices sets refreshState before it is passed to
                // stopRefreshData, and updateEmptyView reads the merged list.
                bindNotices(result);
                listView.setRefreshTime(timeFormat.format(new Date()));
                listView.stopRefreshData(refreshState);
                updateEmptyView();
            }

            @Override
            public void onError(String msg) {
                // A server-reported error resets refreshState to 1 (more pages), so loading
                // further stays possible, and rolls pageNo back as in the offline case.
                refreshState = 1;
                if (pageNo > 1) {
                    pageNo--;
                }
                listView.stopRefreshData(refreshState);
                UIUtil.showToast(appContext, msg);
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure also rolls back pageNo but keeps refreshState as it was.
                super.onError(e);
                if (pageNo > 1) {
                    pageNo--;
                }
                listView.stopRefreshData(refreshState);
            }
        });

    }

    /**
     * Page 1 replaces the list and later pages append to it. refreshState is 1 while pageNo is
     * below the reported total page count, else -1: with 3 pages in total, page 2 yields 1 and
     * page 3 yields -1.
     */
    private void bindNotices(JsonObject result) {
        if (pageNo == 1) {
            notices.clear();
        }
        FragmentMessageMain messageMain = new Gson().fromJson(result, FragmentMessageMain.class);
        if(pageNo < messageMain.getResult().getTotalPageCount()){
            refreshState = 1;
        }else {
            refreshState = -1;
        }
        notices.addAll(messageMain.getResult().getResult());
        adapter.setList(notices);
        adapter.notifyDataSetChanged();
    }

    /*
     * 更新emptyView
     */
    private void updateEmptyView() {
        // With entries, the list and the edit control appear and the watermark hides; with none,
        // the reverse happens, so editing cannot start on an empty list.
        if (notices.size() > 0) {
            ViewUtil.showView(listView);
            ViewUtil.hideView(tvWaterMark, true);
            ViewUtil.showView(mEditMsgTv);
        } else if (notices.size() == 0) {
            ViewUtil.showView(tvWaterMark);
            ViewUtil.hideView(listView, true);
            ViewUtil.hideView(mEditMsgTv, true);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before loading; clearSelection runs right after the request
        // starts, on the list as it stands, because the response arrives later on the main thread.
        pageNo = 1;
        loadPayNotices();
        clearSelection();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading; loadPayNotices rolls this back on failure.
        pageNo++;
        loadPayNotices();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the page; checked flags stay as
        // they are until clearSelection next runs.
        if (mDeleteBtn.getVisibility() == View.VISIBLE) {
            adapter.isShowCheckBox(false);
            normalMode = true;
            hideEditMode();
        } else {
            finish();
        }
    }

    /**
     * 编辑消息事件
     */
    @OnClick(R.id.editMsgTv)
    public void editMsgClick(View view) {
        // Entering edit mode starts from no selection; leaving it hides the checkboxes but keeps
        // the flags.
        if (normalMode) {
            adapter.isShowCheckBox(true); // 设置多选框为显示状态
            normalMode = false;
            showEditMode();
            clearSelection();
        } else {
            adapter.isShowCheckBox(false); // 设置多选框为隐藏状态
            normalMode = true;
            hideEditMode();
        }
    }

    /**
     * Shows the select-all and delete controls and hides the back arrow; hideEditMode reverses
     * each step, and onItemClick and onBackPressed read the delete button's visibility as the
     * edit-mode flag.
     */
    private void showEditMode() {
        ViewUtil.showView(mSelectAllTv);
        ViewUtil.showView(mDeleteBtn);
        ViewUtil.hideView(mTitle_back_img, true);
        mEditMsgTv.setText(getString(R.string.news_cancel));
    }

    private void hideEditMode() {
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv, true);
        ViewUtil.hideView(mDeleteBtn, true);
        mEditMsgTv.setText(getString(R.string.news_edit));
    }

    /**
     * 删除按钮
     */
    @OnClick(R.id.deleteBtn)
    public void btnDeleteClick() {
        // Deleting needs at least one checked notice; otherwise only a toast is shown.
        if (checkedCount > 0) {
            new AlertDialog(activity).builder().setTitle(getString(R.string.prompt))
                    .setMsg(getString(R.string.news_confirm_delete))
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Joins the ids of checked notices in list order, each followed by a
                            // comma: ids 5 and 8 give "5,8,".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < notices.size(); i++) {
                                if (notices.get(i).isChecked()) {
                                    sb.append(notices.get(i).getId()).append(",");
                                }
                            }
                            deleteNotices(sb.toString());
                        }
                    })
                    .setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.cancel)).show();
        }else {
            UIUtil.showToast(activity,getString(R.string.please_selete_msg));
        }
    }

    /**
     * 全选和取消全选
     */
    @OnClick(R.id.selectAllTv)
    public void btnSelectAllClick(View view) {
        // Checks every notice and sets checkedCount to the list size so the count matches the
        // flags; the next tap goes through clearSelection.
        if (selectAllPending) {
            // 全选
            for (int i = 0; i < notices.size(); i++) { // 把他们设置为选中状态
                notices.get(i).setChecked(true);
            }
            selectAllPending = false;
            checkedCount = notices.size();
            mSelectAllTv.setText(getString(R.string.news_no_all_select));
            mDeleteBtn.setTextColor(getResources().getColor(R.color.blue));
        } else {
            // 不全选
            clearSelection();
        }
        // Both branches only change flags, so the adapter is notified once here.
        adapter.notifyDataSetChanged();
    }

    /**
     * Unchecks every notice and resets the counter, the select-all label and the delete button
     * colour together, so all four stay in step.
     */
    private void clearSelection() {
        for (int i = 0; i < notices.size(); i++) { // 把他们设置为非选中状态
            notices.get(i).setChecked(false);
        }
        selectAllPending = true;
        checkedCount = 0;
        mSelectAllTv.setText(getString(R.string.news_all_select));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.text_color_lowlight));
    }

    /*
     * 删除选择项消息
     */
    private void deleteNotices(String idStr) {
        // The comma-joined id string is sent as it is; on success the same notices are removed
        // locally instead of reloading the page.
        String body = JSONObjectUtil.deleteMsg(idStr);
        AgentClient.createService(InterfaceService.class).deleteNotice(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MsgSubscriber(this, true) {
            @Override
            public void onSuccess(String msg) {
                hideEditMode();
                adapter.isShowCheckBox(false);
                normalMode = true;
                int preCount = notices.size();
                // 列表在删除过程中变短，用已删除的数量修正下标
                for (int i = 0; i < preCount; i++) {
                    // Each removal shifts later entries left, so offset, the number removed so
                    // far, maps the original index i to its current position. With [A checked, B,
                    // C checked]: i=0 removes A; i=1 reads index 0, B, which is kept; i=2 reads
                    // index 1, C, which is removed, leaving [B].
                    int offset = preCount - notices.size();
                    if (notices.get(i - offset).isChecked()) {
                        notices.remove(i - offset);
                    }
                }
                // updateEmptyView then shows the watermark if the deletion emptied the list.
                adapter.setList(notices);
                updateEmptyView();
                UIUtil.showToast(appContext, msg);
            }
        });
    }
}
