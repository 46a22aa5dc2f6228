/*
 * Lists report notices for the stored phone number in pages, opens the detail screen for a tapped
 * notice, and offers an edit mode where notices can be checked and deleted on the server.
 * KJListView drives paging: onRefresh resets pageNo to 1 and onLoadMore advances it, and both call
 * loadNotices. That call fills messages and uses the total page count to set loadMoreFlag.
 * messages is shared with the adapter and carries each notice's checked flag. selectedCount,
 * canSelectAll and isNormalMode track selection and mode, and each handler updates them together
 * with those flags.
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
import com.uh.rdsp.adapter.CheckReportNoticeAdapter;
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
 * 检查报告通知
 *
 */
public class CheckReportNoticeActivity extends BaseActivity implements KJListView.KJListViewListener {

    private static final String TAG = OnlinePayNoticeActivity.class.getSimpleName();

    /**
     * Notice type codes. Each notice's numeric type is turned into text with "" + getType() and
     * passed to the detail screen, which compares it against these same constants.
     */
    public static final String INSPECTION_REPORT = "11";
    public static final String CHECK_REPORT = "12";
    public static final String PRESCRIPTION_RECORDS = "13";
    @BindView(R.id.deleteBtn)
    Button mDeleteBtn;
    @BindView(R.id.selectAllTv)
    TextView mSelectAllTv;
    @BindView(R.id.title_back_img)
    ImageView mTitle_back_img;
    @BindView(R.id.editMsgTv)
    TextView mEditMsgTv;
    @BindView(R.id.fragment_listview)
    KJListView listView;
    @BindView(R.id.tv_waterMark)
    TextView tvWaterMark;
    private CheckReportNoticeAdapter adapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * 1-based page to request. A failed or skipped load moves it back one step, so the next
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private List<FragmentMessageListBean> messages = new ArrayList<>();
    /**
     * Number of checked entries in messages. Taps change it by one, select-all sets it to the list
     * size, and clearSelection resets it to 0.
     */
    private int selectedCount = 0;
    /**
     * 1 while more pages remain and -1 after the last one; the value is handed to stopRefreshData
     * whenever a load ends.
     */
    private int loadMoreFlag = 1;
    private Boolean isNormalMode = true;
    private boolean canSelectAll = true;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_report_notice);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new CheckReportNoticeAdapter(messages, this);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        String refreshTime = dateFormat.format(new Date());
        listView.setRefreshTime(refreshTime);
        listView.startRefresh();

    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // List positions are one ahead of messages, so position 1 is messages.get(0).
                DebugLog.info(TAG, "订单号为：" + messages.get(position - 1).getOrderid());
                // A visible delete button means edit mode, where a tap toggles the notice's check
                // instead of opening its detail.
                if (mDeleteBtn.getVisibility() == View.VISIBLE) {
                    if (!messages.get(position - 1).isChecked()) {
                        messages.get(position - 1).setChecked(true);
                        selectedCount += 1;
                    } else {
                        messages.get(position - 1).setChecked(false);
                        selectedCount -= 1;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    startActivity(CheckReportDetailActivity.getIntent(appContext, messages.get(position - 1).getOrderid(), "" + messages.get(position - 1).getType()));
                }
                // The delete button is highlighted whenever at least one notice is checked.
                if (selectedCount > 0) {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    mDeleteBtn.setTextColor(getResources().getColor(R.color.text_color_lowlight));
                }

                // Once every notice is checked, the label switches to deselect-all; at zero it
                // switches back. Partial counts leave the label and canSelectAll unchanged.
                if (selectedCount == messages.size()) {
                    canSelectAll = false;
                    mSelectAllTv.setText(getString(R.string.news_no_all_select));
                } else if (selectedCount == 0) {
                    canSelectAll = true;
                    mSelectAllTv.setText(getString(R.string.news_all_select));

                }
            }
        });
    }

    private void loadNotices() {
        // Offline: undo the page step taken by onLoadMore so that page is requested again, and
        // stop the list's loading state.
        if (!isNetConnectedWithHint()) {
            if (pageNo > 1) {
                pageNo--;
            }
            listView.stopRefreshData(loadMoreFlag);
            return;
        }
        // Notices are queried by the phone number stored in shared preferences; if none was saved,
        // null is passed on.
        String phone = mSharedPrefUtil.getString("phone", null);
        String json = JSONObjectUtil.MessagerFormBody(phone, MyConst.PAGESIZE, pageNo);

        AgentClient.createService(InterfaceService.class)
                .queryInspectnoticeinfo(json)
                .compose(CheckReportNoticeActivity.this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject response) {
                        updateList(response);
                        String refreshTime = dateFormat.format(new Date());
                        listView.setRefreshTime(refreshTime);
                        listView.stopRefreshData(loadMoreFlag);
                        updateEmptyView();
                    }

                    @Override
                    public void onError(String msg) {
                        // After a server-reported error, loadMoreFlag is set to 1 so the user can
                        // try loading more again.
                        loadMoreFlag = 1;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        listView.stopRefreshData(loadMoreFlag);
                        UIUtil.showToast(appContext, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures go through the parent's handling first, then the page
                        // step is undone as above.
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        listView.stopRefreshData(loadMoreFlag);
                    }
                });
    }

    private void updateList(JsonObject response) {
        // Page 1 replaces the list and later pages append to it. With 3 pages in total, pages 1
        // and 2 set loadMoreFlag to 1 and page 3 sets it to -1.
        if (pageNo == 1) {
            messages.clear();
        }

        FragmentMessageMain messageMain = new Gson().fromJson(response, FragmentMessageMain.class);
        int totalPage = messageMain.getResult().getTotalPageCount();
        if (pageNo < totalPage) {
            loadMoreFlag = 1;
        } else {
            loadMoreFlag = -1;
        }
        List<FragmentMessageListBean> messageList = messageMain.getResult().getResult();
        messages.addAll(messageList);
        adapter.setList(messages);
        adapter.notifyDataSetChanged();
    }

    private void updateEmptyView() {
        // With no notices, the watermark replaces the list and the edit button is hidden, so edit
        // mode cannot be entered with nothing to select.
        if (adapter.getCount() > 0) {
            ViewUtil.showView(listView);
            ViewUtil.hideView(tvWaterMark, true);
            ViewUtil.showView(mEditMsgTv);
        } else {
            ViewUtil.showView(tvWaterMark);
            ViewUtil.hideView(listView, true);
            ViewUtil.hideView(mEditMsgTv, true);
        }
    }

    @Override
    public void onRefresh() {
        // Besides reloading from page 1, a refresh clears the checks on the entries currently
        // held.
        pageNo = 1;
        loadNotices();
        clearSelection();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadNotices();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen. Checks stay set until
        // clearSelection runs, which happens the next time edit mode is entered.
        if (mDeleteBtn.getVisibility() == View.VISIBLE) {
            adapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        } else {
            finish();
        }
    }

    @OnClick(R.id.editMsgTv)
    public void editMsgClick(View view) {
        //如果当前是默认模式
        if (isNormalMode) {
            // Entering edit mode also clears any checks left over, so selectedCount starts at 0.
            adapter.isShowCheckBox(true);
            isNormalMode = false;
            enterEditMode();
            clearSelection();
        } else {
            adapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        }
    }

    private void enterEditMode() {
        ViewUtil.showView(mSelectAllTv);
        ViewUtil.showView(mDeleteBtn);
        ViewUtil.hideView(mTitle_back_img, true);
        mEditMsgTv.setText(getString(R.string.news_cancel));
    }

    private void exitEditMode() {
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv, true);
        ViewUtil.hideView(mDeleteBtn, true);
        mEditMsgTv.setText(getString(R.string.news_edit));
    }

    @OnClick(R.id.deleteBtn)
    public void btnDeleteClick() {

        if (selectedCount > 0) {
            new AlertDialog(activity)
                    .builder()
                    .setTitle(getString(R.string.prompt))
                    .setMsg(getString(R.string.news_confirm_delete))
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Joins the ids of checked notices with a trailing comma; for example,
                            // ids 5 and 9 give "5,9,".
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < messages.size(); i++) {
                                if (messages.get(i).isChecked() == true) {
                                    ids.append(messages.get(i).getId()).append(",");
                                }
                            }
                            deleteSelected(ids.toString());
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(getString(R.string.cancel))
                    .show();
        } else {
            UIUtil.showToast(activity, getString(R.string.please_selete_msg));
        }

    }

    @OnClick(R.id.selectAllTv)
    public void btnSelectAllClick(View view) {
        if (canSelectAll) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setChecked(true);
            }
            canSelectAll = false;
            // The count is set straight to the list size because every entry was just checked.
            selectedCount = messages.size();
            mSelectAllTv.setText(getString(R.string.news_no_all_select));
            mDeleteBtn.setTextColor(getResources().getColor(R.color.blue));
        } else {
            // When everything is already checked, the same button clears all checks instead.
            clearSelection();
        }
        adapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).setChecked(false);
        }
        canSelectAll = true;
        selectedCount = 0;
        mSelectAllTv.setText(getString(R.string.news_all_select));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.text_color_lowlight));
    }

    private void deleteSelected(String selectedIds) {
        String json = JSONObjectUtil.deleteMsg(selectedIds);

        AgentClient.createService(InterfaceService.class)
                .deleteNotice(json)
                .compose(CheckReportNoticeActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgSubscriber(this, true) {
                    @Override
                    public void onSuccess(String msg) {
                        // On success, the checked entries are removed locally instead of being
                        // reloaded from the server.
                        exitEditMode();
                        adapter.isShowCheckBox(false);
                        // the index is shifted back by the number of items already removed
                        for (int index = 0, size = messages.size(); index < size; index++) {
                            // Example: four entries with the first two checked. index 0 gives i 0,
                            // which is removed; index 1 gives i 0 again (the former second entry),
                            // also removed. Index 2 then gives i 0 and index 3 gives i 1, which
                            // are the two remaining entries.
                            int i = index - (size - messages.size());
                            if (messages.get(i).isChecked() == true) {
                                messages.remove(i);
                            }
                        }
                        adapter.setList(messages);
                        // After deletion the list may be empty, so the watermark and edit-button
                        // visibility are recomputed.
                        updateEmptyView();
                        UIUtil.showToast(appContext, msg);
                    }
                });
    }
}
