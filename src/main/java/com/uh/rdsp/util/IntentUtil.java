/*
 * Holds one shared string constant, a namespaced key for a request code.
 */
package com.uh.rdsp.util;

public class IntentUtil {
	public static final String REQUEST_CODE = "com.uh.rdsp.request_code";  //请求码
}
