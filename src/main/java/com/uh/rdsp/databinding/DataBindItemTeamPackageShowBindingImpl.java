/*
 * Shows a TeamPackage in the show-style row. It writes fwbmc, b_price and fwbsm into three text
 * views and toggles tvMachineCheck from showCheck. State lives in mDirtyFlags. The constructor and
 * invalidateAll set 0x2, setItem ORs in 0x1, and both then request a rebind. executeBindings takes
 * and clears the flags under the lock, and if either low bit is set it reads the item once and
 * updates all four views together. A null item gives null texts and hides tvMachineCheck.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DataBindItemTeamPackageShowBindingImpl extends DataBindItemTeamPackageShowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;

  public DataBindItemTeamPackageShowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the five views of the layout by binding index. The private constructor
    // pulls its typed views out of that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DataBindItemTeamPackageShowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is fwbmc and index 3 is tvMachineCheck. Indexes 0, 2 and 4 are kept privately, so
    // the order must follow the layout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.coorchice.library.SuperTextView) bindings[3]
        );
    this.fwbmc.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvMachineCheck.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment rather than OR drops any other pending bits. The 0x2 bit alone makes
        // the next executeBindings rewrite every view.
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
    // Accepts only variable id 2, the id setItem reports through notifyPropertyChanged. Other ids
    // return false without touching the binding, and a value of another type fails the cast.
    if (2 == variableId) {
      setItem((com.uh.rdsp.bean.TeamPackage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.uh.rdsp.bean.TeamPackage Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is ORed in under the lock, so a concurrent snapshot in executeBindings cannot
      // erase it unseen.
      mDirtyFlags |= 0x1L;
    }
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
      // Zeroing the field in the same locked step as the copy means changes made while views
      // update leave new bits and schedule a further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFwbsm = null;
    java.lang.String itemFwbmc = null;
    boolean itemShowCheck = false;
    int tvMachineCheckAndroidViewVISIBLEAndroidViewGONE = 0;
    java.lang.String itemB_price = null;
    com.uh.rdsp.bean.TeamPackage item = mItem;

    // 0x3 joins the item bit with the invalidate-all bit. Right after construction the flags are
    // 0x2, and 0x2 & 0x3 is nonzero, so the first pass always fills the views.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.fwbsm
          itemFwbsm = item.getFwbsm();
          // read item.fwbmc
          itemFwbmc = item.getFwbmc();
          // read item.showCheck
          itemShowCheck = item.isShowCheck();
          // read item.b_price
          itemB_price = item.getB_price();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemShowCheck) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read item.showCheck ? View.VISIBLE : View.GONE
        tvMachineCheckAndroidViewVISIBLEAndroidViewGONE = (itemShowCheck) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.fwbmc, itemFwbmc);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemB_price);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFwbsm);
      // GONE, rather than INVISIBLE, removes tvMachineCheck from layout, so the row leaves no
      // space for it when showCheck is false or the item is null.
      this.tvMachineCheck.setVisibility(tvMachineCheckAndroidViewVISIBLEAndroidViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item
      0x2L: invalidate all
      0x4L: item.showCheck is false
      0x8L: item.showCheck is true
    flag mapping end*/
}
