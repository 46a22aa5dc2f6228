/*
 * Handles the reply to the refund request. On success it shows a toast saying the cancellation
 * succeeded and closes the detail screen; on failure it adds no handling of its own.
 */
package com.uh.rdsp.home.pay;

import android.content.Context;
import android.support.annotation.Nullable;

import com.uh.rdsp.home.pay.data.cloud.rxjava.subscriber.ShowDialogWithSuccessResultSubscriber;
import com.uh.rdsp.util.UIUtil;

final class PayCheckDetailActivity$RefundListener$ConfirmListener$RefundSubscriber extends ShowDialogWithSuccessResultSubscriber {
  PayCheckDetailActivity$RefundListener$ConfirmListener$RefundSubscriber(final PayCheckDetailActivity$RefundListener$ConfirmListener parent,Context context) {
    super(context);
    this.parent = parent;
  }
  
  final PayCheckDetailActivity$RefundListener$ConfirmListener parent;
  
  @Override
  public final void onResponseSuccessful(String resultJson) throws Exception {
      // parent.parent.activity walks from ConfirmListener to RefundListener to the detail
      // activity. The resultJson body is not read.
      UIUtil.showToast(parent.parent.activity.activity, "取消成功", true);
      parent.parent.activity.finish();
  }
  
  @Override
  public final boolean onResponseException(final boolean isJsonSyntaxError,@Nullable final Throwable throwable) {
      // Returns true without showing an error view or toast here.
      return true;
  }
  }
