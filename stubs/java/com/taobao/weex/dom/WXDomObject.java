// Stand-in for the Weex SDK (before 0.18) DOM node of a component: its styles.
package com.taobao.weex.dom;

public class WXDomObject {
    private final WXStyle mStyles = new WXStyle();

    public WXStyle getStyles() {
        return mStyles;
    }
}
