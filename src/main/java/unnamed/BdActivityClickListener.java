/*
 * Per-item click handler holding a bd.a owner, an index, a key and a message; on click it calls
 * bd.a with the owner's this$0.d_3, the label "pay_success_click_activity", p.i and the index and
 * key, then passes an empty string and the message to this$0.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.bd;
import com.unionpay.mobile.android.utils.p;

/**
 * 支付成功页面，活动按钮列表
 * 
 */
public final class BdActivityClickListener implements View.OnClickListener {

    final bd.a owner;

    final int index;

    final String key;

    final String message;

    public BdActivityClickListener(bd.a owner, int i, String key,
            String message) {

        this.owner = owner;
        index = i;
        this.key = key;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        bd.a(owner.this$0.d_3,
                "pay_success_click_activity", p.i, new Object[] {
                        Integer.valueOf(index), key });
        owner.this$0.a("", message);
    }
}
