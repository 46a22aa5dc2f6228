package com.uh.rdsp.login;

import android.text.TextUtils;

import com.john.testlog.MyLogger;
import com.tencent.android.tpush.XGIOperateCallback;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;

/**
 * Push registration callback. On success the token is saved and uploaded, but only when no token
 * is stored yet.
 */
final class MainActivity$1 implements XGIOperateCallback
{
  final MainActivity outerActivity;

  MainActivity$1(MainActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public final void onFail(Object data, int errCode, String msg)
  {
    // Failures are only logged. Null data logs nothing.
    if (null != data)
      MyLogger.showLogWithLineNum(4, "+++ register push fail. token:" + data.toString() + ", errCode:" + errCode + ",msg:" + msg + ", Thead name is = " + Thread.currentThread().getName());
  }

  @Override
  public final void onSuccess(Object data, int flag)
  {
    if (null != data)
    {
      MyLogger.showLogWithLineNum(4, "+++ register push sucess. token:" + data.toString() + ", Thead name is = " + Thread.currentThread().getName());
      MyLogger.showLogWithLineNum(4, "saved token = " + BaseDataInfoUtil.getXinGeToken(this.outerActivity));
      // A token that is already stored is never replaced or uploaded again here.
      if (TextUtils.isEmpty(BaseDataInfoUtil.getXinGeToken(this.outerActivity)))
      {
        BaseDataInfoUtil.putXinGeToken(this.outerActivity, data.toString());
        MainActivity.postXinGeToken(this.outerActivity, data.toString());
      }
    }
  }
}
