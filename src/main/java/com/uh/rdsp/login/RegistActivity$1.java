package com.uh.rdsp.login;

import android.content.Context;

import com.google.gson.Gson;
import com.uh.rdsp.bean.FailBody;
import com.uh.rdsp.net.AbsBaseTask;
import com.uh.rdsp.util.UIUtil;

import org.json.JSONObject;

/**
 * SMS code request. On code "1" it disables and restyles the send button and starts the countdown.
 * Any other code resets the button and shows the server's failure text.
 */
public final class RegistActivity$1 extends AbsBaseTask
{
  final RegistActivity outerActivity;

  RegistActivity$1(RegistActivity activity, Context context, String body, String url)
  {
    super(context, body, url, true);
    this.outerActivity = activity;
  }

  @Override
  protected final void onResponse(String result)
    throws Exception
  {
    // getString throws when "code" is missing, so neither branch runs and the button is left as it
    // was.
    String codeStr = new JSONObject(result).getString("code");
    if ("1".equals(codeStr))
    {
      this.outerActivity.tvCode.setBackgroundDrawable(this.outerActivity.getResources().getDrawable(2130837963));
      this.outerActivity.tvCode.setEnabled(false);
      this.outerActivity.tvCode.setTextColor(this.outerActivity.getResources().getColor(2131427477));
      // 开启倒计时
      this.outerActivity.tvCode.post(RegistActivity.getCountdownTask(this.outerActivity));
      UIUtil.showToast(this.outerActivity, "验证码已发送你手机上，请及时查看", true);
    }
    else
    {
      // 关闭倒计时，并重置按钮
      RegistActivity.resetSendCodeButton(this.outerActivity);
      FailBody failBody = new Gson().fromJson(result, FailBody.class);
      UIUtil.showToast(this.outerActivity, failBody.getResult(), true);
    }
  }
}
