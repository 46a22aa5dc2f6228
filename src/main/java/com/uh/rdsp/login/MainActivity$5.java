package com.uh.rdsp.login;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.New_MessageResult;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.ViewUtil;

/**
 * Shows the news-tab dot when any of the four notice counts is positive, and hides it when all are
 * zero or below. E.g. counts 0, 0, 2, 0 show it. A code other than "1" leaves the dot unchanged.
 */
final class MainActivity$5 extends AbsBaseTask
{
  final MainActivity outerActivity;

  MainActivity$5(MainActivity activity, Context context, String body, String url)
  {
    super(context, body, url);
    this.outerActivity = activity;
  }

  @Override
  protected final void onResponse(String result)
    throws Exception
  {
    New_MessageResult resObj = new Gson().fromJson(result, New_MessageResult.class);
    if ("1".equals(resObj.getCode()))
    {
      int sysnotice = resObj.getResult().getSysnotice();
      int paynotice = resObj.getResult().getPaynotice();
      int recordnotice = resObj.getResult().getRecordnotice();
      int inspectnotice = resObj.getResult().getInspectnotice();
      if ((sysnotice <= 0) && (paynotice <= 0) && (recordnotice <= 0) && (inspectnotice <= 0))
        ViewUtil.hideView(MainActivity.getNoticeDot(this.outerActivity), true);
      else
        ViewUtil.showView(MainActivity.getNoticeDot(this.outerActivity));
    }
  }
}
