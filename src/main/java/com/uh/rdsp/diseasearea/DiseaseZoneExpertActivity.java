/*
 * Shows a disease zone's doctor team: a header built from the directorInfo JSON string, with a
 * paged list of member doctors below it. init parses the header, sets up the adapter and loads
 * page 1. setListener wires up the back button, load-more paging and item clicks, which open a
 * doctor's booking page through the router. loadZoneIExpertsList and the load-more listener share
 * currentPageNo and totalPageCount to decide when paging ends.
 */
package com.uh.rdsp.diseasearea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FocusDeptMemberAdapter;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseZoneExpertActivity extends BaseActivity {

    @BindView(R.id.activity_disease_zone_expert_listview)
    RecyclerView recyclerView;
    private TopHeadLayoutHolder headHolder;
    private FocusDeptMemberAdapter adapter;
    /**
     * Next page to request; it advances only after a page has been added.
     */
    private int currentPageNo = 1;
    /**
     * Total pages reported by the last response; it stays 0 until the first page arrives.
     */
    private int totalPageCount;
    private String zoneId;
    /**
     * JSON text read for the keys doctorname, hospitalname, deptname and pictureurl.
     */
    private String directorInfo;

    public static Intent getIntent(Context context, String zoneId,String directorInfo){
        Intent intent=new Intent(context,DiseaseZoneExpertActivity.class);
        intent.putExtra("zoneid",zoneId);
        intent.putExtra("directorInfo",directorInfo);
        return intent;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_disease_zone_expert);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        zoneId = getIntent().getStringExtra("zoneid");
        directorInfo = getIntent().getStringExtra("directorInfo");
        View headerView=LayoutInflater.from(appContext).inflate(R.layout.activity_disease_zone_expert_top,null);
        headHolder = new TopHeadLayoutHolder(headerView);
        try {
            // For doctorname "A", hospitalname "H" and deptname "D" the header shows "A医师团队" and
            // "H/D". getString throws when a key is missing; the exception is caught and printed,
            // so the header keeps whatever was set before the failing key.
            JSONObject jsonObject = new JSONObject(directorInfo);
            headHolder.tv_docName.setText(jsonObject.getString("doctorname")+"医师团队");
            headHolder.tv_hosName.setText(jsonObject.getString("hospitalname")+"/"+jsonObject.getString("deptname"));
            String headUrl = jsonObject.getString("pictureurl");
            // The avatar loads only for a non-empty URL.
            if(!TextUtils.isEmpty(headUrl)){
                Glide.with(activity).load(headUrl).into(headHolder.iv_head);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new FocusDeptMemberAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.addHeaderView(headerView);
        loadZoneIExpertsList();
    }

    @Override
    public void setListener() {
        // Uses headHolder and adapter, so this must run after init has created them.
        headHolder.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page check runs in a posted Runnable, so the adapter changes outside the
                // load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // With totalPageCount 3, pages 1 to 3 load and currentPageNo reaches 4, so
                        // the next request ends paging.
                        if (currentPageNo <= totalPageCount) {
                            loadZoneIExpertsList();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are JsonObjects; their id and doctorname fields become the route's
                // doctorId and doctorName.
                JsonObject jsonObject = (JsonObject) adapter.getData().get(position);
                ActivityRoute route=(ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main");
                route.withParams("doctorId",  jsonObject.get("id").getAsString())
                        .withParams("doctorName",jsonObject.get("doctorname").getAsString())
                        .withParams("DoctorDetaileActivity",this.getClass().getSimpleName())
                        .withParams("source",this.getClass().getSimpleName())
                        .open();
            }
        });

    }

    public void loadZoneIExpertsList(){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("zoneid",zoneId);
        jsonObject.addProperty("currentPageNo",currentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        AgentClient.createService(InterfaceService.class)
                .queryDoctorList(jsonObject.toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this,true) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((PageResult<JsonObject>) data);
                    }
                    // Any exception here is printed and skipped; currentPageNo then stays the
                    // same, so that page is requested again on the next load-more.
                    public void handleResult(PageResult<JsonObject> result){
                        try {
                            totalPageCount=result.getTotalPageCount();
                            adapter.addData(result.getResult());
                            adapter.loadMoreComplete();
                            currentPageNo++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
        });
    }

    /**
     * Header views filled by ButterKnife.bind in the constructor; the matching _ViewBinding class
     * sets these four fields.
     */
    static class TopHeadLayoutHolder{
        @BindView(R.id.activity_disease_zone_expert_top_head)
        CircleImageView iv_head;
        @BindView(R.id.activity_disease_zone_expert_top_iv_back)
        ImageView iv_back;
        @BindView(R.id.activity_disease_zone_expert_top_doctorname)
        TextView tv_docName;
        @BindView(R.id.activity_disease_zone_expert_top_hos)
        TextView tv_hosName;
        TopHeadLayoutHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
