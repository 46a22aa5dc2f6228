package com.uh.rdsp.weex;

import java.util.Map;

/**
 * A page whose title-bar menu and view a Weex page may change (PageViewModule).
 */
public interface IPageUpdate {

    void hideMenu(int index);

    void showMenu(int index);

    /**
     * The keys in params are set by the Weex page.
     */
    void onUpdateView(Map<String, Object> params);
}
