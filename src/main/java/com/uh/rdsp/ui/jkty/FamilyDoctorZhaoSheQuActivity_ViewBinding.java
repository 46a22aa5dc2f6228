/*
 * Looks up and assigns the search box, top layout, title and count views of
 * FamilyDoctorZhaoSheQuActivity from a root view. Each is looked up by required id and type, so a
 * missing or mistyped view fails at binding time rather than later.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class FamilyDoctorZhaoSheQuActivity_ViewBinding<T extends FamilyDoctorZhaoSheQuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyDoctorZhaoSheQuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEdit'", EditText.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_zhao_she_qu_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mActTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'mActTitle'", TextView.class);
    target.mSheQuNum = Utils.findRequiredViewAsType(source, R.id.activity_zhao_she_qu_num, "field 'mSheQuNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    // Afterwards the activity's view fields are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchEdit = null;
    target.mTopLayout = null;
    target.mActTitle = null;
    target.mSheQuNum = null;

    this.target = null;
  }
}
