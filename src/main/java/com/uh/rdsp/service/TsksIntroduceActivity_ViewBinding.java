/*
 * Connects TsksIntroduceActivity to its layout. The constructor looks up nine views by id in
 * source and writes each into the matching field of target. unbind sets those same fields back to
 * null and forgets the target.
 */
package com.uh.rdsp.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TsksIntroduceActivity_ViewBinding<T extends TsksIntroduceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TsksIntroduceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted field name goes into that message.
    target.mIvDeptBg = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_bg, "field 'mIvDeptBg'", ImageView.class);
    target.mHosHead = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_dept_head, "field 'mHosHead'", CircleImageView.class);
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_hos_name, "field 'mTvHosName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_tel, "field 'mTvTel'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_addr, "field 'mTvAddr'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.act_tsks_introduce_videoplayer, "field 'mVideoPlayer'", JzvdStd.class);
    target.mDeptDetailTv1 = Utils.findRequiredViewAsType(source, R.id.activity_special_dept_detail_tv_1, "field 'mDeptDetailTv1'", HtmlTextView.class);
    target.mVideoNo = Utils.findRequiredViewAsType(source, R.id.video_no, "field 'mVideoNo'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvDeptBg = null;
    target.mHosHead = null;
    target.mTvDeptName = null;
    target.mTvHosName = null;
    target.mTvTel = null;
    target.mTvAddr = null;
    target.mVideoPlayer = null;
    target.mDeptDetailTv1 = null;
    target.mVideoNo = null;

    // Clearing target is what marks this binding as used up.
    this.target = null;
  }
}
