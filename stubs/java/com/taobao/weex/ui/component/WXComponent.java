// Stand-in for the Weex SDK (before 0.18) native component base: its instance, DOM node, parent and
// host view, page attributes set through its @WXComponentProp setters, and the page lifecycle hooks.
// Events for page script go nowhere: no script runs.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXDomObject mDomObject;
    private T mHost;

    /**
     * The parent argument is dropped in this stub, unlike the Weex SDK, which keeps it for
     * getParent().
     */
    public WXComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
        mInstance = instance;
        mDomObject = dom;
    }

    protected abstract T initComponentHostView(Context context);

    /** Makes the host view; WXSDKInstance.createComponent calls it once. */
    public void createView() {
        mHost = initComponentHostView(getContext());
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public Context getContext() {
        return mInstance.getContext();
    }

    public WXDomObject getDomObject() {
        return mDomObject;
    }

    public void fireEvent(String type, Map<String, Object> params) {
    }

    /** Calls the setter marked @WXComponentProp(name = key); false when there is none. */
    public boolean setProperty(String key, Object param) {
        for (Method method : getClass().getMethods()) {
            WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
            if (prop != null && prop.name().equals(key) && method.getParameterTypes().length == 1) {
                try {
                    method.invoke(this, convert(param, method.getParameterTypes()[0]));
                    return true;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(key, e);
                }
            }
        }
        return false;
    }

    private static Object convert(Object value, Class<?> type) {
        String text = String.valueOf(value);
        if (value == null || type.isInstance(value)) {
            return value;
        } else if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return (int) Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return value;
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
    }

    public void destroy() {
    }
}
