// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk) API handle.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /** 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    /** false when the request could not be handed to WeChat. */
    boolean sendReq(PayReq req);
}
