/*
 * Shows a paged list of not-yet-paid bills for one hospital and one patient, and lets the user
 * switch either one. onRefreshData fetches the account's default hospital and user, fills the
 * header, stores hospitalId and patientId, and then calls loadBills. loadBills posts those two ids
 * with the current page number. The switch buttons fetch the hospital or patient list on the first
 * tap only and keep it in a field; picking an entry sets the matching id, resets the page to 1 and
 * reloads the bills. Tapping a row opens the bill detail unless its state is 98 or 99, and the
 * scan button opens the capture screen.
 */
package com.uh.rdsp.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.CommDoctorBodyListBean;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.pay.PayOrderListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.PayClient;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.url.MyConst;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.MoneyUtil;
import com.uh.rdsp.util.PayStateUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.ActionSheetDialog;
import com.uh.rdsp.zxing.example.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base list activity for mAdapter, mCurrentPageNo, setData and the refresh and
 * item-click callbacks; the three header views are injected by the generated binding class.
 */
public class OutPatientPayBillingActivity extends BaseRecyViewActivity {

    @BindView(R.id.iv_hos_logo)
    CircleImageView mIvHosLogo;
    @BindView(R.id.tv_hos_name)
    TextView mTvHosName;
    @BindView(R.id.tv_patient_name)
    TextView mTvPatientName;
    private static final String TAG = OutPatientPayBillingActivity.class.getSimpleName();
    /**
     * Hospital uid sent as "hospuid"; set from the default-user response, from intent extras, or
     * from a picked hospital.
     */
    private String hospitalId;
    /**
     * Patient id sent as "userid"; set from the default-user response or from a picked patient.
     */
    private String patientId;
    /**
     * Cached patient list; while it is non-empty, later taps on the patient switch reuse it
     * without another request.
     */
    private List<CommDoctorBodyListBean.ResultEntity> patients = new ArrayList<>();
    /**
     * Cached hospital list, reused by hosClick in the same way as the patient cache.
     */
    private List<Hospital> hospitals = new ArrayList<>();

