/*
 * Shows a per-hospital web page in an embedded web view under a fixed title. On init, when the
 * starting intent carries a non-empty hospitaluid extra, it loads a fixed page address with that
 * uid put in; with no such extra nothing is loaded.
 */
package com.uh.rdsp.ui.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.LJWebView;

public class AdmissionActivity extends BaseActivity {

  private static final String TAG = "AdmissionActivity";
  private static final String URL =
      "https://m.hospital-booking.example/m/hospintro?hospitaluid=Id&type=2&system=1";

  @BindView(R.id.webview)
  LJWebView webview;

  @Override
  public void setContentView() {
    setContentView(R.layout.activity_admission);
  }

  @Override
  public boolean isAdd2ActivityList1() {
    return true;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    setMyActTitle("住院须知");
    if (getIntent() != null) {
      if (!TextUtils.isEmpty(getIntent().getStringExtra("hospitaluid"))) {
        DebugLog.debug(TAG, URL.replace("Id", getIntent().getStringExtra("hospitaluid")));
        // replace swaps every "Id" in the template, and it appears once, as the hospitaluid value,
        // so a uid of 42 gives ...hospitaluid=42&type=2&system=1.
        webview.loadUrl(URL.replace("Id", getIntent().getStringExtra("hospitaluid")));
      }
    }
  }
}
