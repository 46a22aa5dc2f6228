/*
 * When the owner's e callback is set, calls i.a with owner.b_3 and the login_by_register key, then
 * passes the label and href values read from i.b(owner) to e.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.i;

public final class LoginRegisterClickListener implements View.OnClickListener {
    final i owner;

    public LoginRegisterClickListener(i owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.e != null) {
            i.a(owner.b_3, "login_by_register");
            owner.e.a(
                    i.a(i.b(owner), "label"),
                    i.a(i.b(owner), "href"));
        }
    }
}
