/*
 * Lists a hospital's departments in a paged RecyclerView run by BaseRecyViewFragment. The from
 * argument tells where the list is shown: the list page sets an empty view, the detail page turns
 * off nested scrolling, and the search page filters the query by deptId. onRefreshData builds the
 * request body for mCurrentPageNo, fetches it through AgentClient and passes the page to setData.
 * On the first list page of a non-community hospital it first inserts an extra "全部科室" entry.
 * DeptAdapter draws convenience departments (convenienttype "1") with an extra inflated view and
 * the others as plain text, and tapping an item opens DoctorActivity.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.bookingbean.HosdepBeanResult1_5;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.booking.doctor.DoctorActivity;
import com.uh.rdsp.util.DisplayUtil;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentDeptList extends BaseRecyViewFragment{
    /**
     * Values for the from argument; initView and onRefreshData branch on them.
     */
    public static final int FROM_HOSPITAL_LIST = 0;//小科页（医院科室列表以及医院分院科室列表）
    public static final int FROM_HOSPITAL_DETAIL = 1;//详情页
    public static final int FROM_HOSPITAL_SEARCH = 2;//搜索页

    private int from;
    private String hospitalId;
    /**
     * Defaults to -1 when the two-argument newInstance is used; it is sent in the request only
     * when from is FROM_HOSPITAL_SEARCH.
     */
    private int deptId;
    /**
     * When this is "4", the extra "全部科室" entry is not added; the two-argument factory leaves it
     * null, which allows the entry.
     */
    private String hosType;
    /**
     * Sent as the filter value "1" (or null when false) for non-search queries, and passed on to
     * DoctorActivity when an item is tapped.
     */
    private boolean isBookingToday;

    /**
     * Leaves hosType null, deptId -1 and isBookingToday false, as initView's defaults read them
     * back.
     */
    public static FragmentDeptList newInstance(int from, String hospitalId) {
        FragmentDeptList deptList = new FragmentDeptList();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("hospitalId", hospitalId);
        deptList.setArguments(bundle);
        return deptList;
    }

    public static FragmentDeptList newInstance(int from, String hospitalId,int deptId,String hosType,boolean isBookingToday) {
        FragmentDeptList deptList = new FragmentDeptList();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("hospitalId", hospitalId);
        bundle.putString("hosType",hosType);
        bundle.putInt("deptId",deptId);
        bundle.putBoolean("isBookingToday",isBookingToday);
        deptList.setArguments(bundle);
        return deptList;
    }

    @Override
    public void initView() {
        from = getArguments().getInt("from",0);
        hospitalId = getArguments().getString("hospitalId");
        hosType = getArguments().getString("hosType");
        deptId = getArguments().getInt("deptId",-1);
        isBookingToday = getArguments().getBoolean("isBookingToday",false);

        if (from == FROM_HOSPITAL_LIST){
            setEmptyView("没有科室？要不换家医院就诊", R.drawable.watermark_dept);
        }else if (from == FROM_HOSPITAL_DETAIL){
            getRecyclerView().setNestedScrollingEnabled(false);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DeptAdapter(getActivity());
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored; the numeric hospitaluid is turned into a String by concatenation
        // before it is passed on.
        HosdepBeanResult1_5.HosdepBean1_5 bean = (HosdepBeanResult1_5.HosdepBean1_5) adapter.getItem(position);
        if (bean != null) {
            DoctorActivity.startAty(getActivity(), bean.getHospitaluid()+"", bean.getId(),bean.getDeptname(),isBookingToday);
        }
    }

    @Override
    public void onRefreshData() {
        String json;
        // The search page filters by deptId, and every other page uses the same builder with the
        // booking-today flag instead.
        if (from==FROM_HOSPITAL_SEARCH){
            json = JSONObjectUtil.FromHospital_toDepart_FormBodyJson1_5(mCurrentPageNo,hospitalId,deptId);
        }else {
            json = JSONObjectUtil.FromHospital_toDepart_FormBodyJson1_5(mCurrentPageNo,hospitalId,isBookingToday ?"1":null);
        }
        AgentClient.createService(InterfaceService.class).queryDeptForPage(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(getActivity(), FragmentDeptList.this) {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        HosdepBeanResult1_5 result = new Gson().fromJson(jsonObject, HosdepBeanResult1_5.class);
                        // The extra entry is added only on page 1 of the hospital-list page, when
                        // that page has at least one department.
                        if(result.getPage() != null && !result.getPage().getResult().isEmpty()){
                            if (from == FROM_HOSPITAL_LIST && mCurrentPageNo == 1){
                                if (!"4".equals(hosType)){//判断不是社区医院
                                    // The position follows the first department: if it is a
                                    // convenience department the entry goes to index 1, giving
                                    // [convenience, 全部科室, ...]; otherwise it goes to index 0.
                                    boolean convenience = "1".equals(result.getPage().getResult().get(0).getConvenienttype());//是否有便民
                                    HosdepBeanResult1_5.HosdepBean1_5 bean = new HosdepBeanResult1_5.HosdepBean1_5();
                                    bean.setDeptname("全部科室");
                                    // hospitalId must be a decimal integer string here;
                                    // Integer.parseInt throws NumberFormatException for anything
                                    // else.
                                    bean.setHospitaluid(Integer.parseInt(hospitalId));
                                    result.getPage().getResult().add(convenience ? 1 : 0,bean);
                                }
                            }
                        }
                        // The page's list, including any inserted entry, and its total page count
                        // go to setData, which handles paging in the base class.
                        setData(result.getPage().getResult(), result.getPage().getTotalPageCount());
                    }
                });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.adapter_hospital_dept;
    }

    class DeptAdapter extends BaseQuickAdapter<HosdepBeanResult1_5.HosdepBean1_5,BaseViewHolder>{

        private Context context;

        public DeptAdapter(Context context) {
            super(R.layout.adapter_hosdep1_5);
            this.context = context;

        }

        @Override
        public void convert(BaseViewHolder holder, HosdepBeanResult1_5.HosdepBean1_5 item) {
            convertDept(holder,item);
        }

        protected void convertDept(BaseViewHolder holder, HosdepBeanResult1_5.HosdepBean1_5 item) {
            // The row's layout params are changed and set back at the end, so a recycled row reset
            // to the plain style loses the bottom margin set by an earlier convenience bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
            // Any convenience view added by an earlier bind is removed first, then a new view is
            // inflated on every bind.
            View oldView = holder.getConvertView().findViewWithTag("convenientView");
            if (oldView != null) {
                ((RelativeLayout)holder.getConvertView()).removeView(oldView);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_hosdep1_5_convenient,null);
            view.setTag("convenientView");
            // For a convenience department, the row's own text is hidden and the name is shown in
            // the inflated view's text view with the same id; the row wraps its content and gets a
            // 10dp bottom margin.
            if ("1".equals(item.getConvenienttype())) {//显示便民科室
                holder.setVisible(R.id.adapter_hos_dep_1_5_textview,false);
                TextView hosNameTv = (TextView) view.findViewById(R.id.adapter_hos_dep_1_5_textview);
                hosNameTv.setText(item.getDeptname());
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.setMargins(0,0,0, DisplayUtil.dp2Px_Int(10,context));
                ((RelativeLayout)holder.getConvertView()).addView(view);
            } else {
                // Plain departments show the name in the row's own text view with no margins.
                holder.setVisible(R.id.adapter_hos_dep_1_5_textview,true);
                holder.setText(R.id.adapter_hos_dep_1_5_textview,item.getDeptname());
                layoutParams.setMargins(0,0,0,0);
                ((RelativeLayout)holder.getConvertView()).removeView(view);
            }
            holder.getConvertView().setLayoutParams(layoutParams);
        }
    }
}
