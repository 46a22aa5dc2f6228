/*
 * Lists the signed-in user's patients (就诊人) page by page and lets the user add, edit, delete or
 * re-bind each one. onRefreshData fetches a page through HealthClient and puts any "本人" entry
 * first. It then hands the list to the base class through setData and updates the remaining-slots
 * tip. Edit and bind open other screens with startActivityForResult, and onActivityResult matches
 * their request codes. The boundMember field carries the member chosen for binding from the click
 * handler into onActivityResult. Add opens a weex page through startWeexPage. Delete and update
 * call the service directly, and update reloads the list from page 1.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.MyFamilyNumberAdapter;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.mycenter.InspectionReportQRActivity;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的就诊号
 */

public class MyFamilyNumberActivity extends BaseRecyViewActivity {

    @BindView(R.id.activity_my_family_number_tip_tv)
    TextView mTipTv;
    @BindView(R.id.base_right_arrow_iv)
    ImageView mRightIv;

    /**
     * Starts this screen from any Context with a plain explicit intent and no extras.
     */
    public static void startAty(Context context) {
        Intent intent = new Intent(context, MyFamilyNumberActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets the title, puts the add-patient icon on the shared right-arrow view, and supplies the
     * watermark text and image that the base class shows when the list is empty.
     */
    @Override
    public void initView() {
        setMyActTitle("我的就诊人");
        mRightIv.setImageResource(R.drawable.addnewpatient_logo);
        setEmptyView(getString(R.string.watermark_activity_my_family_number), R.drawable.watermark_activity_my_family_number);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_family_number);
    }

    /**
     * Bound to the right-arrow icon by the generated view binding. It builds a JSON string holding
     * only the current user id and passes it, with a title and script location, to startWeexPage.
     */
    @OnClick(R.id.base_right_arrow_iv)
    public void addFamilyNumber(View view) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        startWeexPage("添加就诊人", "https://weex.health.example/js/visit-person-add.js", jsonObject.toString());
    }

