/*
 * Connects DirectorMainActivity to its layout: the constructor looks up each bound view and stores
 * it in the matching field, then attaches debounced click listeners to four layouts that call the
 * activity's click methods. The views that have listeners are kept so unbind can detach them;
 * unbind nulls every field and then target, after which a second unbind throws.
 */
package com.uh.rdsp.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.uh.rdsp.R;

public class DirectorMainActivity_ViewBinding<T extends DirectorMainActivity> implements Unbinder {
    /**
     * Null after unbind; unbind checks it to detect a second call.
     */
    protected T target;

    /**
     * Held only so that unbind can remove the listeners set on them.
     */
    private View greatLayoutView;
    private View collectLayoutView;
    private View bookingLayoutView;
    private View backView;

    @UiThread
    public DirectorMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing from source or the view has
        // another type, so the layout must contain every one of these ids.
        target.mIvDoctor = Utils.findRequiredViewAsType(source, R.id.doctor_detail_head, "field 'mIvDoctor'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.doctorname, "field 'mTvName'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.doctorrank, "field 'mTvRank'", TextView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mTvZyzh = Utils.findRequiredViewAsType(source, R.id.doctorzgzh, "field 'mTvZyzh'", TextView.class);
        target.mTvNum1 = Utils.findRequiredViewAsType(source, R.id.bookingcount, "field 'mTvNum1'", TextView.class);
        target.mTvNum2 = Utils.findRequiredViewAsType(source, R.id.ordercount, "field 'mTvNum2'", TextView.class);
        target.mTvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_greatcount, "field 'mTvNum3'", TextView.class);
        target.mTvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_collectcount, "field 'mTvNum4'", TextView.class);
        target.mTvDocDis = Utils.findRequiredViewAsType(source, R.id.tv_docdis, "field 'mTvDocDis'", TextView.class);
        target.mTvResume = Utils.findRequiredViewAsType(source, R.id.tv_resume, "field 'mTvResume'", TextView.class);
        target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", JzvdStd.class);
        target.mVideoNo = Utils.findRequiredViewAsType(source, R.id.video_no, "field 'mVideoNo'", ImageView.class);
        target.mIbGreat = Utils.findRequiredViewAsType(source, R.id.btn_great, "field 'mIbGreat'", TextView.class);
        target.mIbCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'mIbCollect'", TextView.class);
        target.mTvBooking = Utils.findRequiredViewAsType(source, R.id.btn_booking, "field 'mTvBooking'", TextView.class);
        // The description names the method and is used in the error message if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.btn_great_layout, "method 'onGreatClick'");
        greatLayoutView = view;
        // The debounced listener ignores repeat clicks that arrive before the first one has been
        // handled, so a fast double tap calls onGreatClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can use it, and it stays referenced
                // until unbind removes the listener.
                target.onGreatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect_layout, "method 'onCollectClick'");
        collectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_booking_layout, "method 'onBookingClick'");
        bookingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBookingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared through the local copy before this.target is dropped.
        target.mIvDoctor = null;
        target.mTvName = null;
        target.mTvRank = null;
        target.mTvYear = null;
        target.mTvZyzh = null;
        target.mTvNum1 = null;
        target.mTvNum2 = null;
        target.mTvNum3 = null;
        target.mTvNum4 = null;
        target.mTvDocDis = null;
        target.mTvResume = null;
        target.mLlVideo = null;
        target.mVideoPlayer = null;
        target.mVideoNo = null;
        target.mIbGreat = null;
        target.mIbCollect = null;
        target.mTvBooking = null;

        // Removing each listener drops the reference to target held by the anonymous listener.
        greatLayoutView.setOnClickListener(null);
        greatLayoutView = null;
        collectLayoutView.setOnClickListener(null);
        collectLayoutView = null;
        bookingLayoutView.setOnClickListener(null);
        bookingLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last; this is the value the check above tests on the next call.
        this.target = null;
    }
}
