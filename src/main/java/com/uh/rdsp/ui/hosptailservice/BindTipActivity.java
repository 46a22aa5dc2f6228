/*
 * Shows the account-binding help page in a web view under a fixed title; the back action just
 * finishes the activity.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class BindTipActivity extends BaseActivity {

  String healthBindUrl = "http://wap.hospital-booking.example/m/healthbind.html";
  @BindView(R.id.webview)
  LJWebView webview;

  @Override
  public void setContentView() {
    setContentView(R.layout.activity_bind_tip);
    // Binding right after the layout is set fills webview from that layout, and init then loads
    // the help page into it.
    ButterKnife.bind(this);
  }

  @Override
  public void backClick(View view) {
    this.finish();
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setMyActTitle("绑定流程");
    webview.loadUrl(healthBindUrl);
  }

  @Override
  public boolean isAdd2ActivityList1() {
    return true;
  }

  @Override
  public void setListener() {

  }
}
