// Stand-in for the Weex SDK (before 0.18) page instance. It runs no JavaScript: asked to render a
// page, it answers its render listener with a plain TextView naming the page; global events reach
// the listeners added with addEventListener; createModule/createComponent make the classes
// registered with WXSDKEngine, bound to this instance.
package com.taobao.weex;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.dom.WXDomObject;
import com.taobao.weex.ui.ComponentCreator;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {
    private static int sNextId;
    private final Context mContext;
    private final String mInstanceId = String.valueOf(++sNextId);
    private final Map<String, List<JSCallback>> mEventListeners = new HashMap<>();
    private final List<WXModule> mModules = new ArrayList<>();
    private final List<WXComponent> mComponents = new ArrayList<>();
    private IWXRenderListener mRenderListener;
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
        WXSDKManager.getInstance().getWXRenderManager().registerInstance(this);
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        // Nothing is fetched: the listener gets a TextView showing the URL, where Weex downloads
        // the script at that URL and renders it.
        show(url);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        // The template is ignored and the TextView shows the page name, where Weex runs the
        // template to build the view.
        show(pageName);
    }

    /** Answers later on the main thread, as the engine does. */
    private void show(String page) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed || mRenderListener == null) {
                return;
            }
            if (TextUtils.isEmpty(page)) {
                mRenderListener.onException(this, "wx_render_err", "no page to render");
                return;
            }
            TextView view = new TextView(mContext);
            view.setText(page);
            mRenderListener.onViewCreated(this, view);
            // The size is always reported as 0 by 0 here, where Weex reports the size of the
            // rendered layout.
            mRenderListener.onRenderSuccess(this, 0, 0);
        });
    }

    public Uri rewriteUri(Uri uri, String type) {
        // Returns the URI unchanged, where Weex rewrites it through its URI adapter.
        return uri;
    }

    public void addEventListener(String eventName, JSCallback callback) {
        List<JSCallback> list = mEventListeners.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            mEventListeners.put(eventName, list);
        }
        list.add(callback);
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        List<JSCallback> list = mEventListeners.get(eventName);
        if (list != null) {
            for (JSCallback callback : new ArrayList<>(list)) {
                callback.invokeAndKeepAlive(params);
            }
        }
    }

    /** The module registered under this name, bound to this instance; null when none is. */
    public WXModule createModule(String name) {
        Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(name);
        if (moduleClass == null) {
            return null;
        }
        try {
            WXModule module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            mModules.add(module);
            return module;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The component registered under this type with its host view made and added to the parent; null when none is. */
    public WXComponent createComponent(String type, WXDomObject dom, WXVContainer parent) {
        ComponentCreator creator = WXSDKEngine.getComponentCreator(type);
        if (creator == null) {
            return null;
        }
        try {
            WXComponent component = creator.createInstance(this, dom != null ? dom : new WXDomObject(), parent);
            component.createView();
            if (parent != null) {
                parent.addChild(component);
            }
            mComponents.add(component);
            return component;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type, e);
        }
    }

    public void onActivityCreate() {
        for (WXComponent component : mComponents) {
            component.onActivityCreate();
        }
    }

    public void onActivityResume() {
        for (WXModule module : mModules) {
            module.onActivityResume();
        }
        for (WXComponent component : mComponents) {
            component.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (WXModule module : mModules) {
            module.onActivityPause();
        }
        for (WXComponent component : mComponents) {
            component.onActivityPause();
        }
    }

    public void onActivityStop() {
        for (WXComponent component : mComponents) {
            component.onActivityStop();
        }
    }

    public void onActivityDestroy() {
        for (WXModule module : mModules) {
            module.onActivityDestroy();
        }
        for (WXComponent component : mComponents) {
            component.onActivityDestroy();
        }
        destroy();
    }

    public void destroy() {
        mDestroyed = true;
        for (WXComponent component : mComponents) {
            component.destroy();
        }
        mComponents.clear();
        mModules.clear();
        mEventListeners.clear();
        WXSDKManager.getInstance().getWXRenderManager().removeInstance(mInstanceId);
    }
}
