// Stand-in for the Weex SDK (before 0.18) style map of a DOM node.
package com.taobao.weex.dom;

import java.util.HashMap;

public class WXStyle extends HashMap<String, Object> {
    public float getWidth() {
        return toFloat(get("width"));
    }

    public float getHeight() {
        return toFloat(get("height"));
    }

    /**
     * A value with a unit, such as "100px", throws NumberFormatException here, unlike Weex, which
     * strips the unit.
     */
    private static float toFloat(Object value) {
        return value == null ? 0 : Float.parseFloat(value.toString());
    }
}
