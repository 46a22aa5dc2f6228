/*
 * Shows the signed-in user's family members in one unpaged list and lets the user add a member,
 * edit one, or make one a visit person. initView registers this screen with EventBus, reads the
 * TeamSignBean passed by startAct, and builds a popup menu on the top-right icon whose two items
 * open the create and import screens. onRefreshData fetches the members by user id and replaces
 * the adapter contents, and a MessageEvent whose page is 23 runs the same reload. Taps on each
 * row's edit and save buttons go through onListClildItemClick. onDestroy undoes the EventBus
 * registration made in initView.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.FamilyClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthFIleFamilyNumActivity extends BaseRecyViewActivity {

    /**
     * Stores the bean under "teamBean", the key initView reads back, so screens opened another way
     * get a null teamBean, which is then handed on to the create, import and edit screens.
     */
    public static void startAct(Context context, TeamSignBean teamSignBean) {
        Intent intent = new Intent(context, HealthFIleFamilyNumActivity.class);
        intent.putExtra("teamBean", teamSignBean);
        context.startActivity(intent);
    }

    private TeamSignBean teamBean;
    @BindView(R.id.activity_my_family_number_tip_tv)
    TextView mTipTv;
    @BindView(R.id.base_right_arrow_iv)
    ImageView mRightIv;
    private PopupMenu popupMenu;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_family_number);
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it was already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMyActTitle("我的家庭成员");
        teamBean = getIntent().getParcelableExtra("teamBean");
        mTipTv.setVisibility(View.GONE);
        mRightIv.setImageResource(R.drawable.addnewpatient_logo);
        // Load-more is off because onRefreshData sends only the user id and the whole member list
        // arrives in one response.
        mAdapter.setEnableLoadMore(false);
        popupMenu = new PopupMenu(this, mRightIv);
        Menu menu = popupMenu.getMenu();
        getMenuInflater().inflate(R.menu.menu_add_family_member, menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_create) {
                    // Both menu items pass the team bean from the intent, so it must be read above
                    // before any menu click can happen.
                    FamilyMemberNewActivity.startAty(activity, teamBean);
                } else if (item.getItemId() == R.id.action_import) {
                    SelectVisitPersonActivity.startAty(activity, teamBean);
                }
                return false;
            }
        });

    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseQuickAdapter getAdapter() {
        // Rows are bound through data binding to BR.item, and beforeConvert registers the edit and
        // save views as child clicks, so their taps reach onListClildItemClick and not
        // onListItemClick.
        return new DataBindingAdapter(R.layout.data_bind_health_file_family_num, BR.item) {
            @Override
            public void beforeConvert(BaseViewHolder helper, Object o) {
                helper.addOnClickListener(R.id.adapter_activity_my_family_number_edit)
                        .addOnClickListener(R.id.adapter_activity_my_family_number_save);
            }
        };
    }

    /**
     * Taps on the rest of a row do nothing; only the edit and save views react.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View v, int position) {
    }

    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The cast needs the adapter to hold only FamilyMember items, which holds because
        // onRefreshData fills it from a List<FamilyMember>; final lets the dialog's listener use
        // it.
        final FamilyMember member = (FamilyMember) adapter.getItem(position);
        if (v.getId() == R.id.adapter_activity_my_family_number_edit) {
            // Unlike the create menu item, this call passes the chosen member and the extra
            // argument 2.
            FamilyMemberNewActivity.startAty(this, teamBean, member, 2);
        } else if (v.getId() == R.id.adapter_activity_my_family_number_save) {
            // The member is only sent after the user confirms, and cancelling closes the dialog
            // with no request.
            new AlertDialog(activity).builder()
                    .setTitle("提示")
                    .setMsg("确定设为就诊人？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAsVisitPerson(member);
                        }
                    })
                    .setNegativeButton("取消").show();
        }
    }

    /**
     * Builds the request from the member's name, phone, id card, address, relation and id (sent as
     * health_record_id), plus the signed-in user id as mainid. The call runs on the io scheduler
     * and its result comes back on the main thread.
     */
    private void setAsVisitPerson(FamilyMember member) {
        JsonObject params = new JsonObject();
        params.addProperty("mainid", BaseDataInfoUtil.getUserId(this));
        params.addProperty("username", member.getUsername());
        params.addProperty("phone", member.getPhone());
        params.addProperty("idcard", member.getIdcard());
        params.addProperty("addrprovince", member.getAddrprovince());
        params.addProperty("addrcity", member.getAddrcity());
        params.addProperty("addrcountry", member.getAddrcountry());
        params.addProperty("userelation", member.getUserelation());
        params.addProperty("health_record_id", member.getId());
        AgentClient.createService(InterfaceService.class)
                .insertCommonPeople(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this, true) {
                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(data);
                    }

                    @Override
                    public void onError(String msg, String info) {
                        showErrorToast(msg, info);
                    }

                    public void showSuccessToast(String data) {
                        UIUtil.showToast(activity, data);
                    }

                    public void showErrorToast(String msg, String info) {
                        // Only the info part of the error is shown; msg is ignored.
                        UIUtil.showToast(activity, info);
                    }
                });
    }

    /**
     * Gets the current user's members on the io scheduler and handles the result on the main
     * thread.
     */
    @Override
    public void onRefreshData() {
        JsonObject params = new JsonObject();
        params.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        FamilyClient.createService(InterfaceService.class)
                .familyMemberByUserid(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<FamilyMember>>(this, false, this) {
                    @Override
                    public void onSuccess(List<FamilyMember> data) {
                        refreshMembers(data);
                    }

                    public void refreshMembers(List<FamilyMember> data) {
                        // Clearing before setData means repeated reloads, such as one per page-23
                        // event, replace the rows instead of appending duplicates.
                        mAdapter.getData().clear();
                        setData(data, -1);
                    }
                });
    }

    @OnClick(R.id.base_right_arrow_iv)
    public void addFamilyNumber(View v) {
        // The menu is built in initView, so this handler relies on initView having run first.
        popupMenu.show();
    }

    @Subscribe
    public void onAddFinshEvent(MessageEvent event) {
        // Other MessageEvents on the bus are ignored, and a page-23 event reloads the whole list
        // from the server.
        if (event.page == 23) {
            onRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding the destroyed activity and from calling
        // onRefreshData after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
