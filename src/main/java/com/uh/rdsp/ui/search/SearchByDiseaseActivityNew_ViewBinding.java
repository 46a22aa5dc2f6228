/*
 * Connects SearchByDiseaseActivityNew to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and attaches click listeners that call searchBtnClick and
 * cancleClick. unbind reverses this by nulling the fields, detaching both listeners and clearing
 * the target, and a second call throws IllegalStateException. The two clickable views are held
 * here because the activity has no field for them, yet unbind needs them to remove the listeners.
 */
package com.uh.rdsp.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uh.rdsp.R;
import com.uh.rdsp.view.KJListView;

public class SearchByDiseaseActivityNew_ViewBinding<T extends SearchByDiseaseActivityNew> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the search button's listener.
   */
  private View searchBtnView;

  /**
   * Kept only so that unbind can detach the cancel view's listener.
   */
  private View cancelSearchView;

  @UiThread
  public SearchByDiseaseActivityNew_ViewBinding(final T target, View source) {
    // target is final so that the anonymous listeners below can call its methods.
    this.target = target;

    target.mTilteLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_title_layout, "field 'mTilteLayout'", RelativeLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_search_edittext, "field 'mSearchEt'", EditText.class);
    target.mLeftLv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_left_lv, "field 'mLeftLv'", ListView.class);
    target.mRightLv = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_right_lv, "field 'mRightLv'", KJListView.class);
    target.mWatermark = Utils.findRequiredViewAsType(source, R.id.activity_search_by_disease_activity_new_watermark, "field 'mWatermark'", TextView.class);
    // Looked up without a type, since only a click listener is attached; the quoted method name
    // appears in the error if the view is missing.
    searchBtnView = Utils.findRequiredView(source, R.id.activity_search_by_disease_activity_new_search_btn, "method 'searchBtnClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one.
    searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchBtnClick(view);
      }
    });
    cancelSearchView = Utils.findRequiredView(source, R.id.activity_search_by_disease_activity_new_cancel_search, "method 'cancleClick'");
    cancelSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancleClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTilteLayout = null;
    target.mSearchLayout = null;
    target.mSearchEt = null;
    target.mLeftLv = null;
    target.mRightLv = null;
    target.mWatermark = null;

    // Listeners are removed before the fields are dropped, so the views no longer reach the
    // activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;

    this.target = null;
  }
}
