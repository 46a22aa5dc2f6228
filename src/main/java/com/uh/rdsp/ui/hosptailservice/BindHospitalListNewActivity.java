/*
 * Lets the user pick a hospital, filtered by city, and returns it to the caller as an activity
 * result. A fixed list of cities fills one list. Tapping a city stores its id in selectedCityId,
 * which CityAdapter uses to highlight the chosen row, and reloads the hospitals through
 * queryInHospList. Tapping a hospital whose accessflag is 1 sets RESULT_OK with the extras hosId
 * and hosName and finishes the activity. The id "14" is the whole-province entry, and for it the
 * city filter is left out of the request.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.CityBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.ScrollLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BindHospitalListNewActivity
 * @Description: 绑定医院
 */
public class BindHospitalListNewActivity extends BaseActivity{

    /**
     * Assigned by BindHospitalListNewActivity_ViewBinding: listArea holds the cities and
     * listHospital holds the hospitals.
     */
    @BindView(R.id.list_area)
  RecyclerView listArea;
    @BindView(R.id.list_hospital)
    RecyclerView listHospital;

    private CityAdapter cityAdapter;
    private HospitalAdapter hospitalAdapter;

    private List<CityBean> cityList = new ArrayList<>();
    /**
     * A raw List that is replaced on each successful load by the parsed JsonObject list and then
     * copied into hospitalAdapter.
     */
    private List hospitalList = new ArrayList<>();

    /**
     * Starts at "14" so that the province row is highlighted before any tap, since CityAdapter
     * compares each row id against this value.
     */
    private String selectedCityId = "14"; // 全山西代号

