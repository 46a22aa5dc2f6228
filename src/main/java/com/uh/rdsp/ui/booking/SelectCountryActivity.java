/*
 * Lists the districts under a region level and opens the hospital type screen for the district the
 * user picks. The level and an optional parent city id come from the intent. onRefreshData sends
 * them as query fields, and on success addCountries puts an extra "all" row first whose hospital
 * count is the sum of the returned rows. Tapping any row passes its addrcountryid and type, with
 * the level, to HospitalTypeActivity.
 */
package com.uh.rdsp.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.booking.hospital.HospitalTypeActivity;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectCountryActivity extends BaseRecyViewActivity {

    /**
     * Read from the intent with default 0; it decides the label, id and type of the added "all"
     * row and is passed on when a row is tapped.
     */
    private int level;

    /**
     * Null when the activity was started through the one-argument startAty.
     */
    private String parentCityId;

    public static void startAty(Context context,int level){
        Intent intent = new Intent(context,SelectCountryActivity.class);
        intent.putExtra("level",level);
        context.startActivity(intent);
    }

    public static void startAty(Context context,int level,String parentCityId){
        Intent intent = new Intent(context,SelectCountryActivity.class);
        intent.putExtra("level",level);
        intent.putExtra("parentCityId",parentCityId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMyActTitle("选择地区");
        level = getIntent().getIntExtra("level",0);
        parentCityId = getIntent().getStringExtra("parentCityId");
        // Load-more is turned off because one response holds all the rows.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new CountryAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        JsonObject object = (JsonObject) adapter.getItem(position);
        // For the added "all" row these come from addCountries. At level 3 it has no
        // addrcountryid, and at level 2 with a two-character parentCityId it has neither value.
        String addrcountryId = JsonUtils.getString(object,"addrcountryid");
        String type = JsonUtils.getString(object,"type");
        HospitalTypeActivity.startAty(activity,type,addrcountryId,level);
    }

    @Override
    public void onRefreshData() {
        JsonObject requestParameter = new JsonObject();
        if (!TextUtils.isEmpty(parentCityId)) {
            // A two-character parent id is not sent as cityid; any other non-empty id is.
            if (parentCityId.length() != 2) {
                requestParameter.addProperty("cityid", parentCityId);
            }
        }
        // Level 1 always adds the fixed provinceid 14 to the query.
        if(level == 1){
            requestParameter.addProperty("provinceid",14);
        }
        HealthClient.createService(InterfaceService.class)
                .queryCountry(requestParameter.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<List<JsonObject>>(this,this) {
                    @Override
                    public void onSuccess(List<JsonObject> jsonObjectList) {
                        addCountries(jsonObjectList);
                    }

                    public void addCountries(List<JsonObject> jsonObjectList){
                        // Example: rows with hospnum 3, 5 and 2 give the "all" row a count of 10.
                        int hospnum = 0;
                        for(JsonObject jsonObject:jsonObjectList){
                            hospnum += JsonUtils.getInt(jsonObject,"hospnum");
                        }
                        JsonObject jsonObject = new JsonObject();
                        String addr = "全部地区";
                        // Level 1 gives id "14" and type "0". Level 2 gives the parent city id and
                        // type "1" unless that id has two characters. Level 3 sets type "2" only.
                        // Any other level keeps the label "全部地区" with no id or type.
                        if(1 == level){
                            addr = "全省地区";
                            jsonObject.addProperty("addrcountryid","14");
                            jsonObject.addProperty("type","0");
                        }else if(2 == level){
                            addr = "全市地区";
                            // At level 2 the parent city id is dereferenced here, so level 2 needs
                            // the two-argument startAty.
                            if(parentCityId.length() != 2) {
                                jsonObject.addProperty("addrcountryid",parentCityId);
                                jsonObject.addProperty("type","1");
                            }
                        }else if(3 == level){
                            addr = "全县(区)地区";
                            jsonObject.addProperty("type","2");
                        }
                        jsonObject.addProperty("addrcountry",addr);
                        jsonObject.addProperty("hospnum",hospnum);
                        // Inserted at index 0 of the response list itself, so the "all" row is
                        // shown first.
                        jsonObjectList.add(0,jsonObject);
                        mAdapter.addData(jsonObjectList);
                    }
                });
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    class CountryAdapter extends BaseQuickAdapter{
        public CountryAdapter() {
            super(R.layout.adapter_select_country);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            JsonObject jsonObject = (JsonObject) item;
            bindItem(helper, jsonObject);
        }

        protected void bindItem(BaseViewHolder helper, JsonObject jsonObject) {
            // Any exception while reading or setting a field is printed and the row keeps whatever
            // text it already had.
            try {
                helper.setText(R.id.adapter_select_country_area_name, JsonUtils.getString(jsonObject, "addrcountry"));
                helper.setText(R.id.adapter_select_country_area_num,"("+JsonUtils.getString(jsonObject, "hospnum")+")");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
