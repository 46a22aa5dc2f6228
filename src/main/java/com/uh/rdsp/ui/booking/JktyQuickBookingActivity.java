/*
 * Builds the appointment-booking home screen. init saves a working date and its weekday to shared
 * preferences, sets up the doctor list, and starts three requests. The parent-area request picks
 * one of three button layouts, the button-state request can reveal the today-booking row, and the
 * nearby-doctor request fills the list for a signed-in user. Tapping a doctor stores its id and
 * opens the schedule route, and the other handlers open search, hospital-type, department and
 * family-doctor screens. The activity registers with EventBus in init and unregisters in
 * onDestroy, reloading nearby doctors on a matching event, and onResume clears the stored hospital
 * and department filter on every return.
 */
package com.uh.rdsp.ui.booking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.homebean.searchbean.SearchBean;
import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.cache.RxCacheProviders;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.ui.search.DiseaseSelfTestActivity;
import com.uh.rdsp.ui.search.SearchActivity1;
import com.uh.rdsp.ui.search.SearchByDeptActivity;
import com.uh.rdsp.ui.search.SearchByDiseaseActivityNew;
import com.uh.rdsp.ui.search.SearchByDocActivity;
import com.uh.rdsp.ui.search.TeSeActivity;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.DateUtil;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.LoginUtil;
import com.uh.rdsp.util.TimeUtil;
import com.uh.rdsp.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.EvictProvider;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 预约挂号页面
* */
@Deprecated
public class JktyQuickBookingActivity extends BaseActivity implements TextView.OnEditorActionListener{


    /**
     * Only packs the selected area and city index into a new Intent under two fixed keys. The
     * caller sets the target class and starts it.
     */
    public static Intent callIntent(AreaResultListBean.AreaResult result, int selectCityPos) {
        Intent intent = new Intent();
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor.JktyQuickBookingActivity_area", result);
        intent.putExtra("com.uh.jiankangtaiyuan.home.familydoctor.JktyQuickBookingActivity_selectCityPos", selectCityPos);
        return intent;
    }
    @BindView(R.id.rl_today_booking)
    RelativeLayout mRlTodayBooking;

    @BindView(R.id.today_data)
    TextView mTvTodayDate;

