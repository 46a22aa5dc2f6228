/*
 * Exposes the views of one visit row and the VisitPerson it shows, so a list adapter can fill the
 * row through setItem. The subclass takes the views from the inflated layout in its constructor.
 * It then turns each setItem into a rebind that copies the visit's fields into the text views, and
 * getItem hands back whatever was last set.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.VisitPerson;
import com.uh.rdsp.view.CircleImageView;

/**
 * Binding for one row of adapter_afteradvisory: a visit (booking record) that a question can be
 * asked about.
 */
public abstract class AdapterAfteradvisoryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView adapterDoctorItemHead;

  @NonNull
  public final TextView tvBooking;

  @NonNull
  public final TextView tvDepartname;

  @NonNull
  public final TextView tvDoctorname;

  @NonNull
  public final TextView tvDoctornamerank;

  @NonNull
  public final TextView tvHosotialname;

  /**
   * The visit shown; null until setItem runs, and a null item makes the next binding pass blank
   * every text view.
   */
  @Bindable
  protected VisitPerson mItem;

  protected AdapterAfteradvisoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView adapterDoctorItemHead, TextView tvBooking,
      TextView tvDepartname, TextView tvDoctorname, TextView tvDoctornamerank,
      TextView tvHosotialname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDoctorItemHead = adapterDoctorItemHead;
    this.tvBooking = tvBooking;
    this.tvDepartname = tvDepartname;
    this.tvDoctorname = tvDoctorname;
    this.tvDoctornamerank = tvDoctornamerank;
    this.tvHosotialname = tvHosotialname;
  }

  public abstract void setItem(@Nullable VisitPerson item);

  @Nullable
  public VisitPerson getItem() {
    return mItem;
  }
}
