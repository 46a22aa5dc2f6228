// Stand-in for the Weex SDK (before 0.18) HTTP response returned by the HTTP adapter.
package com.taobao.weex.common;

/**
 * Lacks Weex's errorCode and errorMsg fields.
 */
public class WXResponse {
    public String statusCode;
    public byte[] originalData;
}
