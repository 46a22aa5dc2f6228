/*
 * Opens a Weex page whose script comes from a fixed remote address, and inherits everything else.
 */
package com.uh.rdsp.weex.page;

import com.uh.rdsp.weex.WeexPageActivity;

/**
 * 功能：在线问诊: 预约名医 问题处
 */

public class BookingFeaturesAskingChat extends WeexPageActivity {
    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/booking-features-asking-chat.js";
    }
}
