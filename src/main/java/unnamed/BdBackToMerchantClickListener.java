/*
 * On click, calls b.a with the owner's d_3, the label "pay_success_back_merchant" and two nulls,
 * then the static bd.a on the owner, in that order.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.b;
import com.unionpay.mobile.android.nocard.views.bd;

/**
 * 支付成功页面，返回商户按钮
 * 
 */
public final class BdBackToMerchantClickListener implements View.OnClickListener {

    final bd owner;

    public BdBackToMerchantClickListener(bd owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        b.a(owner.d_3, "pay_success_back_merchant", null, null);
        bd.a(owner);
    }
}
