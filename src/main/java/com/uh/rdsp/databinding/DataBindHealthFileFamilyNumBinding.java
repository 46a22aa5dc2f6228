/*
 * Declares the typed view binding for one family-member row: it holds final references to the
 * row's views and the FamilyMember item shown in them. It also offers static factories that either
 * inflate the layout or attach to a view already inflated from it. The constructor only stores the
 * views a subclass hands it. Storing a new item and writing its values into the views is left to
 * the subclass through the abstract setItem. Each factory overload without a binding component
 * fills in the default component and forwards to the overload that calls DataBindingUtil with the
 * data_bind_health_file_family_num layout.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.jkty.FamilyMember;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so item updates and view writes come from a subclass; callers obtain instances only
 * through the static inflate and bind factories.
 */
public abstract class DataBindHealthFileFamilyNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView adapterActivityMyFamilyNumberAge;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberEdit;

  @NonNull
  public final CircleImageView adapterActivityMyFamilyNumberHead;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberIdcard;

  @NonNull
  public final RelativeLayout adapterActivityMyFamilyNumberMsg;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberName;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberPhone;

  @NonNull
  public final SuperTextView adapterActivityMyFamilyNumberSave;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberSheQu;

  @NonNull
  public final LinearLayout adapterActivityMyFamilyNumberSheQuLayout;

  @NonNull
  public final TextView adapterActivityMyFamilyNumberType;

  @Bindable
  protected FamilyMember mItem;

  /**
   * localFieldCount goes straight to the base class; the view arguments must follow the field
   * order exactly, and because most are TextViews, swapping two of them still compiles but shows
   * data in the wrong view.
   */
  protected DataBindHealthFileFamilyNumBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView adapterActivityMyFamilyNumberAge,
      TextView adapterActivityMyFamilyNumberEdit, CircleImageView adapterActivityMyFamilyNumberHead,
      TextView adapterActivityMyFamilyNumberIdcard,
      RelativeLayout adapterActivityMyFamilyNumberMsg, TextView adapterActivityMyFamilyNumberName,
      TextView adapterActivityMyFamilyNumberPhone, SuperTextView adapterActivityMyFamilyNumberSave,
      TextView adapterActivityMyFamilyNumberSheQu,
      LinearLayout adapterActivityMyFamilyNumberSheQuLayout,
      TextView adapterActivityMyFamilyNumberType) {
    super(bindingComponent, root, localFieldCount);
    this.adapterActivityMyFamilyNumberAge = adapterActivityMyFamilyNumberAge;
    this.adapterActivityMyFamilyNumberEdit = adapterActivityMyFamilyNumberEdit;
    this.adapterActivityMyFamilyNumberHead = adapterActivityMyFamilyNumberHead;
    this.adapterActivityMyFamilyNumberIdcard = adapterActivityMyFamilyNumberIdcard;
    this.adapterActivityMyFamilyNumberMsg = adapterActivityMyFamilyNumberMsg;
    this.adapterActivityMyFamilyNumberName = adapterActivityMyFamilyNumberName;
    this.adapterActivityMyFamilyNumberPhone = adapterActivityMyFamilyNumberPhone;
    this.adapterActivityMyFamilyNumberSave = adapterActivityMyFamilyNumberSave;
    this.adapterActivityMyFamilyNumberSheQu = adapterActivityMyFamilyNumberSheQu;
    this.adapterActivityMyFamilyNumberSheQuLayout = adapterActivityMyFamilyNumberSheQuLayout;
    this.adapterActivityMyFamilyNumberType = adapterActivityMyFamilyNumberType;
  }

  /**
   * Implementations store the item, mark the binding dirty and request a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable FamilyMember item);

  /**
   * Returns the stored reference as is, or null before any setItem call.
   */
  @Nullable
  public FamilyMember getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller adds the view itself.
   */
  @NonNull
  public static DataBindHealthFileFamilyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the no-parent variant below, so the layout resource is
   * fixed to data_bind_health_file_family_num.
   */
  @NonNull
  public static DataBindHealthFileFamilyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DataBindHealthFileFamilyNumBinding>inflate(inflater, R.layout.data_bind_health_file_family_num, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params until
   * it is added somewhere.
   */
  @NonNull
  public static DataBindHealthFileFamilyNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attach, the same as the three-argument form with no root.
   */
  @NonNull
  public static DataBindHealthFileFamilyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DataBindHealthFileFamilyNumBinding>inflate(inflater, R.layout.data_bind_health_file_family_num, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view with the default binding component.
   */
  public static DataBindHealthFileFamilyNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind call returns a plain ViewDataBinding that is cast here, so the view must come
   * from this same layout.
   */
  public static DataBindHealthFileFamilyNumBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DataBindHealthFileFamilyNumBinding)bind(bindingComponent, view, R.layout.data_bind_health_file_family_num);
  }
}
