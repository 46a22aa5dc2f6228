/*
 * Click handler whose onClick returns at once, leaving the clicked view and its bd owner
 * untouched.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.bd;

/**
 * 支付成功页面，no op按钮
 * 
 */
public final class BdNoOpClickListener implements View.OnClickListener {

    final bd owner;

    public BdNoOpClickListener(bd owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // do nothing
    }

}
