/*
 * Switches a screen among content, empty and error regions, found by resource id, on top of
 * NaviXActivity. Each show method hides the other two regions and shows its own, and hideAllView
 * hides all three. Subclasses can point the three id getters at other views. They can also
 * override onClickErrorView to handle taps on the error region.
 */
package com.uh.rdsp.base.navi;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;

import com.uh.rdsp.R;
import com.uh.rdsp.util.ViewUtil;

public abstract class NaviManageContentActivity extends NaviXActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // NaviXActivity's onCreate has already set the layout, so the error view can be found
        // here. A layout without one gets no listener.
        super.onCreate(savedInstanceState);
        View errorView = findViewById(getErrorViewId());
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickErrorView();
                }
            });
        }
    }

    /**
     * 显示内容部分
     */
    protected void showContentView() {
        // The regions are looked up on every call, so an overridden id getter changes which views
        // are switched.
        ViewUtil.hideView(findViewById(getEmptyViewId()), true);
        ViewUtil.hideView(findViewById(getErrorViewId()), true);
        ViewUtil.showView(findViewById(getContentViewId()));
    }

    /**
     * 显示空数据部分
     */
    protected void showEmptyView() {
        ViewUtil.hideView(findViewById(getContentViewId()), true);
        ViewUtil.hideView(findViewById(getErrorViewId()), true);
        ViewUtil.showView(findViewById(getEmptyViewId()));
    }

    /**
     * 显示错误部分
     */
    protected void showErrorView() {
        ViewUtil.hideView(findViewById(getContentViewId()), true);
        ViewUtil.hideView(findViewById(getEmptyViewId()), true);
        ViewUtil.showView(findViewById(getErrorViewId()));
    }

    protected void hideAllView() {
        ViewUtil.hideView(findViewById(getContentViewId()), true);
        ViewUtil.hideView(findViewById(getEmptyViewId()), true);
        ViewUtil.hideView(findViewById(getErrorViewId()), true);
    }

    /**
     * 错误部分被点击
     */
    protected void onClickErrorView() {
    }

    protected View getErrorView() {
        return findViewById(getErrorViewId());
    }

    protected View getEmptyView() {
        return findViewById(getEmptyViewId());
    }

    protected View getContentView() {
        return findViewById(getContentViewId());
    }

    @IdRes
    protected int getContentViewId() {
        return R.id.base_content_layout_id;
    }

    @IdRes
    protected int getEmptyViewId() {
        return R.id.base_empty_layout_id;
    }

    @IdRes
    protected int getErrorViewId() {
        return R.id.base_error_layout_id;
    }
}
