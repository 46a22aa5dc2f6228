/*
 * Attaches the three row views of a SearchByDiseaseMainLeftAdapter.ViewHolder. The constructor
 * finds each view by id inside the inflated row and stores it on the holder, and unbind sets those
 * fields back to null. Binding must come first, and unbind may run only once per binding.
 */
package com.uh.rdsp.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

/**
 * 按病症（左侧listview）
 */

public class SearchByDiseaseMainLeftAdapter$ViewHolder_ViewBinding<T extends SearchByDiseaseMainLeftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchByDiseaseMainLeftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type; the quoted field name goes into that error.
    target.ivSingle = Utils.findRequiredViewAsType(source, R.id.adapter_search_by_disease_left_iv_single, "field 'ivSingle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.adapter_search_by_disease_left_tv_name, "field 'tvName'", TextView.class);
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.adapter_search_by_disease_left_layout_bg, "field 'layout_bg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSingle = null;
    target.tvName = null;
    target.layout_bg = null;

    this.target = null;
  }
}
