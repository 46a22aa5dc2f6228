/*
 * Adds the tip image binding on top of the base fragment binding. unbind saves target before
 * super.unbind clears it, then nulls mTip.
 */
package com.uh.rdsp.ui.jkty;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseRecyViewFragment_ViewBinding;

public class FragmentMySignDoctor_ViewBinding<T extends FragmentMySignDoctor> extends BaseRecyViewFragment_ViewBinding<T> {
  @UiThread
  public FragmentMySignDoctor_ViewBinding(T target, View source) {
    super(target, source);

    target.mTip = Utils.findRequiredViewAsType(source, R.id.activity_my_family_doctor_new_img, "field 'mTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTip = null;
  }
}