    /**
     * Style 3 with size 10 and the main background colour gives a 10-unit gap between patient
     * cards.
     */
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(10)
                .build();
    }

    /**
     * Request code 0 comes from the edit screen and 1 from the relationship picker opened by the
     * bind button. Only RESULT_OK results are handled, so a cancelled screen changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Case 0 has no break and falls through into case 2, so a successful edit also
                // resets to page 1 and reloads the list.
                case 0:
                    //修改成功
                case 2:
                    mCurrentPageNo = 1;
                    onRefreshData();
                    break;
                case 1:
                    //绑定选择成功
                    if (intent != null) {
                        // The picked relationship is merged with every other field of boundMember
                        // into one full update request. Address is sent empty, isdefault is "0",
                        // and userelation takes the picked keyname.
                        FamilyRelationShip shipResult = intent.getParcelableExtra("relationship");
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userid", boundMember.getUserid());
                        jsonObject.addProperty("username", boundMember.getUsername());
                        jsonObject.addProperty("phone", boundMember.getPhone());
                        jsonObject.addProperty("idcard", boundMember.getIdcard());
                        jsonObject.addProperty("address", "");
                        jsonObject.addProperty("mainid", boundMember.getMainid());
                        jsonObject.addProperty("usersex", boundMember.getUsersex());
                        jsonObject.addProperty("addrprovince", boundMember.getAddrprovince());
                        jsonObject.addProperty("addrcity", boundMember.getAddrcity());
                        jsonObject.addProperty("addrcountry", boundMember.getAddrcountry());
                        jsonObject.addProperty("isdefault", "0");
                        jsonObject.addProperty("ptype", boundMember.getPtype());
                        jsonObject.addProperty("birthdate", boundMember.getBirthdate());
                        jsonObject.addProperty("userelation", shipResult.getKeyname());

                        updateMember(jsonObject.toString());

                    }
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Deletes one member by user id. The position is the adapter index captured when the confirm
     * dialog was opened, and it is used to drop the row locally instead of reloading.
     */
    private void deleteMember(String userId, final int position) {
        if (isNetConnectedWithHint()) {
            stop();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userid", userId);
            HealthClient.createService(InterfaceService.class)
                    .deleteFamilyMember(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(this) {

                        @Override
                        public void onSuccess(JsonObject json) {
                            FailBody body = new Gson().fromJson(json, FailBody.class);
                            // A code of "1" means success. Either way the server's result text is
                            // shown as a toast.
                            if ("1".equals(body.getCode())) {
                                mAdapter.getData().remove(position);
                                mAdapter.notifyDataSetChanged();
                                // Recomputes the remaining slots against the limit of 10 from the
                                // adapter's current size; with 4 rows left after the removal the
                                // tip reads 还可添加6位.
                                mTipTv.setText("每个手机账号可添加10位就诊人,还可添加" + (10 - mAdapter.getData().size()) + "位");
                                UIUtil.showToast(activity, body.getResult());
                            } else {
                                UIUtil.showToast(activity, body.getResult());
                            }
                        }
                    });
        }
    }

    /**
     * Sends the prepared JSON to updateFamilyNumber. It returns at once without a request when
     * isNetConnectedWithHint is false.
     */
    private void updateMember(String params) {
        if (!isNetConnectedWithHint()) {
            return;
        }
        HealthClient.createService(InterfaceService.class)
                .updateFamilyNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        // The response's "result" string is shown as a toast and the list is
                        // reloaded from page 1 so the changed member appears with fresh data.
                        UIUtil.showToast(appContext, jsonObject.get("result").getAsString());
                        mCurrentPageNo = 1;
                        onRefreshData();
                    }
                });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFamilyNumberAdapter(activity);
    }

    /**
     * Tapping a row opens the inspection-report QR screen only when the member's patientcode
     * equals "1"; for any other value the tap does nothing.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyMember member = (FamilyMember) adapter.getData().get(position);
        if ("1".equals(member.getPatientcode())) {
            InspectionReportQRActivity.start(activity, member);
        }
    }

    /**
     * Requests page mCurrentPageNo with MyConst.PAGESIZE rows for the current user as mainid. The
     * RespSubscriber is given this activity twice, and its result arrives as a PageResult of
     * FamilyMember.
     */
    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mainid", BaseDataInfoUtil.getUserId(appContext));
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);

        HealthClient.createService(InterfaceService.class)
                .queryMemberForFamily(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {
                    @Override
                    public void onSuccess(Object o) {
                        PageResult<FamilyMember> memberPageResult = (PageResult<FamilyMember>) o;
                        showMembers(memberPageResult);
                    }

                    public void showMembers(PageResult<FamilyMember> pageResult) {
                        // Only a first-page load clears the old rows, so later pages are appended
                        // by setData.
                        if (mCurrentPageNo == 1) mAdapter.getData().clear();

                        List<FamilyMember> memberResult = new ArrayList<>();
                        memberResult.addAll(pageResult.getResult());
                        FamilyMember first = null;
                        // Moves the first member whose relation is "本人" to index 0, keeping the
                        // others in order. For [A(父亲), B(本人), C] the loop takes B out, giving [A,
                        // C], and the insert yields [B, A, C]. The break stops after the first
                        // match, so removing inside the loop never skips an index.
                        for (int i = 0; i < memberResult.size(); i++) {
                            if ("本人".equals(memberResult.get(i).getUserelation())) {
                                first = memberResult.get(i);
                                memberResult.remove(i);
                                break;
                            }
                        }

                        if (first != null) {
                            memberResult.add(0, first);
                        }
                        setData(memberResult, pageResult.getTotalPageCount());

                        // The remaining count uses the size of the list just received; 3 members
                        // gives 还可添加7位.
                        mTipTv.setText("每个手机账号可添加10位就诊人,还可添加" + (10 - memberResult.size()) + "位");
                    }
                });
    }

    /**
     * Swaps the elements at indices a and b in place and returns the same list. An index outside
     * the list makes get or set throw.
     */
    public static <T> List<T> indexExChange(List<T> list, int a, int b) {
        T temp = list.get(a);
        list.set(a, list.get(b));
        list.set(b, temp);
        return list;
    }

    /**
     * Holds the member whose bind button was pressed, so the relationship result in
     * onActivityResult knows which member to update. It is overwritten on each bind click.
     */
    private FamilyMember boundMember;

    /**
     * Dispatches child-view clicks by view id. Edit opens UpdateFamilyRelationActivity with
     * request code 0, delete asks for confirmation first, and bind opens
     * FamilyRelationshipActivity with request code 1.
     */
    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, final int position) {
        final FamilyMember item = (FamilyMember) adapter.getItem(position);
        if (view.getId() == R.id.adapter_activity_my_family_number_edit) {
            //修改
            Intent callIntent = UpdateFamilyRelationActivity.callIntent(activity, item.getUserid());
            startActivityForResult(callIntent, 0);

        } else if (view.getId() == R.id.adapter_activity_my_family_number_del) {
            //删除
            new AlertDialog(activity).builder()
                    .setTitle("提示")
                    .setMsg("确认删除吗？")
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMember(item.getUserid(), position);
                        }
                    }).setNegativeButton("取消")
                    .show();
        } else if (view.getId() == R.id.adapter_activity_my_family_number_bind) {
            //绑定
            Intent callIntent = FamilyRelationshipActivity.callIntent(activity);
            startActivityForResult(callIntent, 1);
            // The launch is asynchronous, so assigning boundMember just after
            // startActivityForResult still sets it before the picker's result is delivered.
            boundMember = item;
        }
    }
}
