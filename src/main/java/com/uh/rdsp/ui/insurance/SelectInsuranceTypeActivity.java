/*
 * Lets the signed-in user pick one of three travel modes and claim a free insurance policy, with
 * an optional order or payment summary above the picker. Each startAty overload sets a fromtype
 * extra that init reads to fill or hide the summary panel. The same intent carries channel_source
 * and visitdate, which submitInsurance later copies into the request. A tap on a row stores the
 * label in selectedType and redraws TypeAdapter2, whose rows compare against that field to draw a
 * check mark. receiveInsurance needs a selection and a stored authorization flag before
 * submitInsurance posts, and handleConfirmResult opens the returned page or shows the returned
 * message.
 */
package com.uh.rdsp.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JsonUtils;
import com.uh.rdsp.util.SpannableUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectInsuranceTypeActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_idcard)
    TextView mTvIdCard;

    @BindView(R.id.ll_book_msg)
    LinearLayout llBookMsg;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_createdate)
    TextView tvTime;

    /**
     * The chosen travel mode. It stays null until a row is tapped, and it is read both by
     * receiveInsurance's empty check and by TypeAdapter2 to decide which row gets the checked
     * icon.
     */
    private String selectedType;

    private TypeAdapter2 adapter;

    /**
     * Backing list for the adapter; click positions index straight into it.
     */
    private List<String> types;
    private String fromType; //  1--保险入口 2--挂号成功 3--诊间支付
    /**
     * Used only in the fromtype 3 branch, to stamp the current device time into the payment
     * notice.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Entry from the insurance menu: fromtype 1 hides the order panel. visitdate is set to an
     * empty string, so submitInsurance sends an empty visitdate.
     */
    public static void startAty(Context context, String channelSource) {
        Intent intent = new Intent(context, SelectInsuranceTypeActivity.class);
        intent.putExtra("visitdate", "");
        intent.putExtra("channel_source", channelSource);
        intent.putExtra("fromtype", "1");
        context.startActivity(intent);
    }

    /**
     * Entry after a successful booking (fromtype 2); orderid and visitdate fill the summary panel.
     */
    public static void startAty(Context context, String visitDate, String orderId, String channelSource) {
        Intent intent = new Intent(context, SelectInsuranceTypeActivity.class);
        intent.putExtra("visitdate", visitDate);
        intent.putExtra("orderid", orderId);
        intent.putExtra("channel_source", channelSource);
        intent.putExtra("fromtype", "2");
        context.startActivity(intent);
    }

    /**
     * Entry after an in-clinic payment (fromtype 3). orderuno and createtime fill the panel, and
     * the notice shows the time the screen opens rather than any passed value.
     */
    public static void startAty(Context context, String visitDate, String orderUno, String createTime, String channelSource) {
        Intent intent = new Intent(context, SelectInsuranceTypeActivity.class);
        intent.putExtra("visitdate", visitDate);
        intent.putExtra("orderuno", orderUno);
        intent.putExtra("createtime", createTime);
        intent.putExtra("channel_source", channelSource);
        intent.putExtra("fromtype", "3");
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_insurance_type);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setMyActTitle("免费领取保险");
        fromType = getIntent().getStringExtra("fromtype");

        // Any other fromtype value, including a missing extra, leaves the panel's visibility as
        // the layout defines it.
        if ("1".equals(fromType)) {
            llBookMsg.setVisibility(View.GONE);
        } else if ("2".equals(fromType)) {
            llBookMsg.setVisibility(View.VISIBLE);
            tvNotice.setText("预约成功");
            tvOrderNum.setText("预约号：" + getIntent().getStringExtra("orderid"));
            tvTime.setText("就诊时间：" + getIntent().getStringExtra("visitdate"));
        } else if ("3".equals(fromType)) {
            llBookMsg.setVisibility(View.VISIBLE);
            tvNotice.setText("您已于" + dateFormat.format(new Date()) + "支付成功");
            tvOrderNum.setText("订单号：" + getIntent().getStringExtra("orderuno"));
            tvTime.setText("创建时间：" + getIntent().getStringExtra("createtime"));
        }

        // The row labels are also the travel value posted to the server, so renaming one changes
        // the request.
        types = new ArrayList<>();
        types.add("公交");
        types.add("飞机");
        types.add("自驾车");

        adapter = new TypeAdapter2(types);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        // The selection is tracked by the activity, not the adapter. The listener saves the tapped
        // label, and a full refresh lets renderItem redraw every row's icon. Tapping the selected
        // row again keeps it selected, so a choice can only be replaced, never cleared.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedType = types.get(position);
                SelectInsuranceTypeActivity.this.adapter.notifyDataSetChanged();
            }
        });

        // Styles characters 18 to 24, which span 《投保须知》 in this 24-character text. A tap anywhere
        // on the TextView opens the notice through tipClick.
        mTvTip.setText(SpannableUtil.getColorAndStyleText(activity, "确认以上投保信息为本人信息，并已知晓《投保须知》", R.style.activity_insurance_type_tip, 18, 24));
        // The identity shown here comes from the same stored values that submitInsurance sends, so
        // what the user confirms matches the request.
        mTvName.setText(BaseDataInfoUtil.getUserName(activity));
        mTvPhone.setText(BaseDataInfoUtil.getUserPhone(activity));
        mTvIdCard.setText(BaseDataInfoUtil.getUserIdCard(activity));
    }


    /**
     * 请求领取保险
     *
     * @param travel 出行方式
     */
    private void submitInsurance(String travel) {
        // Builds the request body from stored profile values plus the launch extras, then sends it
        // as a JSON string.
        JsonObject jo = new JsonObject();
        jo.addProperty("name", BaseDataInfoUtil.getUserName(activity));
        jo.addProperty("mobile", BaseDataInfoUtil.getUserPhone(activity));
        jo.addProperty("idno", BaseDataInfoUtil.getUserIdCard(activity));
        jo.addProperty("userid", BaseDataInfoUtil.getUserId(activity));
        jo.addProperty("travel", travel);
        jo.addProperty("channel_source", getIntent().getStringExtra("channel_source"));
        jo.addProperty("visitdate", getIntent().getStringExtra("visitdate"));
        jo.addProperty("condition", BaseDataInfoUtil.getInsuranceCondition(activity));

        // Runs the call on an io thread and delivers the result on the main thread, so the
        // callbacks can show toasts and start activities.
        AgentClient.createService(InterfaceService.class).postConfirm(jo.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // The payload is cast to JsonObject; any other payload type would throw a
                        // ClassCastException here.
                        JsonObject jo = (JsonObject) data;
                        handleConfirmResult(jo);
                    }

                    @Override
                    public void onError(String msg) {
                        UIUtil.showToast(SelectInsuranceTypeActivity.this.activity, msg);
                    }
                });
    }

    /**
     * confirm_url takes priority over message. A response with neither key gives no visible
     * feedback.
     */
    private void handleConfirmResult(JsonObject jo) {
        if (jo.has("confirm_url")) {
            String url = JsonUtils.getString(jo, "confirm_url");
            startActivity(SimpleWebViewWithCloseActivity.getIntent(activity, url, "详情"));
        } else if(jo.has("message")){
            UIUtil.showToast(activity,JsonUtils.getString(jo,"message"));
        }
    }

    @OnClick(R.id.tv_skip)
    public void skipClick() {
        finish();
    }

    @OnClick(R.id.submit_receive)
    public void receiveInsurance() {
        // With no row tapped, selectedType is null, and only a toast appears.
        if (TextUtils.isEmpty(selectedType)) {
            UIUtil.showToast(activity, "请选择您的出行方式");
            return;
        }
        // Consent is asked once. Pressing 允许 stores "1", so later submits skip the dialog.
        // Pressing 拒绝 sends nothing, and the dialog appears again on the next attempt.
        if (!"1".equals(BaseDataInfoUtil.getThirdAuthorization(activity))) {
            new AlertDialog(activity).builder()
                    .setTitle("授权申请")
                    .setMsg(getString(R.string.insurance_authorization))
                    .setNegativeButton("拒绝")
                    .setPositiveButton("允许", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseDataInfoUtil.putThirdAuthorization(activity, "1");
                            submitInsurance(selectedType);
                        }
                    })
                    .show();
        } else {
            submitInsurance(selectedType);
        }
    }

    @OnClick(R.id.tv_tip)
    public void tipClick() {
        //投保须知
        new AlertDialog(activity).builder()
                .setTitle("投保须知")
                .setMsg(getString(R.string.insurance_tip))
                .setPositiveButton("确定")
                .show();
    }

    /**
     * Renders rows from the label list and the activity's selectedType. As an inner class it can
     * read that field directly.
     */
    class TypeAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeAdapter2(List<String> data) {
            super(R.layout.adapter_insurance_type, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            renderItem(helper, item);
        }

        protected void renderItem(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_type, item);
            TextView textView = helper.getView(R.id.tv_type);
            // When selectedType is null, equals returns false, so before any tap every row shows
            // the unchecked icon.
            if (item.equals(selectedType)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zz_check, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zz_no_check, 0, 0, 0);
            }
        }
    }
}
