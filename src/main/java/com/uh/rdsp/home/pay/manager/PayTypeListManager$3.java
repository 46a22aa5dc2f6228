package com.uh.rdsp.home.pay.manager;

import com.uh.rdsp.R;
import com.uh.rdsp.home.pay.bean.PayTypeBean;

import java.util.ArrayList;

/**
 * Built-in payment options. Positions are fixed: 0 WeChat, 1 Allinpay, 2 Alipay. Server codes
 * outside these three are never shown.
 */
final class PayTypeListManager$3 extends ArrayList<PayTypeBean> {
	final PayTypeListManager manager;

	PayTypeListManager$3(PayTypeListManager payTypeListManager) {
		this.manager = payTypeListManager;
		add(new PayTypeBean(this.manager.context.getString(R.string.pay_we_chat_payment), PayTypeListManager.PAY_CODE_WE_CHAT));
		add(new PayTypeBean(this.manager.context.getString(R.string.pay_quick_payment), PayTypeListManager.PAY_CODE_ALLINPAY));
		add(new PayTypeBean(this.manager.context.getString(R.string.alipay), PayTypeListManager.PAY_CODE_ALIPAY));
	}
}
