/*
 * Shows a paged, pull-to-refresh list of booking notices and lets the user multi-select and delete
 * them. onRefresh and onLoadMore move pageNo and call loadBookingNotices; parseBookingNotices
 * merges the response into the shared list and sets loadState for the list. Tapping a row toggles
 * its checked flag in edit mode; otherwise it fetches the order detail and opens
 * MessageOfOrderDetailActivity. Edit mode shows as the delete button's visibility, which
 * enterEditMode and exitEditMode set. checkedCount and allSelectable track the selection that
 * btnDeleteClick turns into an id string for deleteNotices, which removes the checked rows locally
 * once the server reports success.
 */
package com.uh.rdsp.ui.news;

import android.annotation.SuppressLint;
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
import com.uh.rdsp.adapter.BookingMessageAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.homebean.FragmentMessageMain;
import com.uh.rdsp.bean.homebean.bookingbean.OrderInfoResultBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.MsgSubscriber;
import com.uh.rdsp.ui.home.MessageOfOrderDetailActivity;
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

/**
 * The HH:mm refresh-time formatters use the default locale, and this suppresses lint's warning
 * about that.
 */
@SuppressLint("SimpleDateFormat")
public class BookingMessageActivity extends BaseActivity implements View.OnClickListener,
        KJListView.KJListViewListener {
    private final static String TAG = BookingMessageActivity.class.getSimpleName();
    private KJListView listView;
    private TextView emptyView;
    /**
     * The page being requested. A failed load steps it back, so the next load-more asks for the
     * same page again.
     */
    private int pageNo = 1;//页码（默认第一页）
    public BookingMessageAdapter mFragmentMessageAdapter;
    /**
     * Shared with the adapter. Each entry's checked flag is the selection state that the delete
     * and select-all code read.
     */
    public List<FragmentMessageListBean> list = new ArrayList<FragmentMessageListBean>();
    /**
     * Item clicks, select all and clearSelection keep this in step with the checked flags. It sets
     * the delete button colour and decides when the select-all label flips.
     */
    private int checkedCount = 0;//选中的个数
    /**
     * Handed to stopRefreshData after every load attempt.
     */
    private int loadState = 1;//记录加载状态（1：还有下一页，-1：已是最后一页）

    @BindView(R.id.editMsgTv)
    TextView mEditMsgTv;
    @BindView(R.id.selectAllTv)
    TextView mSelectAllTv;
    @BindView(R.id.title_back_img)
    ImageView mTitle_back_img;
    @BindView(R.id.deleteBtn)
    Button mDeleteBtn;

    /**
     * 判断编辑状态
     */
    private Boolean isNormalMode = true;//是否为正常模式
    /**
     * True while the select-all label offers to select everything, and false once every row is
     * checked, when it offers to clear instead.
     */
    private boolean allSelectable = true;//是否可全选

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bookmessage);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listView = (KJListView) findViewById(R.id.fragment_listview);
        emptyView = (TextView) findViewById(R.id.layout_tv);
        mFragmentMessageAdapter = new BookingMessageAdapter(list, activity);
        listView.setAdapter(mFragmentMessageAdapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm")
                .format(new Date()));
        // init makes no request itself; all page loads go through onRefresh and onLoadMore.
        listView.startRefresh();
    }

    @Override
    public void setListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The delete button is visible only between enterEditMode and exitEditMode, so its
                // visibility stands for edit mode. The list view reports positions one above list
                // indices, so position 1 is list.get(0).
                if (mDeleteBtn.getVisibility() == View.VISIBLE) {
                    //编辑状态

                    if (!list.get(position - 1).isChecked()) {
                        list.get(position - 1).setChecked(true);
                        checkedCount++;
                    } else {
                        list.get(position - 1).setChecked(false);
                        checkedCount--;
                    }
                    mFragmentMessageAdapter.notifyDataSetChanged();
                } else {
                    //非编辑状态
                    loadOrderDetail(list.get(position - 1).getOrderid(), position);
                }
                // This runs after either branch, so the delete button colour follows checkedCount:
                // blue when something is selected, low-light when nothing is.
                if (checkedCount > 0) {
                    mDeleteBtn.setTextColor(getResources().getColor(
                            R.color.blue));
                } else {
                    mDeleteBtn.setTextColor(getResources().getColor(
                            R.color.text_color_lowlight));
                }
                // Only the two ends flip the select-all label; with 2 of 5 rows checked it keeps
                // whatever it showed before.
                if (checkedCount == list.size()) {
                    allSelectable = false;
                    mSelectAllTv.setText(getString(R.string.news_no_all_select));
                } else if (checkedCount == 0) {
                    allSelectable = true;
                    mSelectAllTv.setText(getString(R.string.news_all_select));
                }
            }

        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 预约通知
     */
    private void loadBookingNotices() {
        // With no network, the page step taken by onLoadMore is undone, and stopRefreshData is
        // still called with the current loadState, as after every other load attempt.
        if (!isNetConnectedWithHint()) {
            if (pageNo > 1) {
                pageNo--;
            }
            listView.stopRefreshData(loadState);
            return;
        }
        // The stored phone, null when absent, goes with the page size and page number into the
        // JSON request body.
        String phone = mSharedPrefUtil.getString("phone", null);
        String json = JSONObjectUtil.MessagerFormBody(phone, MyConst.PAGESIZE, pageNo);
        AgentClient.createService(InterfaceService.class)
                .queryBookingNoticeInfo(json)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {
                        // Parsing comes first so that loadState is updated before stopRefreshData
                        // reads it, and the list is filled before updateEmptyState checks its
                        // size.
                        parseBookingNotices(object);
                        listView.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                        listView.stopRefreshData(loadState);
                        updateEmptyState();
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed request resets loadState to 1 so that loading more stays
                        // possible, and steps pageNo back so the same page is asked for again.
                        loadState = 1;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        listView.stopRefreshData(loadState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handles the throwable first. loadState is left as it was
                        // here, unlike in the message-error case above.
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        listView.stopRefreshData(loadState);
                    }
                });
    }

    private void parseBookingNotices(JsonObject object) {
        // Page 1 replaces the list contents, and later pages append to them.
        if (pageNo == 1) {
            list.clear();
        }
        Gson gson = new Gson();
        FragmentMessageMain message = gson.fromJson(object,
                FragmentMessageMain.class);
        DebugLog.debug(TAG, message.getCode() + "");
        // A loadState of 1 means more pages exist. With 3 pages in total, page 2 gives 1 and page
        // 3 gives -1.
        if (pageNo < message.getResult().getTotalPageCount()) {
            loadState = 1;
        } else {
            loadState = -1;
        }
        list.addAll(message.getResult().getResult());

        // The adapter is given the same list instance the activity keeps editing.
        mFragmentMessageAdapter.setList(list);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1. clearSelection resets checkedCount and the labels, which
        // would otherwise count rows that page 1 is about to replace.
        pageNo = 1;
        loadBookingNotices();

        clearSelection();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and loadBookingNotices steps it back if the
        // load fails.
        pageNo++;
        loadBookingNotices();

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (mDeleteBtn.getVisibility() == View.VISIBLE) {
            //编辑状态时
            mFragmentMessageAdapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        } else {
            finish();
        }
    }

    private void updateEmptyState() {
        // With no rows, both the list and the edit button are hidden, so edit mode cannot be
        // entered on an empty list.
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            ViewUtil.hideView(mEditMsgTv, true);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            ViewUtil.showView(mEditMsgTv);
        }
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail(String orderId, int position) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        String json = JSONObjectUtil.OrderInfo(orderId);

        AgentClient.createService(InterfaceService.class)
                .queryAppointmentDetail(json)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject object) {

                        Gson gson=new Gson();
                        OrderInfoResultBean orderInfoResultBean=gson.fromJson(object,OrderInfoResultBean.class);

                        // The tapped entry's type is copied onto the detail result. Both the entry
                        // and the detail are passed to the detail screen, under message2 and
                        // message, using the same one-off index.
                        orderInfoResultBean.getResult().setType(list.get(position - 1).getType());

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message2", list.get(position - 1));
                        bundle.putSerializable("message", orderInfoResultBean.getResult());

                        startActivityWithBundle(MessageOfOrderDetailActivity.class, bundle);
                    }
                });

    }

    @OnClick(R.id.editMsgTv)
    public void editMsgClick(View view) {
        // Entering edit mode starts from an empty selection. Leaving it keeps the flags, and the
        // next entry clears them.
        if (isNormalMode) {
            mFragmentMessageAdapter.isShowCheckBox(true);
            isNormalMode = false;
            enterEditMode();
            clearSelection();
        } else {
            mFragmentMessageAdapter.isShowCheckBox(false);
            isNormalMode = true;
            exitEditMode();
        }
    }

    /**
     * 进入编辑状态
     */
    private void enterEditMode() {
        // The back arrow is hidden while editing, and the system back key goes through
        // onBackPressed instead.
        ViewUtil.showView(mSelectAllTv);
        ViewUtil.showView(mDeleteBtn);
        ViewUtil.hideView(mTitle_back_img, true);
        mEditMsgTv.setText(getString(R.string.news_cancel));
    }

    /**
     * 退出编辑状态
     */
    private void exitEditMode() {
        ViewUtil.showView(mTitle_back_img);
        ViewUtil.hideView(mSelectAllTv, true);
        ViewUtil.hideView(mDeleteBtn, true);
        mEditMsgTv.setText(getString(R.string.news_edit));
    }

    @OnClick(R.id.deleteBtn)
    public void btnDeleteClick() {

        // 判断选中几个，当==0时，不做删除操作
        if (checkedCount > 0) {
            // The server is asked to delete only after the user confirms in this dialog.
            new AlertDialog(activity).builder()
                    .setTitle(getString(R.string.prompt))
                    .setMsg(getString(R.string.news_confirm_delete))
                    .setPositiveButton(getString(R.string.confirm),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The ids of checked rows are joined with a comma after each
                                    // one, so ids 7 and 9 give "7,9,".
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).isChecked()) {
                                            builder.append(list.get(i).getId());
                                            builder.append(",");
                                        }
                                    }

                                    deleteNotices(builder.toString());

                                }
                            }).setCanceledOnTouchOutside(false)
                    .setNegativeButton(getString(R.string.cancel))
                    .show();

        } else {
            UIUtil.showToast(activity, getString(R.string.please_selete_msg));
        }
    }

    @OnClick(R.id.selectAllTv)
    public void btnSelectAllClick(View view) {
        // 点击全选
        if (allSelectable) {
            // 设置全选
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(true);
            }
            allSelectable = false;
            // Every row is now checked, so the count equals the list size and the label switches
            // to deselect all.
            checkedCount = list.size();
            mSelectAllTv.setText(getString(R.string.news_no_all_select));
            mDeleteBtn.setTextColor(getResources().getColor(R.color.blue));
        } else {
            // 取消全选
            clearSelection();
        }
        mFragmentMessageAdapter.notifyDataSetChanged();
    }

    /**
     * 清除删除选项状态
     */
    private void clearSelection() {
        // Only the flags, counters and labels are reset here; btnSelectAllClick notifies the
        // adapter afterwards so the checkboxes are redrawn.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        allSelectable = true;
        checkedCount = 0;
        mSelectAllTv.setText(getString(R.string.news_all_select));
        mDeleteBtn.setTextColor(getResources().getColor(R.color.text_color_lowlight));
    }

    /**
     * 删除预约通知
     */
    private void deleteNotices(final String ids) {
        String params = JSONObjectUtil.deleteMsg(ids);

        AgentClient.createService(InterfaceService.class)
                .deleteNotice(params)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MsgSubscriber(this, true) {
                    @Override
                    public void onSuccess(String msg) {
                        // The local list changes only after the server reports success; on error,
                        // the rows and the selection stay as they were.
                        exitEditMode();
                        mFragmentMessageAdapter.isShowCheckBox(false);

                        // index keeps the size from before removal, so index - list.size() is the
                        // number of rows removed so far.
                        int index = list.size();

                        // 每删除一项，后续下标需减去已删除的个数
                        for (int i = 0; i < index; i++) {
                            // Example with A checked, B, and C checked: at i 0, A is removed from
                            // index 0; at i 1 the offset is 1 - 1 = 0, which is now B, so it is
                            // kept; at i 2 the offset is 2 - 1 = 1, which is now C, so it is
                            // removed, leaving only B.
                            int offset = i - (index - list.size());

                            if (list.get(offset).isChecked()) {
                                list.remove(offset);
                            }
                        }

                        mFragmentMessageAdapter.setList(list);
                        updateEmptyState();
                        UIUtil.showToast(appContext, msg);
                    }

                    @Override
                    public void onError(String msg) {
                        UIUtil.showToast(activity, msg);
                    }
                });
    }

}
