/*
 * Callbacks through which web content asks the native host to act, such as showing toasts or a
 * loading dialog, loading a URL, passing its title or pressing back.
 */
package com.uh.rdsp.able.net.webview;

public interface BaseJsInterfaceActionListener {

    /**
     * Web调用我，我来做一点事情
     *
     * @param webData
     */
    void webCallMeDoSomething(String webData);

    void showToastFromWeb(String content, boolean isShowShort);

    boolean isNetConnectedWithToastFromWeb();

    void loadUrlClearHistoryFromWeb(String url);

    void showLoadingDialogFromWeb();

    void dismissLoadingDialogFromWeb();

    void getTitleFromWeb(String title);

    void onBackPressedFromWeb();

    void getMysteriousDataFromWeb();
}
