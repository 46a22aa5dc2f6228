/*
 * Divides by 100 and keeps at most two decimals: 12345.0 gives "123.45" and 1200.0 gives "12".
 */
package com.uh.rdsp.util;

import java.text.DecimalFormat;

public class DecimalFormatUtil {

	public static String form(Double price) {
		DecimalFormat mDecimalFormat = new DecimalFormat("#0.##");
		return mDecimalFormat.format(price / 100);
	}
}
