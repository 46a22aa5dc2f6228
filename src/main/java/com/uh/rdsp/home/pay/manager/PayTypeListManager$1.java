package com.uh.rdsp.home.pay.manager;

import android.view.View;

/**
 * Footer click: reports no selection, with a null bean.
 */
final class PayTypeListManager$1 implements View.OnClickListener {
	final PayTypeListManager manager;
	final PayTypeListManager$OnItemClickListener listener;

	PayTypeListManager$1(PayTypeListManager payTypeListManager, PayTypeListManager$OnItemClickListener payTypeListManager$OnItemClickListener) {
		this.manager = payTypeListManager;
		this.listener = payTypeListManager$OnItemClickListener;
	}

	@Override
    public final void onClick(View view) {
		listener.onItemClick(false, null);
	}
}
