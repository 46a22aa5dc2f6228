/*
 * Shows one medical card passed in through the launching Intent and lets the user delete it,
 * re-submit it to refresh its details, or open recharging. CallIntent stores the card under the
 * TAG key and starts the activity, and init reads it back from that key and fills the views
 * through showCardInfo. Deleting and binding each call an InterfaceService method on an io thread,
 * handle the reply on the main thread and post MessageEvent 34 to EventBus on success. A
 * successful bind redraws the name, number, phone and balance from the server's reply, but
 * cardItem keeps the Intent's values, so every later request sends those.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.bean.mycenterbean.MedcialCardListBean;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.util.ViewUtil;
import com.uh.rdsp.view.AlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 就诊卡item
 */
public class MedcialCardItemActivity extends BaseActivity {
    /**
     * Also used as the Intent extra key in CallIntent and init, so both sides change together if
     * it is renamed.
     */
    private static final String TAG = "MedcialCardItemActivity";
    @BindView(R.id.iv_sign)
    CircleImageView ivSign;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_state)
    LinearLayout mLayoutState;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.layout_surplus)
    LinearLayout layoutSurplus;

    /**
     * Lets the anonymous listeners and subscribers reach the activity, since inside them "this" is
     * the listener.
     */
    private MedcialCardItemActivity thisActivity;
    /**
     * Set once in init, before any click handler can run; it is never replaced by the refreshed
     * bean.
     */
    private MedcialCardListBean.ResultBean cardItem;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_medcialcarditem);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        thisActivity = MedcialCardItemActivity.this;
        setMyActTitle("详情");
        // If the extra is missing this is null, and showCardInfo then throws on its first getter
        // call.
        cardItem = (MedcialCardListBean.ResultBean) getIntent().getSerializableExtra(TAG);
        showCardInfo(cardItem);
    }

    //展示就诊卡信息
    private void showCardInfo(MedcialCardListBean.ResultBean cardInfo) {
        // A cstate of exactly 1 hides the state layout; every other value shows it.
        if (cardInfo.getCstate() == 1) {
            ViewUtil.hideView(mLayoutState, true);
        } else {
            ViewUtil.showView(mLayoutState);
        }

        //医院名称
        tvHospital.setText(cardInfo.getHospitalname());
        //就诊人姓名
        tvName.setText(cardInfo.getUsername());
        //日期
        tvDate.setText(cardInfo.getCreatedate());
        //卡号
        String no = getResources().getString(R.string.mdedcial_no) + cardInfo.getSsn();
        // This plain text is replaced at once by the styled copy below; only the second setText
        // stays visible.
        tvNo.setText(no);
        SpannableString styledNo = new SpannableString(no);
        // The span covers characters 0, 1 and 2 of the label prefix, leaving the card number
        // unstyled; the mdedcial_no string needs at least three characters or setSpan throws
        // IndexOutOfBoundsException.
        styledNo.setSpan(new TextAppearanceSpan(appContext, R.style.style17), 0,
                3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNo.setText(styledNo, TextView.BufferType.SPANNABLE);
        //电话号码
        tvPhone.setText(cardInfo.getPhone());
        //医院标识
        if (!TextUtils.isEmpty(cardInfo.getLogourl())) {
            // A null or empty logo URL falls through to the bundled hospital_logo instead.
            Glide.with(activity).load(cardInfo.getLogourl()).into(ivSign);
        } else {
            ivSign.setImageResource(R.drawable.hospital_logo);
        }
        //余额
        tvSurplus.setText("余额：¥" + cardInfo.getBalance());
        // An ifrecharge of 0 hides the balance row; any other value shows it and also makes the
        // tv_recharge button visible.
        if (cardInfo.getIfrecharge() == 0) {
            layoutSurplus.setVisibility(View.GONE);
        } else {
            layoutSurplus.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_recharge).setVisibility(View.VISIBLE);
        }
    }

    //更新就诊卡信息
    private void refreshCardInfo(MedcialCardListBean.ResultBean cardInfo) {
        // Redraws only the fields a bind can change: hospital, date and logo stay as shown, and
        // tv_recharge visibility is not touched.
        if (cardInfo.getCstate() == 1) {
            ViewUtil.hideView(mLayoutState, true);
        } else {
            ViewUtil.showView(mLayoutState);
        }
        //就诊人姓名
        tvName.setText(cardInfo.getUsername());
        //卡号
        String no = getResources().getString(R.string.mdedcial_no) + cardInfo.getSsn();
        tvNo.setText(no);
        SpannableString styledNo = new SpannableString(no);
        styledNo.setSpan(new TextAppearanceSpan(appContext, R.style.style17), 0,
                3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNo.setText(styledNo, TextView.BufferType.SPANNABLE);
        //电话号码
        tvPhone.setText(cardInfo.getPhone());
        //余额
        tvSurplus.setText("余额：¥" + cardInfo.getBalance());
        if (cardInfo.getIfrecharge() == 0) {
            layoutSurplus.setVisibility(View.GONE);
        } else {
            layoutSurplus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the activity itself as well as returning the Intent, so a caller that also starts the
     * returned Intent opens the screen twice.
     */
    public static Intent CallIntent(Context context, MedcialCardListBean.ResultBean cardInfo) {
        Intent intent = new Intent(context, MedcialCardItemActivity.class);
        intent.putExtra(TAG, cardInfo);
        context.startActivity(intent);
        return intent;
    }

    //点击删除
    public void removeClick(View view) {
        // The delete request is built only after the user taps the positive button; the negative
        // button does nothing more.
        new AlertDialog(activity).builder()
                .setTitle("提示")
                .setMsg("确认删除吗？")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String req = JSONObjectUtil.removeMedcialCardFormBodyJson(cardItem.getUserid());
                        // An empty request body skips the call, with no message to the user.
                        if (!TextUtils.isEmpty(req)) {
                            AgentClient.createService(InterfaceService.class).deleteCommonPeople(req)
                                    .compose(thisActivity.bindToLifecycle())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new RespSubscriber<String>(activity, true) {
                                        @Override
                                        public void onSuccess(String result) {
                                            onDeleted(result);
                                        }

                                        public void onDeleted(String result) {
                                            UIUtil.showToast(activity, result);
                                            // The screen closes first, then event 34 is posted,
                                            // the same code bindCard posts after a successful
                                            // update.
                                            finish();
                                            EventBus.getDefault().post(new MessageEvent<>(34));
                                        }
                                    });

                        }

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

    }

    //点击绑定
    public void updateClick(View view) {
        bindCard();
    }

    /**
     * Sends every identifying field of cardItem, so the server gets the values from the Intent,
     * not those of an earlier refresh; both updateClick and updateRecharge use it.
     */
    private void bindCard() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", cardItem.getUsername());
        jsonObject.addProperty("idcard", cardItem.getIdcard());
        jsonObject.addProperty("cardnumber", cardItem.getSsn());
        jsonObject.addProperty("phone", cardItem.getPhone());
        jsonObject.addProperty("mainid", cardItem.getMainid());
        jsonObject.addProperty("userid", cardItem.getUserid());
        jsonObject.addProperty("hospitaluid", cardItem.getHospitaluid());
        jsonObject.addProperty("ifrecharge", cardItem.getIfrecharge());
        jsonObject.addProperty("cardtype", cardItem.getCardtype());
        if (!TextUtils.isEmpty(jsonObject.toString())) {
            AgentClient.createService(InterfaceService.class).bingMedicalcard(jsonObject.toString())
                    .compose(this.<JsonObject>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JsonSubscriber(thisActivity, true) {
                        @Override
                        public void onSuccess(JsonObject object) {
                            // Only the "result" member of the reply is parsed into a ResultBean.
                            Gson gson = new Gson();
                            MedcialCardListBean.ResultBean bean =
                                    gson.fromJson(object.getAsJsonObject("result"), MedcialCardListBean.ResultBean.class);
                            //发送消息
                            EventBus.getDefault().post(new MessageEvent<>(34));
                            // Runs after the event is posted, so listeners are told before this
                            // screen redraws.
                            refreshCardInfo(bean);

                        }

                    });
        }
    }

    //点击充值
    public void rechargeClick(View view) {
        // Opens recharging with the card's hospital and user details; the balance here only
        // changes when updateRecharge re-runs bindCard.
        MedcialCardRechargeActivity.start(activity, cardItem.getHospitaluid(), cardItem.getHospitalname(), cardItem.getLogourl(), cardItem.getSsn(), cardItem.getCardname(), cardItem.getUserid());
    }

    //更新卡余额
    public void updateRecharge(View view) {
        bindCard();
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
}
