package unnamed;

import android.webkit.JavascriptInterface;

/** Lets a web page hand a number back to the screen that shows it. */
public class JavascriptBridge {

    private ResultCallback callback;

    public JavascriptBridge(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only annotated methods can be called from the page's script, and such calls arrive on a
     * WebView thread, not the main thread.
     */
    @JavascriptInterface
    public void onResult(int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /** Lets go of the screen's callback; later calls from the page do nothing. */
    public void clearReference() {
        callback = null;
    }
}
