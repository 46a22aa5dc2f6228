/*
 * Shows a paged list of family doctors from a server query and opens a doctor's booking route on
 * tap. Pull-to-refresh resets pageNo to 1 and load-more increments it. A
 * FamilyDoctorListRefreshEvent replaces every filter field and the page before loading.
 * loadDoctorList builds the JSON request and runs it on an IO thread. applyDoctorPage then handles
 * the response on the main thread: it merges the page into doctorList, undoes the page step on
 * failure, and tells the list whether more pages remain.
 */
package com.uh.rdsp.ui.jkty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.adapter.FamilyDoctorAdapter;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.service.collect.BaseFragment;
import com.uh.rdsp.ui.jkty.event.FamilyDoctorListRefreshEvent;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.KJListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFamilyDoctor extends BaseFragment implements KJListView.KJListViewListener {

    private FamilyDoctorAdapter adapter;
    private TextView emptyView;
    private KJListView listView;

    private String hospitalUid;
    private String addrCountryId;
    private String keyword;
    private String hType;
    private String skillId;
    private String doctorName;

    /**
     * The adapter is built on this list; applyDoctorPage clears it when a page 1 result arrives
     * and appends other pages to it.
     */
    private final List<DoctoPage.DoctorPageListBean> doctorList = new ArrayList<DoctoPage.DoctorPageListBean>();

    /**
     * One-based page to request next. onLoadMore raises it before loading, and a failed load
     * lowers it back so the same page is requested on the next try.
     */
    private int pageNo = 1;



    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_filterdoctor,container,false);
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {

        // EventBus rejects registering the same subscriber twice, so this check lets init run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // When the hosting list screen was opened with jump type 1, its skill id becomes the
        // initial filter; otherwise no skill filter is sent.
        if(1== FamilyDoctorListActivityNew.getmJumpFromType()){
            this.skillId = FamilyDoctorListActivityNew.getmSkillId();
        }else {
            this.skillId = "";
        }


        emptyView = (TextView) view.findViewById(R.id.layout_tv);
        listView = (KJListView) view.findViewById(R.id.doctor_listview);

        adapter = new FamilyDoctorAdapter(doctorList,mActivity);
        listView.setAdapter(adapter);
        listView.setKJListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.CANADA).format(new Date()));
        listView.startRefresh();

    }




    @Override
    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                DoctoPage.DoctorPageListBean item = (DoctoPage.DoctorPageListBean) parent.getAdapter().getItem(position);

                // Rows that yield no item are ignored; the doctor id is turned into a string for
                // the route parameters.
                if(null != item){
                    ActivityRoute route = (ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main");
                    route.withParams("doctorId", item.getId() + "")
                            .withParams("doctorName", item.getDoctorname())
                            .withParams("DoctorDetaileActivity",getClass().getSimpleName())
                            .withParams("source",getClass().getSimpleName())
                            .open();
                }


            }


        });

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadDoctorList();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        loadDoctorList();
    }


    @Subscribe
    public void onReceiveRefreshEvent(FamilyDoctorListRefreshEvent event) {
        // Old rows are cleared at once, so results from the previous filters are not shown while
        // the new query runs.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // The event sets the page directly; a page other than 1 is appended by applyDoctorPage
        // rather than replacing the list.
        pageNo = event.getCurrPage();
        hospitalUid=event.getHospitaluid();
        addrCountryId=event.getAddrcountryid();
        keyword=event.getKeyword();
        hType=event.getHtype();
        skillId = event.getSkillid();
        doctorName=event.getDoctorName();
        loadDoctorList();
    }


    void loadDoctorList(){

        // Without a network, the page step taken by onLoadMore is undone (pageNo 3 goes back to
        // 2), and the list's loading state is ended with 1 before returning.
        if (!isNetConnectedWithHint()) {
            if(pageNo > 1){
                pageNo --;
            }
            listView.stopRefreshData(1);
            return;
        }

        JsonObject param = new JsonObject();

        param.addProperty("accessflag",1);
        param.addProperty("hostype",4);
        param.addProperty("pageSize",MyConst.PAGESIZE); //	每页显示的记录数
        param.addProperty("currentPageNo",pageNo); //	当前页数

        // TextUtils.isEmpty treats null and empty alike, so unset filters are left out of the
        // request entirely; doctorName is sent under selectname.
        if(!TextUtils.isEmpty(hospitalUid)){
            param.addProperty("hospitaluid",hospitalUid);
        }
        if(!TextUtils.isEmpty(addrCountryId)){
            param.addProperty("addrcountryid",addrCountryId); //	地址标识
        }
        if(!TextUtils.isEmpty(keyword)){
            param.addProperty("keyword",keyword); //	搜索关键字
        }
        if(!TextUtils.isEmpty(hType)){
            param.addProperty("htype",hType);
        }
        if(!TextUtils.isEmpty(skillId)){
            param.addProperty("skillid",skillId);
        }
        if(!TextUtils.isEmpty(doctorName)){
            param.addProperty("selectname",doctorName);
        }



        // The request runs on an IO thread and the callback on the main thread, which is needed
        // because the callback touches views.
        HealthClient.createService(InterfaceService.class)
                .queryFamilyDoctorList(param.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), true) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        applyDoctorPage(jsonObject);
                        // This check follows every onSuccess call, including one whose code
                        // applyDoctorPage rejected, so an empty list after a failed first load
                        // also shows the empty message.
                        if(doctorList.isEmpty()){
                            emptyView.setText(getString(R.string.family_doctor_list_water));
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }

                });

    }


    private void applyDoctorPage(JsonObject json){
        DoctoPage doctorPage = new Gson().fromJson(json, DoctoPage.class);

        // 1 is passed to stopRefreshData unless the server says the current page is the last; for
        // example, currentPageNo 3 with totalPageCount 3 gives -1.
        int loadMore = 1;
        if("1".equals(doctorPage.getCode()) && doctorPage.getResult() != null && doctorPage.getResult().getResult() != null){
            if(pageNo == 1){
                // Page 1 replaces the list only once its data has arrived, so a failed refresh
                // leaves the old rows in place.
                doctorList.clear();
            }
            if(doctorPage.getResult().getCurrentPageNo() >= doctorPage.getResult().getTotalPageCount()){
                loadMore = -1;
            }
            doctorList.addAll(doctorPage.getResult().getResult());
            adapter.notifyDataSetChanged();
        }else {
            // A code other than 1 or a missing result list counts as failure: the page step is
            // undone, as in loadDoctorList, and a toast is shown.
            if(pageNo > 1){
                pageNo --;
            }
            UIUtil.showToast(mActivity, R.string.download_hint);
        }

        listView.setRefreshTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        listView.stopRefreshData(loadMore);
    }
}
