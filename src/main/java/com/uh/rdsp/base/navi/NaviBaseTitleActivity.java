/*
 * Adds a title bar on top of NaviManageContentActivity. After the base onCreate has set the
 * layout, it writes getTitleString into base_title. It hides base_back_arrow_iv when
 * isShowBackArrow returns false.
 */
package com.uh.rdsp.base.navi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.util.ViewUtil;

public abstract class NaviBaseTitleActivity extends NaviManageContentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty title leaves the layout's own title text untouched.
        if (!TextUtils.isEmpty(getTitleString())) {
            TextView topTV = (TextView) findViewById(R.id.base_title);
            assert topTV != null;
            topTV.setText(getTitleString());
        }
        if (!isShowBackArrow()) {
            View backArrow = findViewById(R.id.base_back_arrow_iv);
            ViewUtil.hideView(backArrow, true);
        }
    }

    /**
     * Behaves exactly like the system back action, including any onBackPressed override.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    protected boolean isShowBackArrow() {
        return true;
    }

    @Nullable
    protected abstract String getTitleString();

}