    /**
     * Carries no extras, so onRefreshData always takes the hospital from the server response when
     * started this way.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, OutPatientPayBillingActivity.class);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_out_patient_pay_billing);
    }

    @Override
    public void initView() {
        setMyActTitle("缴费单");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BillingAdapter();
    }

    /**
     * The cast assumes every row in the adapter is a PayOrderBean, which holds because loadBills
     * only ever supplies that type.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayOrderListBean.PayOrderBean payOrderBean = (PayOrderListBean.PayOrderBean) mAdapter.getData().get(position);
        // States 98 and 99 open nothing; the adapter also hides the detail link for those states,
        // so both rules must change together.
        if (payOrderBean != null && payOrderBean.getState() != 99 && payOrderBean.getState() != 98) {
            // Passes the order number, the order uno and the payment type that BillDetailActivity
            // needs to look up the bill.
            startActivity(BillDetailActivity.getIntent(this, payOrderBean.getOrderno(), payOrderBean.getOrderuno(), payOrderBean.getPtype()));
        }
    }

    /**
     * Needs patientId and hospitalId to be set first, so its first call comes from the end of
     * onRefreshData's success path.
     */
    private void loadBills() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", patientId);
        // "mainid" is always the signed-in account, while "userid" is the selected patient, which
        // can be a different person.
        jsonObject.addProperty("mainid", BaseDataInfoUtil.getUserId(activity));
        jsonObject.addProperty("hospuid", hospitalId);
        // mCurrentPageNo is kept by the base class; the hospital and patient pickers reset it to 1
        // before reloading.
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        PayClient.createService(InterfaceService.class).getNotPayOrders(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true,this) {
                    @Override
                    public void onSuccess(Object resp) {
                        showBills((PageResult<PayOrderListBean.PayOrderBean>) resp);
                    }

                    public void showBills(PageResult<PayOrderListBean.PayOrderBean> result) {
                        // Existing rows are dropped before setData, so the list is not left
                        // holding the previous hospital's or patient's bills.
                        mAdapter.getData().clear();
                        setData(result.getResult(), -1);
                    }
                    @Override
                    public void onError(String errors) {
                        // On failure the list is emptied as well, so stale bills from a previous
                        // selection are not left on screen, and the server's error text is shown.
                        mAdapter.getData().clear();
                        setData(new ArrayList<PayOrderListBean.PayOrderBean>(), -1);
                        UIUtil.showToast(activity, errors);
                    }
                });
    }

    /**
     * Each refresh asks for the default hospital and user again, which overwrites any hospital or
     * patient picked earlier through the switches.
     */
    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        PayClient.createService(InterfaceService.class).getdefaulthospanduser(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(activity) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        JsonObject jsonObject = JsonUtils.getJsonObject(result, "result");
                        String logoUrl = "";
                        String hospitalName;
                        // When the intent carries a non-empty "hosName" extra, the logo, name and
                        // id come from the "hospatilLogoStr", "hospitalName" and "hospitalId"
                        // extras instead of the response.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("hosName"))) {
                            logoUrl = getIntent().getStringExtra("hospatilLogoStr");
                            hospitalName = getIntent().getStringExtra("hospitalName");
                            hospitalId = getIntent().getStringExtra("hospitalId");
                        } else {
                            // The image URL may be missing or JSON null; in either case logoUrl
                            // stays empty and the bundled logo is shown.
                            if (jsonObject.has("hospimgurl") && !jsonObject.get("hospimgurl").isJsonNull()) {
                                logoUrl = jsonObject.get("hospimgurl").getAsString();
                            }
                            hospitalName = jsonObject.get("hospname").getAsString();
                            hospitalId = jsonObject.get("hospuid").getAsString();
                        }
                        // TextUtils.isEmpty also covers a null extra, so a missing logo extra
                        // falls back to the default drawable rather than going to Glide.
                        if (!TextUtils.isEmpty(logoUrl)) {
                            Glide.with(activity).load(logoUrl).into(mIvHosLogo);
                        } else {
                            mIvHosLogo.setImageResource(R.drawable.hospital_logo);
                        }
                        mTvHosName.setText(hospitalName);
                        // The patient's name and id always come from the response, even when the
                        // hospital came from the intent.
                        mTvPatientName.setText(jsonObject.get("username").getAsString());
                        patientId = jsonObject.get("userid").getAsString();
                        // Called only after both ids are set, so the bill request never goes out
                        // before the default hospital and user are known.
                        loadBills();
                    }
                });
    }

    /**
     * The hospital list is requested only on the first tap; after that the cached list opens the
     * sheet at once.
     */
    @OnClick(R.id.tv_switch_hos)
    public void hosClick() {
        if (!hospitals.isEmpty()) {
            showHospitalSheet();
        } else {
            loadHospitals();
        }
    }

    /**
     * Works the same way as hosClick, using the patients cache.
     */
    @OnClick(R.id.tv_switch_patient)
    public void patientClick() {
        if (!patients.isEmpty()) {
            showPatient();
        } else {
            loadPatients();
        }
    }

    /**
     * Uses the AgentClient service rather than PayClient and parses the whole reply with Gson into
     * CommDoctorBodyListBean.
     */
    private void loadPatients() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        AgentClient.createService(InterfaceService.class).commpatient(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        CommDoctorBodyListBean commDoctorBodyListBean = new Gson().fromJson(result, CommDoctorBodyListBean.class);
                        patients.clear();
                        // The field now points to the result list itself, which later taps reuse
                        // through patientClick.
                        patients = commDoctorBodyListBean.getResult();
                        showPatient();
                    }
                });
    }

    /**
     * Builds a fresh sheet on every call, with one item per cached patient in list order; the back
     * key and outside taps do not dismiss it.
     */
    private void showPatient() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder(view);
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        if (!patients.isEmpty()) {
            for (int i = 0; i < patients.size(); i++) {
                actionSheetDialog.addSheetItem(patients.get(i).getUsername(),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // sheet item positions start at 1
                                mTvPatientName.setText(patients.get(which - 1).getUsername());
                                // For example, tapping the third name gives which = 3, so index 2
                                // is read for both the name and the id.
                                patientId = patients.get(which - 1).getUserid();
                                // Going back to page 1 makes the new patient's bills start from
                                // the first page instead of the page reached for the last patient.
                                mCurrentPageNo = 1;
                                loadBills();
                            }
                        });
            }
        }
        actionSheetDialog.show();
    }

    /**
     * Sends an empty JSON object as the request body; the reply is cast straight to a list of
     * Hospital.
     */
    private void loadHospitals() {
        PayClient.createService(InterfaceService.class).gethospitals(new JsonObject().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object resp) {
                        showHospitals((List<Hospital>) resp);
                    }

                    public void showHospitals(List<Hospital> mResults) {
                        hospitals.clear();
                        // Replaces the cache with the response list, so later taps on the switch
                        // skip the request.
                        hospitals = mResults;
                        showHospitalSheet();
                    }
                });
    }

    /**
     * Mirrors showPatient, with one sheet item per cached hospital, and it also cannot be
     * dismissed by the back key or an outside tap.
     */
    private void showHospitalSheet() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_actionsheet1, null);
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder(view);
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        if (!hospitals.isEmpty()) {
            for (int i = 0; i < hospitals.size(); i++) {
                actionSheetDialog.addSheetItem(hospitals.get(i).getHospitalname(),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // sheet item positions start at 1
                                mTvHosName.setText(hospitals.get(which - 1).getHospitalname());
                                // The hospital's id, not its name, becomes the "hospuid" that
                                // loadBills sends.
                                hospitalId = hospitals.get(which - 1).getId();
                                // Uses the same logo rule as onRefreshData: the picked hospital's
                                // logo URL if it is non-empty, otherwise the bundled drawable.
                                if (!TextUtils.isEmpty(hospitals.get(which - 1).getLogourl())) {
                                    Glide.with(activity).load(hospitals.get(which - 1).getLogourl()).into(mIvHosLogo);
                                } else {
                                    mIvHosLogo.setImageResource(R.drawable.hospital_logo);
                                }
                                mCurrentPageNo = 1;
                                loadBills();
                            }
                        });
            }
        }
        actionSheetDialog.show();
    }

    @OnClick(R.id.ll_scan)
    public void onScanClick() {
        // Passes TAG, the simple class name, so the capture screen is told which screen opened it.
        CaptureActivity.startAct(this, TAG);
    }

    /**
     * Inner class, so binding can reach the activity's activity, getString and getResources; each
     * row uses the adapter_mybilling layout.
     */
    class BillingAdapter extends BaseQuickAdapter<PayOrderListBean.PayOrderBean, BaseViewHolder> {

        public BillingAdapter() {
            super(R.layout.adapter_mybilling);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayOrderListBean.PayOrderBean item) {
            bindBill(helper, item);
        }

        /**
         * Each text field falls back to the temporary_no_msg string when the bean value is null or
         * empty, so a row never shows a blank or stale value.
         */
        protected void bindBill(BaseViewHolder holder, PayOrderListBean.PayOrderBean bean) {
            String noMsgText = getString(R.string.temporary_no_msg);
            if (!TextUtils.isEmpty(bean.getName())) {//患者姓名
                holder.setText(R.id.patient_name, bean.getName());
            } else {
                holder.setText(R.id.patient_name, noMsgText);
            }
            holder.setText(R.id.pay_collect_status, PayStateUtil.getState(bean.getState(), activity));//订单状态
            // Both the status text and its background colour are derived from the same state code,
            // so they always match.
            holder.setBackgroundColor(R.id.pay_collect_status, getResources().getColor(PayStateUtil.getStateColor(bean.getState())));
            // Hides the detail link for the same two states that onListItemClick ignores.
            if (98 == (bean.getState()) || 99 == (bean.getState())) {
                holder.setVisible(R.id.tv_pay_billing_adater_detail, false);
            } else {
                holder.setVisible(R.id.tv_pay_billing_adater_detail, true);
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {//缴费项目
                holder.setText(R.id.pay_collect_item, bean.getTitle());
            } else {
                holder.setText(R.id.pay_collect_item, noMsgText);
            }
            if (!TextUtils.isEmpty(bean.getHospname())) {//所属医院
                holder.setText(R.id.pay_collect_company, bean.getHospname());
            } else {
                holder.setText(R.id.pay_collect_company, noMsgText);
            }
            if (!TextUtils.isEmpty(bean.getTprice())) {//缴费金额
                // The price string is passed through MoneyUtil.fen2Yuan and shown after the
                // money_symbol string.
                holder.setText(R.id.pay_collecte_money, getString(R.string.money_symbol) + MoneyUtil.fen2Yuan(bean.getTprice()));
            } else {
                holder.setText(R.id.pay_collecte_money, noMsgText);
            }
            if (!TextUtils.isEmpty(bean.getOrderuno())) {//缴费单号
                holder.setText(R.id.pay_order_orderid, bean.getOrderuno());
            } else {
                holder.setText(R.id.pay_order_orderid, noMsgText);
            }
            if (!TextUtils.isEmpty(bean.getCreatedate())) {//申请日期
                holder.setText(R.id.pay_collect_time, bean.getCreatedate());
            } else {
                holder.setText(R.id.pay_collect_time, noMsgText);
            }
        }
    }
}
