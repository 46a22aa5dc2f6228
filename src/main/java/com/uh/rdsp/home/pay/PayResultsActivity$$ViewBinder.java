/*
 * Wires PayResultsActivity's view fields and click handlers to the inflated layout. bind looks up
 * each view by resource id in source, casts it to the field's type and stores it on the target.
 * Six views also get a debouncing listener that forwards the click to one of the activity's
 * handler methods. unbind later clears the same field references. The static listener classes
 * differ only in which activity method doClick calls.
 */
package com.uh.rdsp.home.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so the same binder also serves subclasses of PayResultsActivity; the activity fields
 * it writes must stay non-private for these assignments to compile from another class.
 */
public class PayResultsActivity$$ViewBinder<T extends PayResultsActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each lookup uses findRequiredView, so bind throws if the layout lacks any of these ids rather
   * than leaving a field null. castView likewise throws when a view is of another type, and the
   * quoted text names the field or method in that error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tv_title = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131492973, "field 'tv_title'"), 2131492973, "field 'tv_title'"));
    target.ivPayResultImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131493524, "field 'ivPayResultImg'"), 2131493524, "field 'ivPayResultImg'"));
    target.tvPayMsgNotice = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493358, "field 'tvPayMsgNotice'"), 2131493358, "field 'tvPayMsgNotice'"));
    target.linearHasOrderid = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493525, "field 'linearHasOrderid'"), 2131493525, "field 'linearHasOrderid'"));
    target.tvOrdeNum = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493526, "field 'tvOrdeNum'"), 2131493526, "field 'tvOrdeNum'"));
    target.tvCheckNum = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493528, "field 'tvCheckNum'"), 2131493528, "field 'tvCheckNum'"));
    target.tvCreateTime = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493530, "field 'tvCreateTime'"), 2131493530, "field 'tvCreateTime'"));
    target.linearNoOrderid = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131493531, "field 'linearNoOrderid'"), 2131493531, "field 'linearNoOrderid'"));
    target.tvContentOrderid = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493532, "field 'tvContentOrderid'"), 2131493532, "field 'tvContentOrderid'"));
    target.tvContentTime = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493533, "field 'tvContentTime'"), 2131493533, "field 'tvContentTime'"));
    target.tvContentHospital = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493534, "field 'tvContentHospital'"), 2131493534, "field 'tvContentHospital'"));
    target.tvContentItem = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493535, "field 'tvContentItem'"), 2131493535, "field 'tvContentItem'"));
    // A view that carries both a field and a handler is looked up once and kept in a local. It is
    // then cast into the field and given its listener, so the error text names both.
    View view = (View)finder.findRequiredView(source, 2131493903, "field 'payTipSuccessTel' and method 'booingSuccessTelClick'");
    target.payTipSuccessTel = ((TextView)finder.castView(view, 2131493903, "field 'payTipSuccessTel'"));
    view.setOnClickListener(new SuccessTelClickListener(this, target));
    View view1 = (View)finder.findRequiredView(source, 2131493885, "field 'payTipBillingSuccessTel' and method 'billingSuccessTelClick'");
    target.payTipBillingSuccessTel = ((TextView)finder.castView(view1, 2131493885, "field 'payTipBillingSuccessTel'"));
    view1.setOnClickListener(new BillingSuccessTelClickListener(this, target));
    View view2 = (View)finder.findRequiredView(source, 2131493914, "field 'payTip1FailTel' and method 'failTel1Click'");
    target.payTip1FailTel = ((TextView)finder.castView(view2, 2131493914, "field 'payTip1FailTel'"));
    view2.setOnClickListener(new FailTel1ClickListener(this, target));
    View view3 = (View)finder.findRequiredView(source, 2131493915, "field 'payTip2FailTel' and method 'failTel2Click'");
    target.payTip2FailTel = ((TextView)finder.castView(view3, 2131493915, "field 'payTip2FailTel'"));
    view3.setOnClickListener(new FailTel2ClickListener(this, target));
    target.tvPayFailDetail = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131493536, "field 'tvPayFailDetail'"), 2131493536, "field 'tvPayFailDetail'"));
    // The three include containers are stored as plain View with no cast, since the activity only
    // shows or hides them.
    target.includeHasOrderidPaySuccess = ((View)finder.findRequiredView(source, 2131493539, "field 'includeHasOrderidPaySuccess'"));
    target.includeNoOrderidPaySuccess = ((View)finder.findRequiredView(source, 2131493541, "field 'includeNoOrderidPaySuccess'"));
    target.includePayFail = ((View)finder.findRequiredView(source, 2131493540, "field 'includePayFail'"));
    // After resultBtn, the back-home view is looked up only to attach BackHomeBtnClickListener; it
    // has no field, so unbind has nothing to clear for it.
    View view4 = (View)finder.findRequiredView(source, 2131493538, "field 'resultBtn' and method 'onRetryPayBtnClick'");
    target.resultBtn = ((Button)finder.castView(view4, 2131493538, "field 'resultBtn'"));
    view4.setOnClickListener(new RetryPayClickListener(this, target));
    ((View)finder.findRequiredView(source, 2131493363, "method 'onBackHomeBtnClick'")).setOnClickListener(new BackHomeBtnClickListener(this, target));
  }
  
  /**
   * Nulls every field that bind assigned, so the activity keeps no view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target)
  {
    target.tv_title = null;
    target.ivPayResultImg = null;
    target.tvPayMsgNotice = null;
    target.linearHasOrderid = null;
    target.tvOrdeNum = null;
    target.tvCheckNum = null;
    target.tvCreateTime = null;
    target.linearNoOrderid = null;
    target.tvContentOrderid = null;
    target.tvContentTime = null;
    target.tvContentHospital = null;
    target.tvContentItem = null;
    target.payTipSuccessTel = null;
    target.payTipBillingSuccessTel = null;
    target.payTip1FailTel = null;
    target.payTip2FailTel = null;
    target.tvPayFailDetail = null;
    target.includeHasOrderidPaySuccess = null;
    target.includeNoOrderidPaySuccess = null;
    target.includePayFail = null;
    target.resultBtn = null;
  }

  /**
   * Forwards a tap on payTipSuccessTel to booingSuccessTelClick. DebouncingOnClickListener calls
   * doClick only while its shared enabled flag is set, so a second tap on any debounced view is
   * dropped until the re-enable message posted by the first tap has run.
   */
  static final class SuccessTelClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    SuccessTelClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.booingSuccessTelClick();
    }
  }

  /**
   * Forwards a tap on payTipBillingSuccessTel to billingSuccessTelClick, with the same shared
   * debouncing as the other listeners.
   */
  static final class BillingSuccessTelClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    BillingSuccessTelClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.billingSuccessTelClick();
    }
  }

  /**
   * Forwards a tap on payTip1FailTel to failTel1Click.
   */
  static final class FailTel1ClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    FailTel1ClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.failTel1Click();
    }
  }

  /**
   * Forwards a tap on payTip2FailTel to failTel2Click, the one phone link whose handler dials a
   * different number resource.
   */
  static final class FailTel2ClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    FailTel2ClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.failTel2Click();
    }
  }

  /**
   * Forwards a tap on resultBtn to onRetryPayBtnClick, which picks its action from the button's
   * current text rather than from which result was shown.
   */
  static final class RetryPayClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    RetryPayClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.onRetryPayBtnClick();
    }
  }

  /**
   * Forwards a tap on the back-home view to onBackHomeBtnClick; this listener is the only binding
   * made for that view.
   */
  static final class BackHomeBtnClickListener extends DebouncingOnClickListener {
    final PayResultsActivity$$ViewBinder binder;
    final PayResultsActivity target;

    BackHomeBtnClickListener(PayResultsActivity$$ViewBinder binder, PayResultsActivity activity) {
      this.binder = binder;
      target = activity;
    }

    @Override
    public final void doClick(View view) {
      target.onBackHomeBtnClick();
    }
  }
}
