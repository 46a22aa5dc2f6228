// Stand-in for the Weex SDK (before 0.18) image loading options passed to the image adapter
// (the app's adapter reads none of them).
package com.taobao.weex.common;

public class WXImageStrategy {
}
