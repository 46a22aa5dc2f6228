package unnamed;

/** Receives the number a web page hands back through JavascriptBridge. */
public interface ResultCallback {
    /**
     * Runs on the thread the page's call arrives on, not the main thread.
     */
    void onResult(int result);
}
