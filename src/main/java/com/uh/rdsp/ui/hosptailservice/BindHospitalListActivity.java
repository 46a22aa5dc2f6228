/*
 * Lists hospitals from a paged server query that carries the stored latitude and longitude, and
 * lets the user pick one to hand back to the calling activity. onRefreshData fetches the page
 * numbered mCurrentPageNo and passes its rows and total page count to setData. BindHospitalAdapter
 * draws each JsonObject row with name, access tip and logo. onListItemClick returns the picked
 * hospital's uid and name as the activity result, but only for rows whose accessflag is 1.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindHospitalListActivity extends BaseRecyViewActivity {

    @Override
    public void initView() {
        setMyActTitle("选择医院");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BindHospitalAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are the raw JsonObjects of the response page, so fields are read by key.
        JsonObject object = (JsonObject) adapter.getItem(position);
        // accessflag 1 is the only pickable state; taps on any other row, such as accessflag 2
        // shown as in progress, do nothing and the list stays open. The hosId and hosName extras
        // are the keys BindingActivity.onActivityResult reads.
        if (1 == JsonUtils.getInt(object, "accessflag")) {
            // 医院已接入
            Intent intent = new Intent();
            intent.putExtra("hosId", JsonUtils.getString(object, "hospitaluid"));
            intent.putExtra("hosName", JsonUtils.getString(object, "hospitalname"));
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @Override
    public void onRefreshData() {
        // Either coordinate may be missing; addProperty then stores a JSON null, so the request
        // still carries both keys.
        String lat = mSharedPrefUtil.getString("LOCATION_LATITUDE", null);
        String lon = mSharedPrefUtil.getString("LOCATION_LONGITUDE", null);

        JsonObject json = new JsonObject();
        json.addProperty("pageSize", MyConst.PAGESIZE);
        // mCurrentPageNo comes from the base class; each call asks for one page of
        // MyConst.PAGESIZE rows.
        json.addProperty("currentPageNo", mCurrentPageNo);
        json.addProperty("longitude", lon);
        json.addProperty("latitude", lat);

        // The request runs on the io scheduler and the result arrives on the main thread, where
        // setData changes the list.
        AgentClient.createService(InterfaceService.class)
                .queryInHospList(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<JsonObject>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<JsonObject> pageResult) {
                        onHospitalsLoaded(pageResult);
                    }

                    public void onHospitalsLoaded(PageResult<JsonObject> result) {
                        setData(result.getResult(), result.getTotalPageCount());
                    }
                });
    }

    class BindHospitalAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {

        public BindHospitalAdapter() {
            super(R.layout.adapter_simple_text);
        }

        @Override
        public void convert(BaseViewHolder helper, JsonObject item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, JsonObject object) {

            // tip stays empty unless accessflag is 2; only rows with any other flag get the
            // content text colour set.
            String tip = "";
            if (2 == JsonUtils.getInt(object, "accessflag")) {
                tip = "接入中";
            } else {

                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.text_color_content));
            }

            holder.setText(R.id.tv_name, JsonUtils.getString(object, "hospitalname"));
            holder.setText(R.id.tv_accessflag, tip);

            ImageView ivLogo = holder.getView(R.id.iv_logo);
            // Rows without a logourl show the watermark drawable instead of a network image loaded
            // by Glide.
            if (!TextUtils.isEmpty(JsonUtils.getString(object, "logourl"))) {

                Glide.with(activity)
                        .load(JsonUtils.getString(object, "logourl"))
                        .into(ivLogo);

            } else {

                ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.watermark_bg));
            }
        }

    }

}
