/*
 * When the owner's e callback is set, calls i.a with owner.b_3 and the login_forget_pwd key, then
 * passes the label and href values read from i.a(owner) to e.a.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.views.order.i;

public final class LoginForgetPwdClickListener implements View.OnClickListener {
    final i owner;

    public LoginForgetPwdClickListener(i owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.e != null) {
            i.a(owner.b_3, "login_forget_pwd");
            owner.e.a(
                    i.a(i.a(owner), "label"),
                    i.a(i.a(owner), "href"));
        }
    }
}
