/*
 * Binds MyInsuranceActivity's three radio-button fields and sends each button's checked-change
 * events to setTab1, setTab2 or setTab3. Each button is also kept in its own view field so unbind
 * can remove its listener later. unbind then clears the activity fields and finally target, so it
 * may run only once.
 */
package com.uh.rdsp.ui.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class MyInsuranceActivity_ViewBinding<T extends MyInsuranceActivity> implements Unbinder {
  protected T target;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  @UiThread
  public MyInsuranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // RadioButton, naming the field in any error.
    view = Utils.findRequiredView(source, R.id.rdbtn_ensure, "field 'mTab1' and method 'setTab1'");
    target.mTab1 = Utils.castView(view, R.id.rdbtn_ensure, "field 'mTab1'", RadioButton.class);
    viewTab1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setTab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rdbtn_claims, "field 'mTab2' and method 'setTab2'");
    target.mTab2 = Utils.castView(view, R.id.rdbtn_claims, "field 'mTab2'", RadioButton.class);
    viewTab2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setTab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rdbtn_expire, "field 'mTab3' and method 'setTab3'");
    target.mTab3 = Utils.castView(view, R.id.rdbtn_expire, "field 'mTab3'", RadioButton.class);
    viewTab3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setTab3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;

    ((CompoundButton) viewTab1).setOnCheckedChangeListener(null);
    viewTab1 = null;
    ((CompoundButton) viewTab2).setOnCheckedChangeListener(null);
    viewTab2 = null;
    ((CompoundButton) viewTab3).setOnCheckedChangeListener(null);
    viewTab3 = null;

    // target is cleared last, so a repeated unbind throws at the check above.
    this.target = null;
  }
}
