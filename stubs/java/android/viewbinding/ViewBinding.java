// Stand-in for android.viewbinding.ViewBinding (the view binding runtime; no served artifact has it in this package).
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
