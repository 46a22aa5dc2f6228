/*
 * Holds a b owner and a JSONObject; on click it calls owner.i(), then owner.b with owner.a_4.aL
 * and the stored JSON, differing from the aJ handler only in that field.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.b;

import org.json.JSONObject;

public final class BPayOrderAltClickListener implements View.OnClickListener {

    final b owner;

    final JSONObject json;

    public BPayOrderAltClickListener(b owner, JSONObject extra) {

        this.owner = owner;
        json = extra;
    }

    @Override
    public final void onClick(View v) {
        owner.i();
        owner.b(owner.a_4.aL, json);
    }
}
