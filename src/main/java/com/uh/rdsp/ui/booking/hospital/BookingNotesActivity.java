/*
 * Shows a hospital's booking notes in a web view. init reads the "parentId" extra and passes it to
 * loadNotes, which turns it into a request string with JSONObjectUtil.Booking_INformation and
 * calls queryHospChanParam on an IO thread. On the main thread the returned text goes to
 * showNotes, or a retry toast appears if the call fails.
 */
package com.uh.rdsp.ui.booking.hospital;

import android.os.Bundle;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.rest.AgentClient;
import com.uh.rdsp.rest.InterfaceService;
import com.uh.rdsp.rest.subscriber.RespSubscriber;
import com.uh.rdsp.util.JSONObjectUtil;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.view.LJWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingNotesActivity extends BaseActivity {

    private final String logTag = "BookingNotes";

    private LJWebView bookingNotesView;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_bookingnotes);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bookingNotesView = (LJWebView) findViewById(R.id.bookingNotes);
        String parentId = getIntent().getStringExtra("parentId");
        loadNotes(parentId);
    }

    private void loadNotes(String hosId){
        String para = JSONObjectUtil.Booking_INformation(hosId);
        // bindToLifecycle ties the subscription to this activity, so the callback is dropped once
        // the activity ends rather than touching a destroyed view.
        AgentClient.createService(InterfaceService.class).queryHospChanParam(para)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespSubscriber<String>(this) {
                    public void onSuccess(String data) {
                        showNotes(data);
                    }

                    @Override
                    public void onError(String mMsg) {
                        // The toast text says the data download failed and asks the user to try
                        // again.
                        UIUtil.showToast(BookingNotesActivity.this, "下载数据失败，请重试");
                    }
                });
    }

    private void showNotes(String data){
        bookingNotesView.loadText(data);
    }

    @Override
    public void backClick(View view) {
        super.backClick(view);
    }
}
