/*
 * Shows a paged list of the user's questions and opens the detail screen for a tapped item. When a
 * doctorId extra is present, the list is filtered to that doctor. onRefreshData sends userid, page
 * size and mCurrentPageNo; on page 1 it clears the adapter before handing the page to setData. The
 * activity stays registered on EventBus from initView until onDestroy. During that time a
 * MessageEvent with page 21, as AskDoctorActivity posts after a successful submit, reloads the
 * list from page 1.
 */
package com.uh.rdsp.ui.askdoctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.uh.rdsp.BR;
import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewActivity;
import com.uh.rdsp.bean.PatientQuestion;
import com.uh.rdsp.binding.DataBindingAdapter;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.ui.ysdt.MessageEvent;
import com.uh.rdsp.url.MyConst;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatientQuestionActivity extends BaseRecyViewActivity {
    private PatientQuestion selectedQuestion;
    private String doctorId;
    private String doctorName;

    public static void startAty(Context context, String doctorId, String doctorName) {
        Intent intent = new Intent(context, PatientQuestionActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("doctorName", doctorName);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setMyActTitle("咨询列表");
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");
        // Without a doctor id the ask button is hidden, and onRefreshData leaves doctoruid out of
        // the query.
        if (TextUtils.isEmpty(doctorId)) {
            findViewById(R.id.ask).setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_patient_question);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DataBindingAdapter<>(R.layout.data_bind_patient_question, BR.item);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped question is passed to the detail screen together with this screen's
        // doctorName.
        selectedQuestion = (PatientQuestion) adapter.getItem(position);
        PatientQuestionDetailActivity.startAty(this, selectedQuestion, doctorName);
    }

    @Override
    public void onRefreshData() {
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(doctorId)) {
            jsonObject.addProperty("doctoruid", doctorId);
        }
        jsonObject.addProperty("userid", BaseDataInfoUtil.getUserId(this));
        jsonObject.addProperty("pageSize", MyConst.PAGESIZE);
        jsonObject.addProperty("currentPageNo", mCurrentPageNo);

        InterfaceService client = AgentClient.createService(InterfaceService.class);
        client.queryDoctorInteractionList(jsonObject.toString()).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        applyPage((PageResult<PatientQuestion>) result);
                    }

                    public void applyPage(PageResult<PatientQuestion> page) {
                        // Page 1 replaces the rows; later pages go to setData without clearing,
                        // together with the total page count.
                        if (mCurrentPageNo == 1) {
                            mAdapter.getData().clear();
                        }
                        setData(page.getResult(), page.getTotalPageCount());
                    }
                });
    }

    @OnClick(R.id.ask)
    public void ask() {
        // The argument order matches startAct: doctor id first, then the user's id and name.
        AskDoctorActivity.startAct(this, doctorId, BaseDataInfoUtil.getUserId(this), BaseDataInfoUtil.getUserName
                (this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends the event subscription taken in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void refreshList(MessageEvent messageEvent) {
        // Events with any other page value are ignored. Resetting to page 1 makes the reload clear
        // the existing rows.
        if (messageEvent.page == 21) {
            mCurrentPageNo = 1;
            onRefreshData();
        }
    }
}
