// Stand-in for the China Merchants Bank (CMB) secure keyboard SDK: it handles no pay page URL,
// so the web view loads it as usual and nothing is paid.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
