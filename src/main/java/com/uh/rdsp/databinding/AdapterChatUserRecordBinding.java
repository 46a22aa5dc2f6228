/*
 * Exposes the name view of one contact row and the ChatUserBean it shows. The subclass writes the
 * bean's user name into tvUsername on each binding pass after setItem. getItem returns the bean
 * last given to setItem, or null if none has been set.
 */
package com.uh.rdsp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.bean.ChatUserBean;

/**
 * Binding for one row of adapter_chat_user_record: a contact the user has exchanged questions with.
 */
public abstract class AdapterChatUserRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected ChatUserBean mItem;

  protected AdapterChatUserRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUsername = tvUsername;
  }

  public abstract void setItem(@Nullable ChatUserBean item);

  @Nullable
  public ChatUserBean getItem() {
    return mItem;
  }
}
