package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.uh.rdsp.R;
import com.uh.rdsp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: signing in with phone and password (userLogin). */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest extends LoginTestBase {

    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = openLogin();

        tap(login, R.id.login_btn);
        assertEquals(login.getString(R.string.phoneisnull), toast());

        type(login, R.id.login_user, "13800138000");
        type(login, R.id.login_pasw, "111111");
        tap(login, R.id.login_btn);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals(null, user().getString("userid", null));

        type(login, R.id.login_pasw, "123456");
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("1001", user().getString("userid", null));
        assertEquals("13800138000", user().getString("phone", null));
        assertEquals("张三", user().getString("username", null));
        assertEquals("123456", user().getString("pasword", null));
    }
}
