/*
 * Lists the family doctors of one hospital page by page and opens a doctor's page through a URL
 * route when a row is tapped. newInstance stores the hospital id and initView reads it back.
 * onRefreshData posts the page size, current page and that id, parses the JSON reply with Gson and
 * passes the inner row list and total page count to the base class. The inner adapter binds each
 * doctor row and hides the rank, department, divider and skill views whose text is empty.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment;
import com.uh.rdsp.bean.homebean.bookingbean.DoctoPage;
import com.uh.rdsp.rest.HealthClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentSheQuDoctor extends BaseRecyViewFragment {
    private String hospitalId;

    /**
     * The key "hospitalId" must match the one initView reads.
     */
    public static FragmentSheQuDoctor newInstance(String hosId) {
        FragmentSheQuDoctor fs = new FragmentSheQuDoctor();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalId", hosId);
        fs.setArguments(bundle);
        return fs;
    }

    @Override
    public void initView() {
        hospitalId = getArguments().getString("hospitalId");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DoctorAdapter();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped bean's id becomes the route's doctorId. This class's simple name is passed
        // both as the DoctorDetaileActivity parameter and as the source parameter.
        DoctoPage.DoctorPageListBean bean = (DoctoPage.DoctorPageListBean) adapter.getItem(position);
        ((ActivityRoute) Router.getRoute("activity://health.sx/booking/doctor/main")).withParams("doctorId", bean.getId())
                .withParams("doctorName", bean.getDeptname()).withParams("DoctorDetaileActivity",
                this.getClass().getSimpleName()).withParams("source", this.getClass().getSimpleName()).open();
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(new String("pageSize"), MyConst.PAGESIZE);
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        // The hospital id is sent as hospitaluid; if the argument was missing,
        // JsonObject.addProperty with a null value adds a JSON null.
        jsonObject.addProperty("hospitaluid", hospitalId);

        HealthClient.createService(InterfaceService.class).queryFamilyDoctorList(jsonObject.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(mActivity, true, this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // The reply has two levels: DoctoPage wraps a DoctorPageResult, which
                        // holds the row list and the total page count that setData needs for
                        // paging.
                        DoctoPage knowPage = new Gson().fromJson(result, DoctoPage.class);

                        DoctoPage.DoctorPageResult doctorPageListResult = knowPage.getResult();
                        setData(doctorPageListResult.getResult(), doctorPageListResult.getTotalPageCount());
                    }
                });
    }

    class DoctorAdapter extends BaseQuickAdapter<DoctoPage.DoctorPageListBean, BaseViewHolder> {
        /**
         * The same doctor_logo drawable serves as placeholder and error image, so rows without a
         * picture, or with a failed load, show the default head.
         */
        RequestOptions options = new RequestOptions().placeholder(R.drawable.doctor_logo).error(R.drawable.doctor_logo);

        @Override
        protected void convert(BaseViewHolder helper, DoctoPage.DoctorPageListBean item) {
            bindItem(helper, item);
        }

        public DoctorAdapter() {
            super(R.layout.adapter_she_qu_doctor_list);
        }

        protected void bindItem(BaseViewHolder helper, DoctoPage.DoctorPageListBean item) {
            ImageView mImageView = helper.getView(R.id.adapter_she_qu_doctor_list_head);
            // The head image is loaded only if the layout contains that view.
            if (mImageView != null) {
                Glide.with(mContext).load(item.getPictureurl()).apply(options).into(mImageView);
            }

            // 医生名称
            helper.setText(R.id.adapter_she_qu_doctor_list_doctor_name, item.getDoctorname());

            // 医生级别
            String doctorrank = item.getDoctorrank();
            String deptname = item.getDeptname();

            // 医生职称
            View rankView = helper.getView(R.id.adapter_she_qu_doctor_list_rank);
            // Rank and department are each shown only when their text is non-empty, and hidden
            // otherwise.
            if (!TextUtils.isEmpty(doctorrank)) {
                ViewUtil.showView(rankView);
                helper.setText(R.id.adapter_she_qu_doctor_list_rank, item.getDoctorrank());
            } else {
                ViewUtil.hideView(rankView, true);
            }

            // 所属科室
            View deptView = helper.getView(R.id.adapter_she_qu_doctor_list_dept);
            if (!TextUtils.isEmpty(deptname)) {
                ViewUtil.showView(deptView);
                helper.setText(R.id.adapter_she_qu_doctor_list_dept, item.getDeptname());
            } else {
                ViewUtil.hideView(deptView, true);
            }

            //蓝色分隔符
            View blueDivider = helper.getView(R.id.adapter_she_qu_doctor_list_blue_divider);
            // The divider sits between rank and department, so it is shown only when both are
            // non-empty. With a rank but no department it is hidden.
            if (!TextUtils.isEmpty(doctorrank) && !TextUtils.isEmpty(deptname)) {
                ViewUtil.showView(blueDivider);
            } else {
                ViewUtil.hideView(blueDivider, true);
            }
            // 医生专长
            View skillView = helper.getView(R.id.adapter_she_qu_doctor_list_skill);
            if (!TextUtils.isEmpty(item.getSkill())) {
                ViewUtil.showView(skillView);
                // The skill text is shown with the adapter_she_qu_doctor_list_1 string put in
                // front of it.
                helper.setText(R.id.adapter_she_qu_doctor_list_skill, getString(R.string.adapter_she_qu_doctor_list_1) + item.getSkill());
            } else {
                ViewUtil.hideView(skillView, true);
            }
        }

    }
}
