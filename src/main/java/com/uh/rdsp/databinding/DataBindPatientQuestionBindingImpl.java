/*
 * Renders one PatientQuestion into its row: username, creation date and content go into three text
 * views, and the reply view is shown or hidden from the item's reply value. The constructor maps
 * the five views, clears their tags and calls invalidateAll. setItem ORs 0x1 into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock and, when
 * either low bit is set, reads all four item fields and updates all four views. A null item clears
 * the texts and hides reply.
 */
package com.uh.rdsp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DataBindPatientQuestionBindingImpl extends DataBindPatientQuestionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DataBindPatientQuestionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the five layout views into an array by binding index, and the private
    // constructor casts them from there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DataBindPatientQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 3 is reply, 4 is tvContent, 2 is tvDate and 1 is tvUsername. Index 0, the root
    // LinearLayout, is stored below.
    super(bindingComponent, root, 0
        , (com.coorchice.library.SuperTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reply.setTag(null);
    this.tvContent.setTag(null);
    this.tvDate.setTag(null);
    this.tvUsername.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting with 0x2 discards any other pending bits, and that single bit is enough to
        // refresh every view on the next pass.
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
    // Only variable id 2, the one setItem sends through notifyPropertyChanged, is handled. Any
    // other id returns false, and a value that is not a PatientQuestion fails the cast.
    if (2 == variableId) {
      setItem((com.uh.rdsp.bean.PatientQuestion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.uh.rdsp.bean.PatientQuestion Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing inside the lock keeps the bit from being wiped by a simultaneous snapshot in
      // executeBindings.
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
      // Copying and zeroing in one locked step lets updates that arrive mid-pass set new bits and
      // get their own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemContent = null;
    int reply1AndroidViewVISIBLEAndroidViewGONE = 0;
    boolean itemReply = false;
    java.lang.String itemCreatedate = null;
    java.lang.String itemUsername = null;
    com.uh.rdsp.bean.PatientQuestion item = mItem;

    // The 0x3 mask accepts either the item bit or the invalidate-all bit. For example, flags of
    // 0x1 & 0x3 give 0x1, so the four fields are read and written.
    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.content
          itemContent = item.getContent();
          // read item.reply
          itemReply = item.isReply();
          // read item.createdate
          itemCreatedate = item.getCreatedate();
          // read item.username
          itemUsername = item.getUsername();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemReply) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read item.reply ? View.VISIBLE : View.GONE
        reply1AndroidViewVISIBLEAndroidViewGONE = (itemReply) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // reply is VISIBLE only when isReply() returns true. Otherwise, including for a null item,
      // it is GONE and takes no space in the row.
      this.reply.setVisibility(reply1AndroidViewVISIBLEAndroidViewGONE);
      this.tvContent.setText(itemContent);
      this.tvDate.setText(itemCreatedate);
      this.tvUsername.setText(itemUsername);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: item
      0x2L: invalidate all
      0x4L: item.reply is false
      0x8L: item.reply is true
    flag mapping end*/
}
