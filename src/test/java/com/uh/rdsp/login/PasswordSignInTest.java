package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Signing in with phone and password (userLogin); the push channel follows the user in and out (exit). */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest extends LoginTestBase {

    @Test
    public void signsInWithPhoneAndPassword() throws Exception {
        // granted at an earlier start, so the home tab's request doesn't start a screen of its own
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // The location and camera permissions are granted above, before this start, so the home
        // tab's request starts no screen of its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // uploads the push token, signed out
        // the app keeps the token once the server's reply is in; the sign-in sends it as its channel
        waitFor(() -> server.rows("channels").size() == 1 && !user().getString("token", "").isEmpty());
        JsonObject channel = server.rows("channels").get(0);
        // Kept as it is: the checks further down read this same row object, so the server must
        // change it in place.
        assertEquals("", channel.get("userid").getAsString());
        LoginActivity login = openLogin();

        tap(login, R.id.login_btn);
        // An empty phone is stopped by a toast before any request is made.
        assertEquals(login.getString(R.string.phoneisnull), toast());

        type(login, R.id.login_user, "13800138000");
        type(login, R.id.login_pasw, "111111");
        tap(login, R.id.login_btn);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A refused sign-in stores no userid.
        assertEquals(null, user().getString("userid", null));

        type(login, R.id.login_pasw, "123456");
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("1001", user().getString("userid", null));
        assertEquals("13800138000", user().getString("phone", null));
        assertEquals("张三", user().getString("username", null));
        // The typed password is kept under the key "pasword", spelled this way.
        assertEquals("123456", user().getString("pasword", null));
        assertEquals("1001", channel.get("userid").getAsString());
        assertEquals("13800138000", channel.get("phone").getAsString());

        // signing out in the settings takes the channel back; the server refuses a user it does not know
        tap(main, 3); // the Mine tab
        tap(main, R.id.iv_setting);
        SettingActivity settings = openNext(SettingActivity.class);
        signOut(settings);
        waitFor(() -> user().getString("userid", null) == null);
        assertEquals("", channel.get("userid").getAsString());
        // Plants an id the server does not know: signing out is refused, and the local userid
        // stays.
        user().edit().putString("userid", "1099").commit();
        signOut(settings);
        waitFor(() -> "用户不存在".equals(toast()));
        assertEquals("1099", user().getString("userid", null));
    }

    /**
     * Taps the settings entry, then the confirm button in the dialog that shows last.
     */
    private static void signOut(SettingActivity settings) {
        tapText(settings.getWindow().getDecorView(), "退出登录");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认退出");
    }
}
