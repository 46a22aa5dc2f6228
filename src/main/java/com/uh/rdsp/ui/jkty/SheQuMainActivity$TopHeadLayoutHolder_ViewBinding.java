/*
 * Looks up each required header view by id inside the given root view and stores it in the
 * matching field of the header holder; unbind later clears those same fields. The constructor must
 * run first. A second unbind throws, because the first one clears the target reference at its end.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class SheQuMainActivity$TopHeadLayoutHolder_ViewBinding<T extends SheQuMainActivity.TopHeadLayoutHolder> implements Unbinder {
  /**
   * Holder whose fields get the views; it becomes null once unbind has run, which is how a repeat
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public SheQuMainActivity$TopHeadLayoutHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw with the quoted field description when the id is
    // absent from source, and the typed variant also checks the view against the given class.
    target.bookingLabel = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_booking, "field 'bookingLabel'", TextView.class);
    target.sheQuImg = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_she_qu_img, "field 'sheQuImg'", ImageView.class);
    target.sheQuAddr = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_she_qu_addr, "field 'sheQuAddr'", TextView.class);
    target.sheQuName = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_she_qu_name, "field 'sheQuName'", TextView.class);
    target.sheQutel = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_she_qu_tel, "field 'sheQutel'", TextView.class);
    target.sheQutelIcon = Utils.findRequiredViewAsType(source, R.id.icon_call, "field 'sheQutelIcon'", ImageView.class);
    target.zhuanJiaLieBiao = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_zhuan_jia_lie_biao, "field 'zhuanJiaLieBiao'", TextView.class);
    target.jiGouPingJia = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_ji_gou_ping_jia, "field 'jiGouPingJia'", TextView.class);
    target.jiGouJieShao = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_top_ji_gou_jie_shao, "field 'jiGouJieShao'", TextView.class);
    // The three indicator lines are fetched as plain View, so no type check applies to them.
    target.zhuanJiaLieBiaoLine = Utils.findRequiredView(source, R.id.activity_she_qu_main_top_zhuan_jia_lie_biao_view, "field 'zhuanJiaLieBiaoLine'");
    target.jiGouPingJiaLine = Utils.findRequiredView(source, R.id.activity_she_qu_main_top_ji_gou_ping_jia_view, "field 'jiGouPingJiaLine'");
    target.jiGouJieShaoLine = Utils.findRequiredView(source, R.id.activity_she_qu_main_top_ji_gou_jie_shao_view, "field 'jiGouJieShaoLine'");
    target.mSheQuJieShao = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_she_qu_jieshao, "field 'mSheQuJieShao'", TextView.class);
    target.mIvNoPingJiaData = Utils.findRequiredViewAsType(source, R.id.activity_she_qu_main_no_ping_jia, "field 'mIvNoPingJiaData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fires on any unbind after the first, because the target is cleared at the end of a
    // successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // the header views after unbinding.
    target.bookingLabel = null;
    target.sheQuImg = null;
    target.sheQuAddr = null;
    target.sheQuName = null;
    target.sheQutel = null;
    target.sheQutelIcon = null;
    target.zhuanJiaLieBiao = null;
    target.jiGouPingJia = null;
    target.jiGouJieShao = null;
    target.zhuanJiaLieBiaoLine = null;
    target.jiGouPingJiaLine = null;
    target.jiGouJieShaoLine = null;
    target.mSheQuJieShao = null;
    target.mIvNoPingJiaData = null;

    // Clearing the target last arms the guard above for any later call.
    this.target = null;
  }
}
