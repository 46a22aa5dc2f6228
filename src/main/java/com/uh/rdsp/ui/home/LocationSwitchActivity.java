/*
 * Lets the user pick a service area from a grid, then stores the choice and closes. init shows the
 * saved location, sets up a three-column grid whose header rows fill a whole row, and calls
 * onRefreshData. onRefreshData fetches city and county lists and flattens them into the shared
 * areas list that AreaAdapter renders. The click listener from setListener accepts only areas
 * flagged available, writes the choice to the static NetRequestUtil.AREA_ID and to shared
 * preferences, and finishes. SpacingDecoration reads the same adapter so it can space area cells
 * differently from headers.
 */
package com.uh.rdsp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.AreaBean;
import com.uh.rdsp.net.util.NetRequestUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换地区.
 */
@Deprecated
public class LocationSwitchActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_current_area)
    SuperTextView mTvArea;

    /**
     * The adapter is given this same list instance, so it must be filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<AreaBean> areas = new ArrayList<>();
    private AreaAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, LocationSwitchActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_location_switch);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("选择地区");
        String province = mSharedPrefUtil.getString("LOCATION_PROVINCE", "");
        // Only the city key has a non-empty fallback, so with nothing saved the label shows just
        // that text, since the province and district defaults are empty.
        String city = mSharedPrefUtil.getString("LOCATION_CITY", "定位失败");
        String district = mSharedPrefUtil.getString("LOCATION_DISTRICT", "");
        mTvArea.setText(province + city + district);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpacingDecoration(1));
        adapter = new AreaAdapter(areas);
        // Type 101 marks a header, and returning 3 in a three-span grid makes it fill a row; area
        // cells take one column each.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                AreaBean bean = adapter.getItem(position);
                if (bean.getItemType() == 101) {
                    return 3;
                }
                return 1;
            }
        });
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        onRefreshData();
    }

    @Override
    public void setListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AreaBean bean = (AreaBean) adapter.getItem(position);
                String accessflag = bean.getAccessflag();//1可用
                // Any item whose accessflag is not exactly "1", null included, is ignored and the
                // screen stays open.
                if (!"1".equals(accessflag)) return;

                String areaid = bean.getAreaid();
                // The static field changes first, so code reading NetRequestUtil.AREA_ID sees the
                // new area at once, and the preference keys keep it for later; IS_OPEN_SIGN_SERVER
                // is stored as true only when healthstatus equals 1.
                NetRequestUtil.AREA_ID = bean.getAreaid();
                mSharedPrefUtil.putString("productname", bean.getProductname())
                        .putString("areaname", bean.getAreaname())
                        .putString("areaid", areaid)
                        .putBoolean("IS_OPEN_SIGN_SERVER", bean.getHealthstatus() == 1)
                        .commit();
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    public void onRefreshData() {
        // The request body is an empty JSON object, so no parameters are sent.
        JsonObject jsonObject = new JsonObject();
        AgentClient.createService(InterfaceService.class)
                .getHealthAreaList(jsonObject.toString())
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        JsonObject result = JsonUtils.getJsonObject(jsonObject, "result");
                        JsonArray citys = JsonUtils.getJsonArray(result, "city");
                        JsonArray countrys = JsonUtils.getJsonArray(result, "country");
                        // Builds the flat list in display order: a header, every city, a second
                        // header, then each county group as a header row followed by its children.
                        // With cities A and B and one county X holding x1 and x2, areas becomes
                        // [header, A, B, header, X, x1, x2]. Entries are appended without clearing
                        // areas first, so each call adds another full copy.
                        areas.add(new AreaBean("全省其他城市", 101));

                        Gson gson = new Gson();
                        List<AreaBean> citysList = gson.fromJson(citys, new TypeToken<List<AreaBean>>() {
                        }.getType());
                        List<AreaBean> countrysList = gson.fromJson(countrys, new TypeToken<List<AreaBean>>() {
                        }.getType());
                        areas.addAll(citysList);
                        areas.add(new AreaBean("全省其他县区", 101));
                        for (AreaBean countryBean : countrysList) {
                            // Each county is rebuilt as a type 101 header that keeps its id and
                            // name, so it spans the row and its children follow beneath it.
                            areas.add(new AreaBean(countryBean.getAreaid(), countryBean.getAreaname(), 101));
                            List<AreaBean> childlist = countryBean.getChildlist();
                            areas.addAll(childlist);

                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Maps item type 0 to the area cell layout and 101 to the header layout. These values must
     * match the span lookup and SpacingDecoration.
     */
    class AreaAdapter extends BaseMultiItemQuickAdapter<AreaBean, BaseViewHolder> {

        public AreaAdapter(List<AreaBean> data) {
            super(data);
            addItemType(0, R.layout.data_bind_item_area_selector);
            addItemType(101, R.layout.activity_location_switch_title);
        }

        @Override
        public void convert(BaseViewHolder helper, AreaBean item) {
            bindArea(helper, item);
        }


        protected void bindArea(BaseViewHolder helper, AreaBean item) {
            helper.setText(R.id.tv_area, item.getAreaname());
            if (item.getItemType() == 0) {
                String accessflag = item.getAccessflag();//1可用
                // An available area hides the tag and keeps the layout background; an unavailable
                // one shows the tag on the main background colour, so it looks disabled.
                View areaView = helper.getView(R.id.tv_area);
                // The layout's original background is cached once, in a one-element array under
                // the tv_area tag key, before any bind paints over it. A recycled view that
                // earlier showed an unavailable area is then restored to that original instead of
                // keeping the plain colour.
                if (areaView.getTag(R.id.tv_area) == null) {
                    areaView.setTag(R.id.tv_area, new Drawable[]{areaView.getBackground()});
                }
                if ("1".equals(accessflag)) {
                    helper.setVisible(R.id.tv_tag,false);
                    ViewCompat.setBackground(areaView, ((Drawable[]) areaView.getTag(R.id.tv_area))[0]);
                } else {
                    helper.setVisible(R.id.tv_tag,true);
                    helper.setBackgroundColor(R.id.tv_area, ContextCompat.getColor(activity,R.color.main_bg));
                }
            }
        }
    }

    /**
     * 间隔
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Offset in pixels; init passes 1.
         */
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            AreaBean bean = adapter.getItem(childAdapterPosition);
            // Area cells get a left and a bottom gap so neighbouring columns and rows are
            // separated; headers span the row and get only the bottom gap.
            if (bean.getItemType() == 0) {
                outRect.left = spacing;
                outRect.bottom = spacing;
            } else {
                outRect.bottom = spacing;
            }
        }
    }
}
