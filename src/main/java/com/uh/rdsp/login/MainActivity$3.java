package com.uh.rdsp.login;

import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uh.rdsp.bean.loginbean.StartImgBean;
import com.uh.rdsp.common.businessutil.BaseDataInfoUtil;
import com.uh.rdsp.net.AbsBaseTask;

/**
 * Launch-image request. On code "1" the first result's image URL is stored and the image is
 * fetched into the disk cache. Any other code changes nothing.
 */
final class MainActivity$3 extends AbsBaseTask
{
  final MainActivity outerActivity;

  MainActivity$3(MainActivity activity, Context context, String body, String url)
  {
    super(context, body, url, false);
    this.outerActivity = activity;
  }

  @Override
  protected final void onResponse(String result)
    throws Exception
  {
    StartImgBean startImgBean = new Gson().fromJson(result, StartImgBean.class);
    if ("1".equals(startImgBean.getCode()))
    {
      String url = startImgBean.getResult().get(0).getImgurl();
      BaseDataInfoUtil.putStartImageUrl(this.outerActivity, url);
      DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
      // The null listener means the image is only cached, not shown.
      ImageLoader.getInstance().loadImage(url, options, null);
    }
  }
}
