/*
 * Shows a list of fee entries for one item, whose id comes from the launching Intent's "id" extra,
 * under a header that holds a timestamp tip and a highlighted total. The base list activity calls
 * onRefreshData, which posts the id and the current page number. The JSON reply is parsed into
 * ListingFeesDetailBean on the main thread, and the header views are filled from it. In the
 * nonzero-code branch the list is filled as well. Load-more is switched off in initView, so the
 * list is filled only by refreshes.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.homebean.hospitalservice.ListingFeesDetailBean;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.JsonSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ListingfeesDetailActivity extends BaseRecyViewActivity {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tips)
    TextView tips;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_listingfeesdetail);
    }

    @Override
    public void initView() {
        setMyActTitle(getString(R.string.detailsummary));
        // Sets the placeholder text and watermark image that the base list class uses for an empty
        // list.
        setEmptyView(getString(R.string.no_listfeedetail),R.drawable.watermark_hospital_service_feelist);
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each row is bound through data binding, with the row's data set on the layout's item
        // variable.
        return new DataBindingAdapter<>(R.layout.adapter_listingfees,BR.item);
    }
    @Override
    public void onRefreshData() {
        // The request body is built from the "id" extra and the page counter kept by the base
        // class; a missing extra is passed to the builder as null.
        String params= JSONObjectUtil.ListingFeesChildFormJson(getIntent().getStringExtra("id"),
                mCurrentPageNo);
        AgentClient.createService(InterfaceService.class).queryDailyByDayNew(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonSubscriber(this,this) {
                    @Override
                    public void onSuccess(JsonObject data) {
                        ListingFeesDetailBean bean=new Gson().fromJson(data,ListingFeesDetailBean.class);
                        // When code is 0, the header shows the current device time and a fixed
                        // 0.00 total, and no list data is set. Any other code fills the header
                        // from the returned data and hands its list to the adapter.
                        if (bean.getCode()==0){
                            tips.setText(getResources().getString(R.string.listingfees_tips)
                                    .replace("TIME",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                            total.setText(getResources().getString(R.string.total)+"0.00");
                            // The text is read back from the view so the span covers exactly what
                            // is shown. The span colors characters 0 to 2 (the end index 3 is
                            // exclusive), so the total text must be at least three characters long
                            // or setSpan throws.
                            SpannableStringBuilder spannableString=new SpannableStringBuilder(total.getText().toString());
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_heightlight)),0,3,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            total.setText(spannableString);
                        }else {
                            tips.setText(getResources().getString(R.string.listingfees_tips)
                                    .replace("TIME",bean.getData().getCdate()));
                            total.setText(getResources().getString(R.string.total)+bean.getData().getCountfee());
                            SpannableStringBuilder spannableString=new SpannableStringBuilder(total.getText().toString());
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_heightlight)),0,3,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            total.setText(spannableString);
                            // Only this branch populates the list; the zero-code branch leaves the
                            // adapter as it was.
                            setData(bean.getData().getList(),0);
                        }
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

}
