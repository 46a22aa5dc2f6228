// Stand-in for the Weex SDK (before 0.18) render strategy flag.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
