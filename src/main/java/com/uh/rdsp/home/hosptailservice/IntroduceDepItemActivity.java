/*
 * Shows a department introduction page: init takes the title and the "Hospitaluid" extra from the
 * launching intent and loads a web page built from that id into the bound web view.
 */
package com.uh.rdsp.home.hosptailservice;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.view.LJWebView;

public class IntroduceDepItemActivity extends BaseActivity {
  @Bind(R.id.webview)
    LJWebView webview;

    @Override
    protected void setContentView() {
        setContentView(2130903145);
    }

    @Override
    protected boolean isAdd2ActivityList1() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        String id = getIntent().getStringExtra("Hospitaluid");
        // With a null or empty id no page is loaded, so the web view stays blank while the title
        // is still set.
        if(!TextUtils.isEmpty(id)){
            String url = "https://m.appointments.example/m/deptintro?id=Id&system=1";
            // Example: an id of 7 gives "...deptintro?id=7&system=1"; replace is case sensitive,
            // so the lowercase "id" parameter name is left alone.
            url = url.replace("Id",id);
            webview.loadUrl(url);
        }

    }
}
