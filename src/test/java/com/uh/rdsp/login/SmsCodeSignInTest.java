/*
 * Switches the login screen to SMS code, requests a code for a phone with no account, and sends a
 * wrong code first: 验证码错误 shows, the screen stays and no account appears. The right code then
 * creates the account and signs in as its userid.
 */
package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in with an SMS code (sendValiCode, loginbyphone); a new phone gets an account. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeSignInTest extends LoginTestBase {

    @Test
    public void smsCodeSignInCreatesTheAccount() throws Exception {
        String phone = "13700137000";
        assertNull(server.find("users", "phone", phone));
        LoginActivity login = openLogin();
        tap(login, R.id.tv_login_type); // 使用短信验证码登录
        type(login, R.id.login_user, phone);
        tap(login, R.id.tv_code);
        String code = smsCode(phone);

        // Replaces the first digit so the code always differs: 123456 becomes 923456, and 987654
        // becomes 187654.
        type(login, R.id.et_code, code.startsWith("9") ? "1" + code.substring(1) : "9" + code.substring(1));
        tap(login, R.id.login_btn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(server.find("users", "phone", phone));

        type(login, R.id.et_code, code);
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
        JsonObject created = server.find("users", "phone", phone);
        assertEquals(created.get("userid").getAsString(), user().getString("userid", null));
        assertEquals(phone, user().getString("phone", null));
    }
}
