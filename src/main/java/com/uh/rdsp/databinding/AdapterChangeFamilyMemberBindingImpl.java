/*
 * Keeps a row of the family member list in step with its FamilyMember. setItem stores the member,
 * sets the item bit and asks for a rebind, and executeBindings later writes the member's name and
 * relation into the two text views. The constructor takes the root and both text views from a
 * three-slot bindings array and finishes with invalidateAll, so the first pass always runs.
 */
package com.uh.rdsp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.jkty.FamilyMember;

/**
 * Binds one FamilyMember of the signed family: the name (slot 1) and the relation (slot 2).
 */
public class AdapterChangeFamilyMemberBindingImpl extends AdapterChangeFamilyMemberBinding {

    @NonNull
    private final TextView tvUsername;
    @NonNull
    private final TextView tvUserelation;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterChangeFamilyMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdapterChangeFamilyMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvUsername = (TextView) bindings[1];
        this.tvUsername.setTag(null);
        this.tvUserelation = (TextView) bindings[2];
        this.tvUserelation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment setItem or invalidateAll sets a bit until executeBindings takes
            // the flags and zeroes them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the item variable's id; any other id is refused with false and nothing changes.
        if (2 == variableId) {
            setItem((FamilyMember) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FamilyMember item) {
        this.mItem = item;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit (mask 0x3) triggers the refresh: flags 0x2 after construction or 0x1 after
        // setItem both write the two texts, while flags 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            FamilyMember item = mItem;
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // shown one; a null member passes null to both views, which then show empty text.
            TextViewBindingAdapter.setText(tvUsername, item != null ? item.getUsername() : null);
            TextViewBindingAdapter.setText(tvUserelation, item != null ? item.getUserelation() : null);
        }
    }
}
