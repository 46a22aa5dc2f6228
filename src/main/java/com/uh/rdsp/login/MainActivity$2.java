package com.uh.rdsp.login;

import android.content.Context;

import com.uh.rdsp.net.AbsBaseTask;

/**
 * Token upload task. The response is ignored, so success and failure are not told apart.
 */
final class MainActivity$2 extends AbsBaseTask
{
  final MainActivity outerActivity;

  MainActivity$2(MainActivity activity, Context context, String body, String url)
  {
    super(context, body, url);
    this.outerActivity = activity;
  }

  @Override
  protected final void onResponse(String result)
    throws Exception
  {
  }
}
