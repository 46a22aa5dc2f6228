/*
 * Shows a fee summary above a list of detail rows by overriding BaseRecyViewActivity hooks.
 * initView titles the screen, turns off load-more and sets the empty text, and getAdapter supplies
 * a data-binding adapter. onRefreshData fetches data for the id extra and current page. Each
 * response fills the summary TextViews through showFeeInfo and then passes its row list to
 * setData. moreClick opens ListinfeesChildPriceActivity with the same id and hospitaluid extras.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesChildBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ListingfeesChildActivity extends BaseRecyViewActivity {


    @BindView(R.id.allfee)
    TextView allfee;
    @BindView(R.id.planfee)
    TextView planfee;
    @BindView(R.id.deposit)
    TextView deposit;
    @BindView(R.id.selffee)
    TextView selffee;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.carestate)
    TextView carestate;
    @BindView(R.id.carefeetotal)
    TextView carefeetotal;
    @BindView(R.id.countfee)
    TextView countfee;
    @BindView(R.id.tips)
    TextView tips;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_listingfeeschild);
    }

    /**
     * Forwards this screen's id and hospitaluid extras unchanged.
     */
    public void moreClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("hospitaluid", getIntent().getStringExtra("hospitaluid"));
        startActivityWithBundle(ListinfeesChildPriceActivity.class, bundle);
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.costsituation));
        // With load-more off, rows come only from the refresh request.
        mAdapter.setEnableLoadMore(false);
        setEmptyView(getString(R.string.no_listfeechild));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row inflates adapter_listingfeeschild and binds its entry to the layout's item
        // variable.
        return new DataBindingAdapter(R.layout.adapter_listingfeeschild, BR.item);
    }

    @Override
    public void onRefreshData() {
        // The request body is built by JSONObjectUtil from the id extra and mCurrentPageNo.
        String jsonParam = JSONObjectUtil.ListingFeesChildFormJson(getIntent().getStringExtra("id"), mCurrentPageNo);//页数
        AgentClient.createService(InterfaceService.class).queryMDetailByDayNew(jsonParam)
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this, this) {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Summary fields are written before the rows go to setData, and both read
                        // getData() of the same parsed bean.
                        ListingFeesChildBean feesChildBean = new Gson().fromJson(result, ListingFeesChildBean.class);
                        showFeeInfo(feesChildBean);
                        setData(feesChildBean.getData().getList(), 0);
                    }
                });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }
    /**
     * Each summary TextView gets a label string plus its value. Spans then restyle the leading
     * characters, so they must be built after the plain text is set, since each SpannableString
     * copies the current text.
     */
    private void showFeeInfo(ListingFeesChildBean feesChildBean){
        allfee.setText(getResources().getString(R.string.price1)+feesChildBean.getData().getAllfee());
        planfee.setText(getResources().getString(R.string.price2)+feesChildBean.getData().getPlanfee());
        deposit.setText(getResources().getString(R.string.price3)+feesChildBean.getData().getDeposit());
        selffee.setText(getResources().getString(R.string.price4)+feesChildBean.getData().getSelffee());
        // Balance puts a line break between label and value, so its value sits on a second line.
        balance.setText(getResources().getString(R.string.price5)+"\n"+feesChildBean.getData().getBalance());
        int carestateno=feesChildBean.getData().getCarestate();//医保卡审核状态 1:已通过
        // Only 1 counts as passed; any other value, including 0, shows the not-passed text.
        if (carestateno == 1) {
            carestate.setText("医保卡审核已通过");
        }else{
            carestate.setText("医保卡审核未通过");
        }
        carefeetotal.setText(getResources().getString(R.string.costsituation2)+feesChildBean.getData().getCarefeetotal());
        //总计前三个字高亮
        countfee.setText(getResources().getString(R.string.total)+feesChildBean.getData().getCountfee());
        // Built from the text just set, so characters 0 to 3 of the label-prefixed total get the
        // highlight color.
        SpannableStringBuilder style=new SpannableStringBuilder(countfee.getText().toString());
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_heightlight)),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countfee.setText(style);
        // The listingfees_tips string carries a TIME placeholder, which is replaced by the
        // response's cdate.
        tips.setText(getResources().getString(R.string.listingfees_tips).replace("TIME",feesChildBean.getData().getCdate()));
        //编写一个Span用来指定文字显示的格式
        SpannableString spannableString=new SpannableString(allfee.getText().toString());
        //注意这里用的是TextAppearanceSpan而不是ForegroundColorSpan
        TextAppearanceSpan span = new TextAppearanceSpan(activity, R.style.style1);
        //设置指定位置textview的样式
        spannableString.setSpan(span, 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView.
        allfee.setText(spannableString,TextView.BufferType.SPANNABLE);
        SpannableString spannableString2=new SpannableString(planfee.getText().toString());
        // The same TextAppearanceSpan instance also styles characters 0 to 5 of planfee, deposit
        // and balance, while selffee gets only characters 0 to 3.
        spannableString2.setSpan(span, 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        planfee.setText(spannableString2,TextView.BufferType.SPANNABLE);
        SpannableString spannableString3=new SpannableString(deposit.getText().toString());
        spannableString3.setSpan(span, 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deposit.setText(spannableString3,TextView.BufferType.SPANNABLE);
        SpannableString spannableString4=new SpannableString(selffee.getText().toString());
        spannableString4.setSpan(span, 0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selffee.setText(spannableString4,TextView.BufferType.SPANNABLE);
        SpannableString spannableString5=new SpannableString(balance.getText().toString());
        spannableString5.setSpan(span, 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balance.setText(spannableString5,TextView.BufferType.SPANNABLE);
        SpannableString spannableString6=new SpannableString(carefeetotal.getText().toString());
        // carefeetotal gets its own span instance with the same style1 appearance.
        TextAppearanceSpan span1 = new TextAppearanceSpan(activity, R.style.style1);
        spannableString6.setSpan(span1, 0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        carefeetotal.setText(spannableString6,TextView.BufferType.SPANNABLE);
    }

}
