/*
 * Base screen that, once the parent's creation has run, puts the subclass's title into a shared
 * title view and can hide a shared back-arrow view. A back click simply goes through the normal
 * back handling.
 */
package com.uh.rdsp.base.old;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.base.BaseActivity;
import com.uh.rdsp.util.ViewUtil;

public abstract class OldBaseTitleActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(getTitleString())) {
            TextView titleView = (TextView) findViewById(R.id.base_title);
            assert titleView != null;
            titleView.setText(getTitleString());
        }
        if (!isShowBackArrow()) {
            View backArrowView = findViewById(R.id.base_back_arrow_iv);
            ViewUtil.hideView(backArrowView, true);
        }
    }

    @Override
    public void backClick(View v) {
        onBackPressed();
    }

    @Nullable
    protected abstract String getTitleString();

    /**
     * Default keeps the arrow. Override it to return false to hide the arrow; it is read only
     * once, during onCreate.
     */
    protected boolean isShowBackArrow(){
        return true;
    }
}
