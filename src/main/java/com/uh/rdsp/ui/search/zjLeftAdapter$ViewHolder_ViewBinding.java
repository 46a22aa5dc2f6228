/*
 * Binds the three views of one zjLeftAdapter row (the check image, the name text and the
 * background layout) onto a ViewHolder by id, and nulls them on unbind. Each view must exist in
 * the row layout or binding fails.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

public class zjLeftAdapter$ViewHolder_ViewBinding<T extends zjLeftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public zjLeftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSingle = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'ivSingle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSingle = null;
    target.tvName = null;
    target.layout_bg = null;

    this.target = null;
  }
}
