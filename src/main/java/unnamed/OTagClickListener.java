/*
 * Reads a JSONObject from the clicked view's tag; a non-empty "errMsg" value is passed to owner.a
 * and ends the click, otherwise its "action" and "value" go to the static o.a.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.unionpay.mobile.android.nocard.views.o;
import com.unionpay.mobile.android.utils.j;

import org.json.JSONObject;

public final class OTagClickListener implements
        View.OnClickListener {
    final o owner;

    public OTagClickListener(o owner) {

        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be a JSONObject or null; a tag of any other type throws ClassCastException
        // here.
        JSONObject jobj = (JSONObject) v.getTag();

        String msg = j.a(jobj, "errMsg");
        if (msg != null && !TextUtils.isEmpty(msg)) {
            owner.a(msg);
            return;
        }

        String action = j
                .a(jobj, "action");
        String tag = j
                .a(jobj, "value");
        o.a(owner, action, tag);
    }
}
