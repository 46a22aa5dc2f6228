/*
 * Drives two password changes through the real screens against the test server, then checks both
 * the screen's outcome and the user row the server keeps. The reset goes login screen,
 * forgot-password screen, code request, code plus two matching passwords, submit. The change signs
 * in, opens the change screen from the Weex Mine page, first fails on a wrong old password and
 * then succeeds, which signs the user out.
 */
package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.UpdatePaswActivity;
import com.uh.rdsp.ui.login.ForgotPasswordActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.weex.WeexPageActivity;
import com.uh.rdsp.weex.module.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password reset with an SMS code (resetPassword), and changing it (modifyPassword). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends LoginTestBase {

    @Test
    public void resetsAForgottenPasswordWithACode() throws Exception {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_forget_pass);
        ForgotPasswordActivity forgot = openNext(ForgotPasswordActivity.class);
        type(forgot, R.id.et_phone, "13800138000");
        tap(forgot, R.id.tv_code);
        // Waits for the send to succeed, so the server has issued a code before smsCode reads it.
        waitFor(() -> "验证码发送成功，请及时查看！".equals(toast()));
        type(forgot, R.id.et_code, smsCode("13800138000"));
        type(forgot, R.id.et_pasw, "abc123");
        type(forgot, R.id.et_repasw, "abc123");
        tap(forgot, R.id.btn);

        // The screen closes itself once the server accepts the reset; the checks below rely on
        // that.
        waitFor(forgot::isFinishing);
        assertEquals("密码重置成功", toast());
        // 1 is Activity.RESULT_FIRST_USER, the result the forgot-password screen hands back to the
        // login screen.
        assertEquals(1, shadowOf(forgot).getResultCode());
        // The server keeps the new password exactly as typed.
        assertEquals("abc123", server.find("users", "phone", "13800138000").get("userpwd").getAsString());
    }

    @Test
    public void changesThePassword() throws Exception {
        // The checks below assume the signed-in account is userid 1001 with the password 123456.
        signIn();
        // the Weex "mine" pages open the screen by its class name
        WeexPageActivity mine = openMinePage();
        ((AppModule) new WXSDKInstance(mine).createModule("AppModule")).openPage(UpdatePaswActivity.class.getName());
        UpdatePaswActivity change = openNext(UpdatePaswActivity.class);
        // 111111 is a wrong old password, so the screen must stay open and show 原密码错误.
        type(change, R.id.updatepasw_oldpasw, "111111");
        type(change, R.id.updatepasw_newpasw, "abc123");
        type(change, R.id.updatepasw_newpasw_confirm, "abc123");
        tap(change, R.id.updatepasw_btn);
        waitFor(() -> "原密码错误".equals(toast()));

        // Only the old password is retyped; both new-password fields still hold abc123.
        type(change, R.id.updatepasw_oldpasw, "123456");
        tap(change, R.id.updatepasw_btn);
        waitFor(() -> user().getString("userid", null) == null); // signed out
        assertEquals("abc123", server.find("users", "userid", "1001").get("userpwd").getAsString());
        // After the sign-out, the next screen the app starts must be the login screen.
        Intent signInAgain = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signInAgain.getComponent().getClassName());
    }
}
