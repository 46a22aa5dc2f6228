/*
 * Shows a Weex load failure with a retry button. newInstance stores the error code and message as
 * arguments, and onCreateView shows the code in the label and wires two handlers. The retry button
 * calls back to whichever listener was last passed to setPageReloadListener.
 */
package com.uh.rdsp.weex.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.util.UIUtil;
import com.uh.rdsp.weex.IRenderWeexListener;

/**
 * 功能：Weex 异常时显示的Fragment
 */
public class FragmentWeexError extends Fragment {

    private IRenderWeexListener reloadListener;

    /**
     * Create instances only through this method. onCreateView and the long-press handler both read
     * these two keys back from getArguments.
     */
    public static FragmentWeexError newInstance(String errorCode, String errorMsg) {
        FragmentWeexError fragmentWeexError = new FragmentWeexError();
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", errorCode);
        bundle.putString("errorMsg", errorMsg);
        fragmentWeexError.setArguments(bundle);
        return fragmentWeexError;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View errorView = inflater.inflate(R.layout.common_weex_error, container, false);
        TextView tvErrorMsg = (TextView) errorView.findViewById(R.id.tv_error_msg);
        tvErrorMsg.setOnLongClickListener(this::showErrorToast);
        tvErrorMsg.setText("网络不稳定  " + getArguments().getString("errorCode"));
        errorView.findViewById(R.id.btn_refresh).setOnClickListener(this::reloadPage);
        return errorView;
    }

    /**
     * A long press on the label shows the full error message as a toast. Returning false leaves
     * the long click unconsumed.
     */
    private boolean showErrorToast(View view) {
        UIUtil.showToast(getActivity(), getArguments().getString("errorMsg"));
        return false;
    }

    /**
     * Does nothing until setPageReloadListener has been called, so a tap before that is ignored.
     */
    private void reloadPage(View view) {
        if (reloadListener != null) {
            reloadListener.renderWeexPage();
        }
    }

    public void setPageReloadListener(IRenderWeexListener reloadListener) {
        this.reloadListener = reloadListener;
    }
}