    /**
     * Typed by init to hold SearchBean.ResultEntity rows. loadNearbyDoctors replaces its data on
     * each successful response.
     */
    private DataBindingAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_booking_button)
    LinearLayout mLlBookingButton;

    /**
     * Set from the parent-area response in loadParentCity and read by onParentCityClick. It stays
     * null until that request succeeds.
     */
    private String parentId;
    @BindView(R.id.btn_insurance)
    ImageView mIvInsurance;
    @BindView(R.id.search_et)
    EditText inputEt;
    /**
     * Holds the raw, untrimmed text of the last search attempt from either the search icon or the
     * keyboard search action.
     */
    private  String  searchText;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quickbooking_new);
    }

    @Override
    public void init(Bundle state) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMyActTitle("预约挂号·" + mSharedPrefUtil.getString("areaname", "山西"));
        // The date from TimeUtil.getPeriodDate and its weekday from TimeUtil.getWeek are stored as
        // workdate and week, and commit writes both.
        String date = TimeUtil.getPeriodDate('8', 1).toString();
        String weekStr = TimeUtil.getWeek(date);
        mSharedPrefUtil.putString("workdate", date);
        mSharedPrefUtil.putString("week", weekStr);
        mSharedPrefUtil.commit();

        // Each SearchBean.ResultEntity is bound into the history-doctor item layout through its
        // item variable.
        adapter = new DataBindingAdapter<SearchBean.ResultEntity>(R.layout.data_bind_item_history_doctor, BR.item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this).setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.main_bg))
                .setSize(1f)
                .build());
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The touch listener receives the adapter, so the row is read back from it by
                // position and cast to the bound entity type.
                SearchBean.ResultEntity res = (SearchBean.ResultEntity) adapter.getItem(position);
                // The doctor id is written to shared preferences as well as passed as a route
                // parameter, so screens reading either source see the same doctor.
                mSharedPrefUtil.putString("doctorid", "" + res.getId());
                mSharedPrefUtil.commit();
                //        医生排班
                ((ActivityRoute) Router.getRoute("activity://health.sx/booking/docotr/schedule"))
                        .withParams("doctorid", "" + res.getId())
                        .withParams("doctorname", res.getDoctorname())
                        .open();
            }
        });

        // The three loads run in parallel and each updates a different part of the screen. No
        // order between them is needed.
        loadParentCity();
        loadButtonState();
        loadNearbyDoctors();
        // The insurance button is made visible only when the present state equals "1"; any other
        // value leaves it as the layout defines it.
        if ("1".equals(BaseDataInfoUtil.getPresentState(activity))) {
            mIvInsurance.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setNestedScrollingEnabled(false);
        inputEt.setOnEditorActionListener(this);

    }

    private void loadParentCity() {
        HealthClient.createService(InterfaceService.class)
                .queryParentCity(new JsonObject().toString())
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject json) {
                        // Expects a result object with an id string. parentid is read through
                        // JsonUtils.getString.
                        JsonObject result = json.get("result").getAsJsonObject();
                        String id = result.get("id").getAsString();
                        parentId = JsonUtils.getString(result, "parentid");

                        // The layout is chosen by id length: six characters selects the country
                        // layout, four selects the city layout, and any other length, such as two,
                        // selects the province layout.
                        int layoutId = id.length() == 6 ? R.layout.layout_booking_button_country : R.layout.layout_booking_button_province;
                        if (id.length() == 4) {
                            layoutId = R.layout.layout_booking_button_city;
                        }
                        View item = getLayoutInflater().inflate(layoutId, null);
                        // The container is cleared first, so a repeated response replaces the
                        // button block instead of adding a second one.
                        mLlBookingButton.removeAllViews();
                        mLlBookingButton.addView(item);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a hospital or department picked on a later
        // screen does not carry over into a new booking.
        clearHospitalFilter();
        BaseDataInfoUtil.clearSelectCity(appContext);
    }

    @OnClick(R.id.rl_today_booking)
    public void onTodayBookingClick() {
        startActivity(BookingTodayActivity.class);
    }

    /**
     * This and the next three handlers take a View and are not bound in the view binding class.
     * They must be reached some other way, such as an onClick attribute in an inflated layout.
     */
    public void bookingClick(View view) {
        HospitalTypeActivity.startAty(activity, "2", "", 3);
    }

    public void onParentCityClick(View view) {
        // A two-character parentId is passed as an empty city id; a longer one is passed as is.
        // For example, a four-character parentId becomes the city id.
        String cityid = parentId.length() == 2 ? "" : parentId;
        HospitalTypeActivity.startAty(activity, "1", cityid, 2);
    }

    public void quanShengClick(View view) {
        SelectCountryActivity.startAty(this, 1);
    }

    @OnClick(R.id.act_quick_booking_new_te_se_tv)
    public void teseClick() {
        startActivity(TeSeActivity.class);
    }

    @OnClick(R.id.act_quick_booking_new_ji_bing_tv)
    public void diseaseClick() {
        startActivity(SearchByDiseaseActivityNew.class);
    }

    @OnClick(R.id.act_quick_booking_new_zhen_zhuang_tv)
    public void positionClick() {
        startActivity(DiseaseSelfTestActivity.class);
    }

    @OnClick(R.id.act_quick_booking_new_ke_shi_tv)
    public void searchByDeptClick() {
        startActivity(SearchByDeptActivity.class);
    }

    private void clearHospitalFilter() {
        // Writing null for both keys clears the hospital and department filter in one commit.
        mSharedPrefUtil.putString("hosId", null);
        mSharedPrefUtil.putString("departid", null);
        mSharedPrefUtil.commit();
    }

    @OnClick(R.id.act_quick_booking_new_find_doctor_tv)
    public void onFindDoctorClick() {
        SearchByDocActivity.startAty(this);
    }

    @OnClick(R.id.family_doctor_layout)
    public void onFamilyDoctorClick() {
        // Signed-in users go to the family-doctor route; everyone else is sent to the login route.
        boolean isLogin = new LoginUtil(activity).isLogin();
        if(isLogin){
            Router.open("activity://health.sx/doctor/family");
        }else{
            Router.open("activity://health.sx/main/login");
        }
    }

    public void switchLocation(View v) {
        Router.open("activity://health.sx/location/switch");
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    private void loadButtonState() {
        JsonObject param = new JsonObject();
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        // Passing EvictProvider(false) tells RxCache not to evict, so a cached button state may be
        // served instead of a fresh network result.
        RxCacheProviders.getInterfaceCache()
                .buttonState(service.buttonState(param.toString()), new EvictProvider(false))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this) {
                    // Overridden with an empty body, so the base subscriber's error handling is
                    // not run for this request.
                    @Override
                    public void onError(String errorMessage) {

                    }

                    @Override
                    public void onSuccess(JsonObject json) {

                        JsonObject result = json.get("result").getAsJsonObject();
                        int todayBtn = JsonUtils.getInt(result, "todayBtn");
                        // Only a value of 1 shows the row. The date label is today's month and
                        // day, each two digits, wrapped in parentheses with the Chinese month and
                        // day characters.
                        if (todayBtn == 1) {
                            mRlTodayBooking.setVisibility(View.VISIBLE);
                            mTvTodayDate.setText(DateUtil.date2Str(Calendar.getInstance().getTime(), "(MM月dd日)"));
                        }
                    }
                });
    }

    private void loadNearbyDoctors() {
        String userId = BaseDataInfoUtil.getUserId(activity);
        // Without a stored user id no request is made and the list keeps its current rows.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        JsonObject param = new JsonObject();
        param.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        InterfaceService service = AgentClient.createService(InterfaceService.class);
        RxCacheProviders.getInterfaceCache()
                .queryNearDoctor(service.queryNearDoctor(param.toString()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity, true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // The current rows are cleared before setNewData installs the parsed
                        // result, so the list shows only the latest response.
                        adapter.getData().clear();
                        Gson gson = new Gson();
                        SearchBean bean = gson.fromJson(result, SearchBean.class);
                        adapter.setNewData(bean.getResult());
                    }
                });
    }

    @OnClick(R.id.btn_insurance)
    public void insuranceClick() {
        // The dialog is sized to 90% of the display width. For a 1080-pixel-wide display, the
        // minimum width becomes 972.
        double width = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.9;
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.insurance_gift_dialog, null);
        view.setMinimumWidth((int) width);
        // The dialog can only be closed by the two buttons below, because touching outside does
        // not cancel it.
        final Dialog dialog = new Dialog(activity, R.style.alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.alert_dialog);
        window.setGravity(Gravity.CENTER);
        TextView giftTv = (TextView) view.findViewById(R.id.tv_gift_num);
        // Shows the stored present count followed by the gift-package suffix.
        giftTv.setText(BaseDataInfoUtil.getPresentNum(activity) + "份礼包");
        SuperTextView bookingView = (SuperTextView) view.findViewById(R.id.tv_booking);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_cancle);
        // Both the booking button and the close icon only dismiss the dialog.
        bookingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.iv_search)
    public void searchClick(View view){

        // Only the trimmed text is checked for emptiness. The untrimmed text is sent to
        // SearchActivity1 as selectValue.
        searchText = inputEt.getText().toString();
        if(TextUtils.isEmpty(searchText.trim())){

            UIUtil.showToast(JktyQuickBookingActivity.this,"请输入医生姓名或拼音首字母");
            return;
        }else{
            Intent intent = new Intent();
            intent.putExtra("selectValue", searchText);
            intent.setClass(JktyQuickBookingActivity.this, SearchActivity1.class);
            startActivity(intent);
        }
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled. Returning true consumes it after opening the
        // search, while empty input and other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchText = inputEt.getText().toString();
            if (TextUtils.isEmpty(searchText.trim())) {
                UIUtil.showToast(JktyQuickBookingActivity.this, "请输入医生姓名或拼音首字母");
                return false;
            } else {
                Intent intent = new Intent();
                intent.putExtra("selectValue", searchText);
                intent.setClass(JktyQuickBookingActivity.this, SearchActivity1.class);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void getEvent(MessageEvent event) {
        // Only events whose page is 33 trigger a reload; all others are ignored.
        if (event.page == 33) {
            loadNearbyDoctors();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus no longer holds a reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