    /**
     * Inflated once in init and attached to hospitalAdapter only when a load returns no hospitals.
     */
    private View emptyView;
    public TextView mTvEmptyText;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bind_hospital_list_new);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("选择医院");
        listArea.setLayoutManager(new ScrollLinearLayoutManager(this));
        listArea.addItemDecoration(createDivider());
        cityAdapter = new CityAdapter();
        listArea.setAdapter(cityAdapter);
        listHospital.setLayoutManager(new ScrollLinearLayoutManager(this));
        listHospital.addItemDecoration(createDivider());
        hospitalAdapter = new HospitalAdapter();
        listHospital.setAdapter(hospitalAdapter);

        // Inflated against the parent of listHospital without attaching it, so the view gets that
        // parent's layout params but is not yet in the view tree.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view_layout, (ViewGroup) listHospital.getParent(), false);
        mTvEmptyText = emptyView.findViewById(R.id.base_empty_view_id);

        // The cities are added before the first hospital load, and that load passes "14" to match
        // the initial selectedCityId.
        loadCities();
        loadHospitals("14");

    }

    @Override
    public void setListener() {
        listArea.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped row's id becomes the selection; notifyDataSetChanged then redraws
                // every city row, so the old highlight clears and the new one shows.
                selectedCityId = ((CityBean) baseQuickAdapter.getItem(i)).getAddrcountryid();
                loadHospitals(selectedCityId);
                cityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        listHospital.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                JsonObject item = (JsonObject) baseQuickAdapter.getItem(i);
                // Only accessflag 1 makes a hospital selectable; a tap on a row with any other
                // value, such as 2, does nothing.
                if (1 == JsonUtils.getInt(item, "accessflag")){
                    // 医院已经接入；
                    Intent intent = new Intent();
                    // The caller reads the chosen hospital from these extras, taken from the
                    // hospitaluid and hospitalname fields.
                    intent.putExtra("hosId", JsonUtils.getString(item, "hospitaluid"));
                    intent.putExtra("hosName", JsonUtils.getString(item, "hospitalname"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

    }

    private RecyclerView.ItemDecoration createDivider() {
        // Each call builds a new divider, so the two lists never share one decoration instance.
        return new RecyclerViewDivider.Builder(this)
                .setStyle(3)
                .setColor(ContextCompat.getColor(this, R.color.dddddd))
                .setSize(1f)
                .build();
    }

    private void loadCities(){
        // Each id is 14 followed by a two-digit number, for example 1401; loadHospitals treats
        // only "14" specially.
        cityList.add(new CityBean("14","全省"));
        cityList.add(new CityBean("1401","太原市"));
        cityList.add(new CityBean("1402","大同市"));
        cityList.add(new CityBean("1403","阳泉市"));
        cityList.add(new CityBean("1404","长治市"));
        cityList.add(new CityBean("1405","晋城市"));
        cityList.add(new CityBean("1406","朔州市"));
        cityList.add(new CityBean("1407","晋中市"));
        cityList.add(new CityBean("1408","运城市"));
        cityList.add(new CityBean("1409","忻州市"));
        cityList.add(new CityBean("1410","临汾市"));
        cityList.add(new CityBean("1411","吕梁市"));

        // addData appends to whatever the adapter already holds, and init calls loadCities only
        // once.
        cityAdapter.addData(cityList);
    }

    private void loadHospitals(String cityId){
        // The coordinates come from shared preferences and are null when no location was stored,
        // in which case Gson's addProperty writes JSON nulls for them.
        String latitude = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String longitude = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);
        JsonObject jsonObject = new JsonObject();
        // Only page 1 with up to 200 hospitals is requested, and no further pages are fetched.
        jsonObject.addProperty("pageSize", 200);
        jsonObject.addProperty("currentPageNo", 1);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        // For "14" no cityid is sent, so the list is not filtered by city; for "1401" the request
        // carries cityid 1401.
        if (!"14".equals(cityId)){
            jsonObject.addProperty("cityid", cityId);
        }

        InterfaceService interfaceService = AgentClient.createService(InterfaceService.class);
        interfaceService.queryInHospList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((PageResult<JsonObject>) result);
                    }
                    public void handleResult(PageResult<JsonObject> pageResult){
                        // The page's result is turned into a string and parsed back into a
                        // List<JsonObject>; the adapter data is then cleared and refilled, so
                        // results from an earlier city are not kept.
                        hospitalList = new Gson().fromJson(pageResult.getResult().toString(),new TypeToken<List<JsonObject>>(){}.getType());
                        hospitalAdapter.getData().clear();
                        hospitalAdapter.addData(hospitalList);
                        // The empty view is set only when the returned list is empty.
                        if (hospitalAdapter.getData().size()==0){
                            hospitalAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
    /**
     * Binds CityBean rows to adapter_city: the row whose id equals selectedCityId gets blue text
     * on white, and every other row gets the highlight text color on the main background.
     */
    class CityAdapter  extends BaseQuickAdapter<CityBean, BaseViewHolder> {

        public CityAdapter() {
            super(R.layout.adapter_city);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityBean item) {
            bindCity(holder, item);
        }

        protected void bindCity(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.tv_name,item.getAddrcountry());
            // Compares the ids as strings; the ids come from the literals in loadCities, so none
            // is null.
            if (item.getAddrcountryid().equals(selectedCityId)) {
                ((TextView)helper.getView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.blue));
                helper.getView(R.id.tv_name).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                ((TextView)helper.getView(R.id.tv_name)).setTextColor(getResources().getColor(R.color.text_color_heightlight));
                helper.getView(R.id.tv_name).setBackgroundColor(getResources().getColor(R.color.main_bg));
            }
        }

    }

    /**
     * Binds the hospital JsonObjects to adapter_bind_serve_hospital, showing the hospitalname with
     * a status label beside it.
     */
    class HospitalAdapter extends BaseQuickAdapter<JsonObject,BaseViewHolder>{

        public HospitalAdapter() {
            super(R.layout.adapter_bind_serve_hospital);
        }

        @Override
        protected void convert(BaseViewHolder holder, JsonObject item) {
            bindHospital(holder, item);
        }

        protected void bindHospital(BaseViewHolder helper, JsonObject data) {
            int accessFlag = JsonUtils.getInt(data, "accessflag");

            String accessStr = "";
            // Only accessflag 2 gets the 接入中 label; any other flag gets an empty label and has its
            // name recolored to text_color_content.
            if (2 == accessFlag) {
                accessStr = "接入中";
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,R.color.text_color_content));
            }
            helper.setText(R.id.tv_name,JsonUtils.getString(data, "hospitalname"));
            helper.setText(R.id.tv_accessflag,accessStr);
        }

    }
}
