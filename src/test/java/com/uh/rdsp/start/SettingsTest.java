/*
 * Signs a user in by writing the login preferences directly, opens the main screen, goes to the
 * Mine tab and on to its settings screen, and checks what each settings row does. The rows covered
 * are the password change and sign-in again, clearing the cache, turning push off, sending
 * feedback, the update check, the about page and signing out. Checks read back the server's
 * tables, the app's SharedPreferences, a cache file and the latest dialog. Every test starts from
 * openSettings, so a change to that path touches all of them.
 */
package com.uh.rdsp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.uh.rdsp.R;
import com.uh.rdsp.chat.PreferenceUtils;
import com.uh.rdsp.mycenter.SystemsettingActivity;
import com.uh.rdsp.mycenter.UpdatePaswActivity;
import com.uh.rdsp.mycenter.set.AboutUsActivity;
import com.uh.rdsp.mycenter.set.FeedbackActiviy1_5;
import com.uh.rdsp.mycenter.set.SettingActivity;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Mine → settings, signed in as the seeded user 13800138000 (password 123456): each row's job. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StartTestSupport {

    private SettingActivity openSettings() throws Exception {
        // Written before MainActivity opens, so it starts signed in; commit writes synchronously,
        // unlike apply, so the values are in place before open.
        user().edit().putString("userid", "1001").putString("phone", "13800138000").putString("username", "张三").commit();
        // granted at an earlier start, so the home tab's request doesn't start a screen of its own
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = (MainActivity) open(new Intent(app, MainActivity.class));
        main.findViewById(3).performClick(); // the Mine tab
        // Lets the tab switch run, since iv_setting lives on the Mine page.
        idle();
        main.findViewById(R.id.iv_setting).performClick();
        return openNext(SettingActivity.class);
    }

    /**
     * The preference file the tests use both to sign the user in and to check sign-out.
     */
    private SharedPreferences user() {
        return app.getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE);
    }

    /** Taps the shown view with this text (or the row that holds it), on the screen or in its dialog. */
    private static void tap(View root, String word) {
        // A part match, and the first one in depth-first order, so a word that occurs twice on a
        // screen reaches the earlier view.
        View view = withText(root, word);
        assertNotNull(word + " is not shown", view);
        // Row labels are usually not clickable themselves, so the loop climbs to the row that
        // takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // performClick returns true only if a click listener ran, so a row without one fails here.
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        tap(openSettings().getWindow().getDecorView(), "修改密码");
        UpdatePaswActivity change = openNext(UpdatePaswActivity.class);
        type(change, R.id.updatepasw_oldpasw, "123456");
        type(change, R.id.updatepasw_newpasw, "abc123");
        type(change, R.id.updatepasw_newpasw_confirm, "abc123");
        change.findViewById(R.id.updatepasw_btn).performClick();
        // Polls the server until the new password is stored.
        waitFor(() -> "abc123".equals(server.find("users", "userid", "1001").get("userpwd").getAsString()));
        // After the change the app starts the sign-in screen, which is waited for before it is
        // opened.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        LoginActivity login = openNext(LoginActivity.class);
        assertNull(user().getString("userid", null)); // signed out by the change
        type(login, R.id.login_user, "13800138000");
        type(login, R.id.login_pasw, "abc123");
        login.findViewById(R.id.login_btn).performClick();
        // The sign-in screen finishes on success, after which the user id is back.
        waitFor(login::isFinishing);
        assertEquals("1001", user().getString("userid", null));
    }

    @Test
    public void systemSettingsClearTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "image.jpg");
        // Three bytes written before settings open, so the clear has a file to remove.
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        tap(openSettings().getWindow().getDecorView(), "系统设置");
        SystemsettingActivity system = openNext(SystemsettingActivity.class);
        tap(system.getWindow().getDecorView(), "清除缓存");
        // Checked right after the tap, so the file must be gone by the end of the click and its
        // idle.
        assertFalse(cached.exists());
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing()); // closed by the screen after 3 s
    }

    @Test
    public void systemSettingsTurnPushOff() throws Exception {
        tap(openSettings().getWindow().getDecorView(), "系统设置");
        SystemsettingActivity system = openNext(SystemsettingActivity.class);
        View push = system.findViewById(R.id.switchButton);
        push.performClick();
        // Both reads default to true, so a key that was never written fails too.
        assertFalse(user().getBoolean("ispush", true));
        assertFalse(PreferenceUtils.getPrefBoolean(app, "ringtone", true));
    }

    @Test
    public void sendsFeedback() throws Exception {
        tap(openSettings().getWindow().getDecorView(), "意见反馈");
        FeedbackActiviy1_5 feedback = openNext(FeedbackActiviy1_5.class);
        type(feedback, R.id.feedback_et, "挂号页面能否显示剩余号源");
        feedback.findViewById(R.id.feedback_btn).performClick();

        // Polled, as the feedback reaches the server asynchronously; the stored phone must be the
        // signed-in user's.
        waitFor(() -> server.find("suggests", "message", "挂号页面能否显示剩余号源") != null);
        assertEquals("13800138000", server.find("suggests", "message", "挂号页面能否显示剩余号源").get("phone").getAsString());
        waitFor(feedback::isFinishing);
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        SettingActivity settings = openSettings();
        JsonObject version = new JsonObject();
        version.addProperty("verno", "4.2.0");
        version.addProperty("vertype", "1");
        version.addProperty("vcontent", "就诊提醒");
        version.addProperty("verurl", "https://agent.example/Agent_User/download/ShanXiGuaHao_4.2.0.apk");
        // A version record the update check reads from the server; its vcontent text is looked for
        // in the dialog, which ties the dialog to this record.
        server.table("versions").add(version);

        tap(settings.getWindow().getDecorView(), "检查更新");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "就诊提醒") != null);
    }

    @Test
    public void opensAboutUs() throws Exception {
        tap(openSettings().getWindow().getDecorView(), "关于我们");
        AboutUsActivity aboutUs = openNext(AboutUsActivity.class);
        // contains on the list of texts needs each line to equal a whole shown text, not just a
        // part of one.
        assertTrue(texts(aboutUs).contains("联系邮箱：service@rdsp.example.com"));
        assertTrue(texts(aboutUs).contains("客服热线电话：4000000000"));
    }

    @Test
    public void signsOutAfterConfirming() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings.getWindow().getDecorView(), "退出登录");
        // Taken right after the tap: the confirmation dialog is shown within the click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("1001", user().getString("userid", null)); // not before the user confirms

        // The tap is made inside the dialog's own views, not the screen's.
        tap(confirm.getWindow().getDecorView(), "确认退出");
        waitFor(() -> user().getString("userid", null) == null);
        // After sign-out the app starts MainActivity and finishes the settings screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
