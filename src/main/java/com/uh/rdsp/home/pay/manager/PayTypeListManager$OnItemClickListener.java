/*
 * Pay-choice callback: false and null from the footer, true and the row's bean from a list row.
 */
package com.uh.rdsp.home.pay.manager;

import android.support.annotation.Nullable;

import com.uh.rdsp.home.pay.bean.PayTypeBean;

public interface PayTypeListManager$OnItemClickListener {
	void onItemClick(boolean success, @Nullable PayTypeBean bean);
}
