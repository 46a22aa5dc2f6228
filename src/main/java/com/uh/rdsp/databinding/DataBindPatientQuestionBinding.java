/*
 * Declares the typed view holder for the data_bind_patient_question layout. It gives direct access
 * to the reply SuperTextView and the content, date and username text views, and it keeps the bound
 * PatientQuestion item. The static inflate overloads build a new view tree from this layout
 * through DataBindingUtil.inflate. The bind overloads attach a binding to a view inflated
 * elsewhere. Any factory called without a component uses DataBindingUtil.getDefaultComponent().
 * setItem is abstract, so the subclass decides how a new item marks the views for refresh.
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
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.uh.rdsp.R;
import com.uh.rdsp.bean.PatientQuestion;

public abstract class DataBindPatientQuestionBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView reply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected PatientQuestion mItem;

  protected DataBindPatientQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SuperTextView reply, TextView tvContent, TextView tvDate,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reply = reply;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvUsername = tvUsername;
  }

  public abstract void setItem(@Nullable PatientQuestion item);

  @Nullable
  public PatientQuestion getItem() {
    return mItem;
  }

  @NonNull
  public static DataBindPatientQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindPatientQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    // Casts DataBindingUtil's result to this binding type, which holds for this layout. With
    // attachToRoot true, the new root is added to root as well.
    return (DataBindPatientQuestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_patient_question, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DataBindPatientQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataBindPatientQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With no parent and attachToRoot false, the inflated tree is returned unattached, and the
    // caller is responsible for adding it to a parent.
    return (DataBindPatientQuestionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.data_bind_patient_question, null, false, _bindingComponent);
  }

  public static DataBindPatientQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataBindPatientQuestionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // The layout id passed here tells the base class which binding to create for a view that was
    // inflated without it.
    return (DataBindPatientQuestionBinding)bind(_bindingComponent, view, R.layout.data_bind_patient_question);
  }
}
