/*
 * Shows the signed-in user's medical cards in a single, non-paged list and links each card to its
 * detail and recharge screens. onRefreshData asks the server for every card tied to the user id,
 * parses the JSON into MedcialCardListBean and replaces the adapter contents. The nested adapter
 * fills each row and registers the recharge button, whose clicks come back through
 * onListClildItemClick. The activity registers with EventBus in initView and unregisters in
 * onDestroy; in between, a MessageEvent whose page is 34 triggers a reload.
 */
package com.uh.rdsp.mycenter.medicalcard;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.uh.rdsp.bean.mycenterbean.MedcialCardListBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:我的就诊卡列表
 */
public class MedicalCardListActivity extends BaseRecyViewActivity {
    /**
     * 添加
     */
    @BindView(R.id.base_right_arrow_iv)
    ImageView iv_add;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_medicalcardlist);
    }

    @Override
    public void initView() {
        // Registration is guarded because initView may run again on the same instance, and a
        // second EventBus register call for an already registered subscriber throws.
        setMyActTitle(getString(R.string.myself_medciallist));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Load-more is off because onRefreshData always fetches the full card list in one request.
        mAdapter.setEnableLoadMore(false);
        setEmptyView(getString(R.string.no_medical_card), R.drawable.watermark_medical_card);
    }


    /**
     * Called by the base list activity to obtain the row adapter.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        return new MedicalCardListAdapter();
    }

    /**
     * A row tap opens the detail screen for the card bean at that position.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        MedcialCardListBean.ResultBean item = (MedcialCardListBean.ResultBean) adapter.getItem(position);
        MedcialCardItemActivity.CallIntent(activity, item);
    }

    /**
     * The request body is a JSON object holding only the user id under "mainid". bindToLifecycle
     * ties the request to this activity's lifecycle, and the result is handled on the main thread.
     */
    @Override
    public void onRefreshData() {
        JsonObject params = new JsonObject();
        params.addProperty("mainid", BaseDataInfoUtil.getUserId(activity));
        AgentClient.createService(InterfaceService.class)
                .queryCardInfoByMainid(params.toString())
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, true)
                {
                    @Override
                    public void onSuccess(JsonObject data)
                    {
                        MedcialCardListBean medcialCardListBean = new Gson().fromJson(data, MedcialCardListBean.class);
                        // Clearing first makes each refresh, including one triggered by an event,
                        // replace the list rather than append to it. The -1 passed to setData is
                        // the page count argument of the base class.
                        mAdapter.getData().clear();
                        setData(medcialCardListBean.getResult(), -1);
                    }
                });
    }

    @OnClick(R.id.base_back_arrow_iv)
    public void back() {
        finish();
    }

    /**
     * Starts the hospital selection screen, whose row tap leads on to binding a new card.
     */
    public void addClick(View view) {
        startActivity(MedicialCardHospitalTypeActivity.class);
    }

    /**
     * Child clicks come from the tv_recharge view that bindItemView registers, so this always
     * means "recharge this card". All fields the recharge screen needs are passed as separate
     * extras.
     */
    @Override
    public void onListClildItemClick(BaseQuickAdapter adapter, View view, int position) {
        MedcialCardListBean.ResultBean item = (MedcialCardListBean.ResultBean) adapter.getItem(position);
        MedcialCardRechargeActivity.start(activity, item.getHospitaluid(), item.getHospitalname(), item.getLogourl(), item.getSsn(), item.getCardname(), item.getUserid());
    }

    /**
     * Any page value other than 34 is ignored.
     */
    @Subscribe
    public void getEvent(MessageEvent event) {
        switch (event.page) {
            case 34:
                onRefreshData();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

    /**
     * Binds one card row from a ResultBean. Each field is set on both branches because row views
     * are recycled and would otherwise keep values from an earlier card.
     */
    class MedicalCardListAdapter extends BaseQuickAdapter<MedcialCardListBean.ResultBean, BaseViewHolder> {

        public MedicalCardListAdapter() {
            super(R.layout.adapter_medciallist);
        }

        @Override
        public void convert(BaseViewHolder helper, MedcialCardListBean.ResultBean bean) {
            bindItemView(helper, bean);
        }

        protected void bindItemView(BaseViewHolder helper, MedcialCardListBean.ResultBean bean) {
            String noMsgText = getString(R.string.temporary_no_msg);

            if (!TextUtils.isEmpty(bean.getHospitalname())) {
                helper.setText(R.id.tv_hospital, bean.getHospitalname());
            } else {
                helper.setText(R.id.tv_hospital, noMsgText);
            }

            if (!TextUtils.isEmpty(bean.getUsername())) {
                helper.setText(R.id.tv_name, bean.getUsername());
            } else {
                helper.setText(R.id.tv_name, noMsgText);
            }

            // The label is prefixed to the card number and the whole text is set. The same text is
            // then set again with a span on characters 0 to 3, which assumes the label is at least
            // three characters long.
            String content = getResources().getString(R.string.mdedcial_no) + bean.getSsn();
            TextView ssnTv = helper.getView(R.id.tv_no);
            ssnTv.setText(content);
            //改变字体大小
            SpannableString spanString = new SpannableString(content);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.style17);
            spanString.setSpan(textAppearanceSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssnTv.setText(spanString, TextView.BufferType.SPANNABLE);

            if (!TextUtils.isEmpty(bean.getCreatedate())) {
                // Only the first ten characters of createdate are shown, so a non-empty value must
                // be at least ten characters or substring throws.
                helper.setText(R.id.tv_date, bean.getCreatedate().substring(0, 10));
            } else {
                helper.setText(R.id.tv_date, noMsgText);
            }

            if (!TextUtils.isEmpty(bean.getLogourl())) {
                // Glide loads the remote logo into the row image, and an empty URL falls back to
                // the bundled hospital logo.
                Glide.with(activity).load(bean.getLogourl()).into((ImageView) helper.getView(
                        R.id.iv_sign));
            } else {
                helper.setImageResource(R.id.iv_sign, R.drawable.hospital_logo);
            }
            helper.setText(R.id.tv_card_type, bean.getCardname());
            //余额
            helper.setText(R.id.tv_surplus, "\u00A5" + bean.getBalance());

            LinearLayout surplusLayout = helper.getView(R.id.layout_surplus);
            // Registering the child click here is what routes recharge taps to
            // onListClildItemClick.
            helper.addOnClickListener(R.id.tv_recharge);
            //如果为0则不显示
            if (bean.ifrecharge == 0) {
                surplusLayout.setVisibility(View.GONE);
            } else {
                surplusLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
