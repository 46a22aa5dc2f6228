/*
 * Lists hospitals of type "4" page by page, filtered by an optional city id and by the name typed
 * into the search box, and lets the user switch area from a dialog. The area list is fetched once
 * on first use, prefixed with an entry whose id is null, and cached as the parallel areaList and
 * areaNames. A dialog pick is not applied directly: its index is posted on EventBus with type 19
 * and received by selectCitysEvent on this same activity, which is why initView registers and
 * onDestroy unregisters. Every new query resets mCurrentPageNo to 1 before onRefreshData, so the
 * adapter is cleared and refilled.
 */
package com.uh.rdsp.ui.jkty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalDetailNewActivity;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.SendMessageEvent;
import com.uh.rdsp.util.SoftInputMethodUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDoctorZhaoSheQuActivity extends BaseRecyViewActivity {
    @BindView(R.id.base_title)
    TextView mActTitle;
    @BindView(R.id.search_et)
    EditText mSearchEdit;
    @BindView(R.id.activity_zhao_she_qu_num)
    TextView mSheQuNum;
    private String cityId;
    private String cityName;
    private String[] areaNames;
    private List<AreaResultListBean.AreaResult> areaList = new ArrayList<>();
    @BindView(R.id.activity_zhao_she_qu_top_layout)
    RelativeLayout mTopLayout;

    /**
     * Opens the screen without extras, so cityId stays null and the title falls back to the
     * common_all_cheng_qu string.
     */
    public static Intent callIntent(Context context) {
        return new Intent(context, FamilyDoctorZhaoSheQuActivity.class);
    }
    public static void startAct(Context context, String cid, String cityName) {
        Intent intent = new Intent(context, FamilyDoctorZhaoSheQuActivity.class);
        intent.putExtra("addrcountryid", cid);
        intent.putExtra("addrcountryName", cityName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        cityId = getIntent().getStringExtra("addrcountryid");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("addrcountryName"))) cityName = getIntent().getStringExtra("addrcountryName");
        else cityName = getString(R.string.common_all_cheng_qu);
        setMyActTitle(cityName);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_family_doctor_zhao_she_qu);
    }

    @Override
    public void setListener() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, restarting at page 1.
                // Returning true consumes that action; any other action returns false and gets the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mCurrentPageNo = 1;
                    onRefreshData();
                    return true;
                }
                return false;
            }
        });
    }

    public void searchClick(View v) {
        mCurrentPageNo = 1;
        onRefreshData();
    }

    public void showAreaClick(View v) {
        if (isNetConnectedWithHint()) {
            // areaNames stays null until the first successful area response, so the network is hit
            // once and later taps reuse the cached names. A failed response leaves it null, so the
            // next tap retries.
            if (areaNames == null) loadAreas();
            else showAreaDialog();
        }
    }

    public void fuJinClick(View v) {
        FamilyDoctorNearbyActivity.startAct(activity, cityId, cityName);
    }

    private void loadAreas() {
        HealthClient.createService(InterfaceService.class)
                .queryAreaInfo("")
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        handleAreaResponse(jsonObject);
                    }
                });
    }

    private void handleAreaResponse(JsonObject object) {
        AreaResultListBean areaResultListBean = new Gson().fromJson(object, AreaResultListBean.class);
        // Only code "1" counts as success; any other code is parsed again as FailBody and its
        // message is shown.
        if (areaResultListBean.getCode().equals("1")) {
            // Index 0 is a synthetic entry with a null id, so picking it clears the city filter
            // and onRefreshData then omits cityid.
            AreaResultListBean.AreaResult areaResult2 = new AreaResultListBean.AreaResult();
            areaResult2.setAreaname(getString(R.string.common_all_cheng_qu));
            areaResult2.setAreaid(null);
            areaList.add(areaResult2);
            areaList.addAll(areaResultListBean.getResult());
            areaNames = new String[areaList.size()];
            // areaNames mirrors areaList index by index, which lets the dialog's clicked position
            // serve directly as an areaList index; e.g. with [all, A, B], tapping the third row
            // selects B.
            for (int i = 0; i < areaList.size(); i++) areaNames[i] = areaList.get(i).getAreaname();
            showAreaDialog();
        } else {
            FailBody failBody = new Gson().fromJson(object, FailBody.class);
            UIUtil.showToast(activity, failBody.getMsg());
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<Hospital>(R.layout.data_bind_item_shequ, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Hospital data = (Hospital) adapter.getItem(position);
        // Accessflag 0 and 2 each show a hint toast instead of opening anything; any other value
        // opens the hospital's detail page.
        if (data.getAccessflag() == 0)
            UIUtil.showToast(appContext, getString(R.string.hospital_state_hint_access_1));
        else if (2 == data.getAccessflag())
            UIUtil.showToast(appContext,getString(R.string.hospital_state_hint_maintain_1));
        else
            HospitalDetailNewActivity.startAty(activity, data.getId(),data.getHospitalname(),data.getHosptype()); //进入医院主页
    }

    @Override
    public void onRefreshData() {
        JsonObject params = new JsonObject();
        params.addProperty("pageSize", MyConst.PAGESIZE);
        params.addProperty("currentPageNo", mCurrentPageNo);
        params.addProperty("hosptype", "4");
        // An empty or null cityId sends no cityid key, which gives the unfiltered list.
        if (!TextUtils.isEmpty(cityId)) params.addProperty("cityid", cityId);
        params.addProperty("hospitalname", mSearchEdit.getText().toString());
        // Coordinates come from shared preferences as strings and default to null when nothing is
        // stored under these keys.
        params.addProperty("longitude", mSharedPrefUtil.getString("LOCATION_LONGITUDE", null));
        params.addProperty("latitude", mSharedPrefUtil.getString("LOCATION_LATITUDE", null));
        HealthClient.createService(InterfaceService.class)
                .queryHospitalList(params.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, this) {
                    @Override
                    public void onSuccess(Object respBody) {
                        showHospitals((PageResult<Hospital>) respBody);
                    }

                    public void showHospitals(PageResult<Hospital> pageResult) {
                        mSheQuNum.setText(getString(R.string.activity_activity_zhao_she_qu_1, String.valueOf(pageResult.getTotalCount())));
                        // Page 1 replaces the adapter contents; later pages go to setData without
                        // clearing, so results accumulate.
                        if (mCurrentPageNo == 1) mAdapter.getData().clear();
                        setData(pageResult.getResult(), pageResult.getTotalPageCount());
                        SoftInputMethodUtil.hideSoftInputMethod(appContext, mSearchEdit);
                    }
                });
    }

    private void showAreaDialog() {
        new AlertDialog.Builder(this)
                .setTitle("选择地区")
                .setItems(areaNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // The clicked index is sent with type 19, and selectCitysEvent maps it
                        // back into areaList.
                        EventBus.getDefault().post(new SendMessageEvent<Integer>(i, 19));
                    }
                })
                .show();
    }

    @Subscribe
    public void selectCitysEvent(SendMessageEvent<Integer> messageEvent) {
        // Events of any other type on the same bus are ignored here.
        if (messageEvent.type == 19) {
            cityId = areaList.get(messageEvent.t).getAreaid();
            cityName = areaList.get(messageEvent.t).getAreaname();
            mActTitle.setText(cityName);
            // Clearing the data and resetting the page before onRefreshData makes the new area's
            // results start from page 1.
            mAdapter.getData().clear();
            mCurrentPageNo = 1;
            onRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops selectCitysEvent from touching the views of a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
