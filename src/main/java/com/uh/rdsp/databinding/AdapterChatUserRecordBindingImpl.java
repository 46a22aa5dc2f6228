/*
 * Shows a ChatUserBean's user name in a two-view row through a dirty-flag cycle: setItem or
 * invalidateAll set a bit and request a rebind. executeBindings then takes and clears the bits
 * under the lock and writes the name. The constructor ends with invalidateAll, so the text is set
 * on the first pass even with no bean.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Shows the contact's name.
 */
public class AdapterChatUserRecordBindingImpl extends AdapterChatUserRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterChatUserRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 of the bindings array is the root LinearLayout and slot 1 the name view; the count of 2
   * passed to mapBindings covers both.
   */
  private AdapterChatUserRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvUsername.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only id 2, the item variable, is accepted; other ids return false and leave the binding
    // untouched.
    boolean variableSet = true;
    if (2 == variableId) {
      setItem((com.uh.rdsp.bean.ChatUserBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.uh.rdsp.bean.ChatUserBean Item) {
    this.mItem = Item;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemUsername = null;
    com.uh.rdsp.bean.ChatUserBean item = mItem;

    // With flags 0x2 after construction or 0x1 after setItem the name is written; a null bean
    // writes null, which a TextView shows as empty.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemUsername = item.getUsername();
        }
      this.tvUsername.setText(itemUsername);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item
      0x2L: invalidate all
    flag mapping end*/
}
