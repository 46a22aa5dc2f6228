/*
 * Fills a visit row from a VisitPerson through a dirty-flag cycle: setItem and invalidateAll set
 * bits in mDirtyFlags and ask for a rebind. Later, executeBindings takes and clears those bits
 * under the lock, and if either bit was set it copies doctor name, hospital, department, user name
 * and visit date into the five text views. The constructor maps the seven views of the layout into
 * a bindings array and ends with invalidateAll, so a new row is filled on its first pass even
 * before any item is set.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.uh.rdsp.R;

/**
 * Shows a visit's doctor, hospital, department, patient and visit date.
 */
public class AdapterAfteradvisoryBindingImpl extends AdapterAfteradvisoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The head image takes no bound expression, so it is found by its id and placed at index 6 of
    // the bindings array.
    sViewsWithIds.put(R.id.adapter_doctor_item_head, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterAfteradvisoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterAfteradvisoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots: 0 is the root LinearLayout, 1 doctor name, 2 hospital, 3 department, 4
    // tvDoctornamerank, 5 booking, 6 the head image; tvDoctornamerank later shows the user name,
    // not a rank.
    super(bindingComponent, root, 0
        , (com.uh.rdsp.view.CircleImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views, so the view tags
    // hold nothing of the binding after this point.
    this.mboundView0.setTag(null);
    this.tvBooking.setTag(null);
    this.tvDepartname.setTag(null);
    this.tvDoctorname.setTag(null);
    this.tvDoctornamerank.setTag(null);
    this.tvHosotialname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit, dropping any pending item bit; executeBindings treats
        // either bit alike, so one full pass still follows.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setItem((com.uh.rdsp.bean.VisitPerson) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.uh.rdsp.bean.VisitPerson Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the item variable's id, the same one setVariable accepts, so observers of this binding
    // hear of the change.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDoctorname = null;
    java.lang.String itemHospitalname = null;
    java.lang.String itemDeptname = null;
    java.lang.String itemUsername = null;
    java.lang.String itemVisitdate = null;
    com.uh.rdsp.bean.VisitPerson item = mItem;

    // Both bits (mask 0x3) lead to the same full refresh: with flags 0x2 after construction, or
    // 0x1 after setItem, all five texts are set; with flags 0 the pass changes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves every string null, and setText(null) shows empty text, so clearing
        // the item blanks the row.
        if (item != null) {
          itemDoctorname = item.getDoctorname();
          itemHospitalname = item.getHospitalname();
          itemDeptname = item.getDeptname();
          itemUsername = item.getUsername();
          itemVisitdate = item.getVisitdate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvDoctorname.setText(itemDoctorname);
      this.tvHosotialname.setText(itemHospitalname);
      this.tvDepartname.setText(itemDeptname);
      this.tvDoctornamerank.setText(itemUsername);
      this.tvBooking.setText(itemVisitdate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item
      0x2L: invalidate all
    flag mapping end*/
}
