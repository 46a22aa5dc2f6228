/*
 * ButterKnife binding for the QR activity: the constructor looks up nine views by id, stores them
 * in the activity's fields, and wires three click handlers to getLargeBarCode, getLargeQrCode and
 * selectHosClick. The three clicked views are kept in fields so unbind can remove their listeners.
 * unbind must follow the constructor and can run only once.
 */
package com.uh.rdsp.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * project rdsp
 */
public class InspectionReportQRActivity_ViewBinding<T extends InspectionReportQRActivity> implements Unbinder {
  protected T target;

  /**
   * These three views carry click listeners; keeping references to them lets unbind detach those
   * listeners after the activity fields are cleared.
   */
  private View barcodeView;

  private View qrcodeView;

  private View selectHosView;

  @UiThread
  public InspectionReportQRActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, naming the field in the
    // message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.iv_barcode, "field 'ivBarcode' and method 'getLargeBarCode'");
    target.ivBarcode = Utils.castView(view, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    barcodeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap opens one enlarged dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getLargeBarCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQRcode' and method 'getLargeQrCode'");
    target.ivQRcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQRcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getLargeQrCode();
      }
    });
    target.ivHosLogo = Utils.findRequiredViewAsType(source, R.id.iv_hos_logo, "field 'ivHosLogo'", CircleImageView.class);
    target.tvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'tvHosName'", TextView.class);
    // rl_select_hos has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.rl_select_hos, "method 'selectHosClick'");
    selectHosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHosClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeader = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvIdcard = null;
    target.tvBarCode = null;
    target.ivBarcode = null;
    target.ivQRcode = null;
    target.ivHosLogo = null;
    target.tvHosName = null;

    // Listeners are removed so the views no longer reach the activity through target.
    barcodeView.setOnClickListener(null);
    barcodeView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    selectHosView.setOnClickListener(null);
    selectHosView = null;

    this.target = null;
  }
}
