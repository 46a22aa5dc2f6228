/*
 * Lists the booking records available for one doctor. The doctor arrives as a serialized
 * AfterAdvisoryDoctorBean under the "AFTERADVISORY" extra. initView sets the title and styles the
 * empty-state text with an icon above it. onRefreshData asks for the visiting-person list using
 * the stored user id, that doctor's uid and the current page, and hands each page to setData.
 * Tapping a row opens PatientQuestionActivity with the row's doctor uid and name.
 */
package com.uh.rdsp.ui.askdoctor;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.AfterAdvisoryDoctorBean;
import com.uh.rdsp.bean.VisitPerson;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：选择预约记录
 */
public class AfterAdvisoryItemActivity extends BaseRecyViewActivity {
    AfterAdvisoryDoctorBean doctorBean;

    @Override
    public void initView() {
        // AfterAdvisoryNewActivity puts this extra; onRefreshData calls doctorBean.getDoctoruid(),
        // so this screen depends on the extra being present.
        doctorBean = (AfterAdvisoryDoctorBean) getIntent().getSerializableExtra("AFTERADVISORY");


        setMyActTitle("选择预约记录");
        mTvEmptyText.setText("没有满足咨询条件的预约记录\n温馨提示：标记为" +
                "已取消、已爽约或已停诊的预约记录将不提供咨询服务");

        // The span runs from index 13 to the end. The text's first line is 13 characters long, so
        // index 13 is the newline, and everything after the first line gets style6.
        SpannableString styledText = new SpannableString(mTvEmptyText.getText().toString());
        styledText.setSpan(new TextAppearanceSpan(activity, R.style.style6), 13, mTvEmptyText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvEmptyText.setText(styledText, TextView.BufferType.SPANNABLE);

        Drawable drawable = getResources().getDrawable(R.drawable.zwjzr);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The second argument is the top slot, so the icon sits above the empty text.
        mTvEmptyText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<VisitPerson>(R.layout.adapter_afteradvisory, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        final VisitPerson visitPerson = (VisitPerson) adapter.getItem(position);

        // The uid is made a string by appending an empty string.
        PatientQuestionActivity.startAty(AfterAdvisoryItemActivity.this, visitPerson.getDoctoruid() + "", visitPerson.getDoctorname());

    }

    @Override
    public void onRefreshData() {
        // The user id comes from the "userid" preference and is null if that key is missing.
        String bodyJson = JSONObjectUtil.AfterAdvisoryItemFormBody(mSharedPrefUtil.getString("userid", null), doctorBean.getDoctoruid() + "", mCurrentPageNo);

        // bindToLifecycle ties the subscription to this activity's lifecycle, so it is disposed
        // when the matching lifecycle event arrives.
        AgentClient.createService(InterfaceService.class).queryVisitingPersonList(bodyJson)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<PageResult<VisitPerson>>(this, this) {
                    @Override
                    public void onSuccess(PageResult<VisitPerson> o) {
                        setVisitPersonData(o);
                    }

                    private void setVisitPersonData(PageResult<VisitPerson> result) {
                        setData(result.getResult(), result.getTotalPageCount());
                    }

                });

    }

    @Override
    public boolean isAdd2ActivityList1() {
        return true;
    }

}
