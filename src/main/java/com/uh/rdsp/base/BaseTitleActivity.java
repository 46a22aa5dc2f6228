/*
 * Adds a title bar on top of ManageContentActivity: after the parent's onCreate it writes
 * getTitleString into base_title when that string is non-empty, and hides base_back_arrow_iv when
 * isShowBackArrow returns false.
 */
package com.uh.rdsp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.util.ViewUtil;

/**
 * 功能描述：BaseActivity封装的有返回键、标题栏
 */
public abstract class BaseTitleActivity extends ManageContentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.isEmpty(getTitleString())) {
            TextView tv_title = (TextView) findViewById(R.id.base_title);
            // The layout must provide base_title whenever a title is given, otherwise setText
            // fails on a null view.
            assert tv_title != null;
            tv_title.setText(getTitleString());
        }

        if (!isShowBackArrow()){
            ViewUtil.hideView(findViewById(R.id.base_back_arrow_iv), true);
        }
    }

    /**
     * 返回按钮
     *
     */
    public void backClick(View view) {
        // Uses onBackPressed rather than finish, so back handling that a subclass overrides also
        // applies to the title bar arrow.
        this.onBackPressed();
    }

    public void setMyActTitle(String title) {
        TextView tv_title = (TextView) this
                .findViewById(R.id.base_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    // 标题栏名
    @Nullable
    protected abstract String getTitleString();

    /**
     * 子类可覆写此方法，隐藏返回键
     * @return
     */
    protected boolean isShowBackArrow(){
        return true;
    }
}
