/*
 * Opens a Weex page whose script comes from a fixed remote address, and inherits everything else.
 */
package com.uh.rdsp.weex.page;

import com.uh.rdsp.weex.WeexPageActivity;

/**
 * 功能：在线义诊：新增 问题处
 */

public class WeexAskingChatActivity extends WeexPageActivity {
    @Override
    public String getRenderUrl() {
        return "https://weex.health-portal.example/js/online-visit-asking-chat.js";
    }
}
