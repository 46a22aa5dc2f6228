package com.uh.rdsp.home.pay.manager;

import android.view.View;
import android.widget.TextView;

import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayTypeBean;
import com.uh.rdsp.util.DebugLog;
import com.uh.rdsp.view.linearlist.LinearListView;
import com.uh.rdsp.view.linearlist.LinearListView$OnItemClickListener;

/**
 * Row click on the payment list.
 */
final class PayTypeListManager$2 implements LinearListView$OnItemClickListener {
	final PayTypeListManager manager;
	final PayTypeListManager$OnItemClickListener listener;

	PayTypeListManager$2(PayTypeListManager payTypeListManager, PayTypeListManager$OnItemClickListener payTypeListManager$OnItemClickListener) {
		this.manager = payTypeListManager;
		this.listener = payTypeListManager$OnItemClickListener;
	}

	@Override
    public final void onItemClick(LinearListView linearListView, View view, int i, long j) {
		if (view instanceof TextView) {
			// Positions map directly onto mPayTypeList, so the view order must match that list.
			PayTypeBean payTypeBean = manager.mPayTypeList.get(i);
			// After construction, checkPosition is never -1. Clicking the already checked row
			// skips the redraw.
			if (manager.checkPosition != -1 && manager.checkPosition != i) {
				PayTypeBean payTypeBean2 = manager.mPayTypeList.get(manager.checkPosition);
				DebugLog.info(PayTypeListManager.TAG, "mCheckPosition = " + manager.checkPosition);
				DebugLog.info(PayTypeListManager.TAG, "position = " + i);
				// Only an enabled row can take the check mark. The listener below still fires for
				// a disabled row, with that row's bean.
				if (payTypeBean.isEnable()) {
					((TextView) linearListView.getChildAt(manager.checkPosition))
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    PayTypeListManager.getPayIconRes(payTypeBean2), 0,
                                    R.drawable.payment_but, 0);
					((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
							PayTypeListManager.getPayIconRes(payTypeBean), 0,R.drawable.payment_h_but, 0);
					manager.checkPosition = i;
				}
			}
			this.listener.onItemClick(true, payTypeBean);
		}
	}
}
