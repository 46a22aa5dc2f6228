// Stand-in for the Weex SDK (before 0.18) render manager: the register of live page instances.
package com.taobao.weex.ui;

import com.taobao.weex.WXSDKInstance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WXRenderManager {
    private final Map<String, WXSDKInstance> mInstances = new LinkedHashMap<>();

    public void registerInstance(WXSDKInstance instance) {
        mInstances.put(instance.getInstanceId(), instance);
    }

    public void removeInstance(String instanceId) {
        mInstances.remove(instanceId);
    }

    public WXSDKInstance getSDKInstance(String instanceId) {
        return instanceId == null ? null : mInstances.get(instanceId);
    }

    public List<WXSDKInstance> getAllInstances() {
        return new ArrayList<>(mInstances.values());
    }
}
