/*
 * Butter Knife binding for LeaveMsgAdapter.ViewHolder: the constructor finds the four row views in
 * source and stores them in the holder's fields, and unbind sets those fields back to null and
 * drops the holder.
 */
package com.uh.rdsp.mycenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.uh.rdsp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaveMsgAdapter$ViewHolder_ViewBinding<T extends LeaveMsgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveMsgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.ivUserhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'ivUserhead'", CircleImageView.class);
    target.tvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvChatcontent'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timestamp = null;
    target.ivUserhead = null;
    target.tvChatcontent = null;
    target.tvUserid = null;

    this.target = null;
  }
}
