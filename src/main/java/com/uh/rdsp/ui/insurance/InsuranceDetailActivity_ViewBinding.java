/*
 * Connects InsuranceDetailActivity's ten annotated fields to views in the given root: the
 * constructor looks up each id, checks its type and assigns it. unbind sets every field back to
 * null and drops the activity reference. No listeners are attached here, because the activity sets
 * up its own row clicks.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class InsuranceDetailActivity_ViewBinding<T extends InsuranceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // mListView must be a LinearLayout because the activity appends coverage rows to it with
    // addView. Each lookup throws, naming the field, if the id is absent or the type differs.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_insurance_detail, "field 'mListView'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'mTvBeginDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    target.mTvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'mTvInsured'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // mTvWater is looked up as an ImageView, because the activity sets a drawable on it with
    // setImageResource.
    target.mTvWater = Utils.findRequiredViewAsType(source, R.id.iv_watermark, "field 'mTvWater'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTvTitle = null;
    target.mTvNo = null;
    target.mTvBeginDate = null;
    target.mTvEndDate = null;
    target.mTvPolicy = null;
    target.mTvInsured = null;
    target.mTvMoney = null;
    target.mTvWater = null;
    target.mTvDesc = null;

    // Clearing target last means the null check above catches a repeated unbind.
    this.target = null;
  }
}
