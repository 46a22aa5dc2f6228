// Stand-in for the Weex SDK (before 0.18) engine entry point: keeps the adapters, modules and
// components the app registers, so WXSDKInstance can create them. It runs no JavaScript.
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.ComponentCreator;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();
    private static final Map<String, ComponentCreator> sComponents = new HashMap<>();

    /**
     * Only the config is kept here; Weex's initialize also starts its JavaScript engine.
     */
    public static void initialize(Application application, InitConfig config) {
        WXSDKManager.getInstance().setInitConfig(config);
    }

    public static boolean registerModule(String name, Class<? extends WXModule> moduleClass) {
        sModules.put(name, moduleClass);
        // True even for a null name or class, unlike Weex, which returns false for those.
        return true;
    }

    /** The class needs a public (WXSDKInstance, WXDomObject, WXVContainer) constructor. */
    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        Constructor<? extends WXComponent> constructor;
        try {
            constructor = componentClass.getConstructor(WXSDKInstance.class, WXDomObject.class, WXVContainer.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(componentClass.getName(), e);
        }
        return registerComponent(type, (instance, dom, parent) -> constructor.newInstance(instance, dom, parent));
    }

    public static boolean registerComponent(String type, ComponentCreator creator) {
        sComponents.put(type, creator);
        return true;
    }

    static Class<? extends WXModule> getModuleClass(String name) {
        return sModules.get(name);
    }

    static ComponentCreator getComponentCreator(String type) {
        return sComponents.get(type);
    }
}
