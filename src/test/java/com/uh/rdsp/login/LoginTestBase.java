package com.uh.rdsp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.campusapp.router.Router;
import cn.campusapp.router.route.ActivityRoute;

import com.uh.rdsp.R;
import com.uh.rdsp.start.StartTestSupport;
import com.uh.rdsp.ui.login.LoginActivity;
import com.uh.rdsp.weex.WeexPageActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.Server;

/** The server stand-in for each test, and the user's side: opening screens, typing, tapping, waiting. */
abstract class LoginTestBase {

    Server server;
    Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, so tests never clash over a fixed one.
        server = Server.start(0);
        // Must be set before a screen is built; it is cleared after each test so no port carries
        // over.
        System.setProperty("rdsp.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        Server.stop();
        System.clearProperty("rdsp.server");
    }

    /** The sign-in screen, opened by its route as the screens that need a user open it. */
    LoginActivity openLogin() {
        Router.open("activity://health.sx/main/login");
        return openNext(LoginActivity.class);
    }

    /** Signs in with the seeded user 13800138000 / 123456 on the sign-in screen. */
    void signIn() throws InterruptedException {
        LoginActivity login = openLogin();
        type(login, R.id.login_user, "13800138000");
        type(login, R.id.login_pasw, "123456");
        tap(login, R.id.login_btn);
        waitFor(login::isFinishing);
    }

    /** The Weex "mine" page (patient-mine.js), opened as the app opens its Weex pages. */
    WeexPageActivity openMinePage() {
        ((ActivityRoute) Router.getRoute("activity://health.sx/weex/navigator"))
                .withParams("router_url", "https://weex.appointment.example/js/patient-mine.js").open();
        return openNext(WeexPageActivity.class);
    }

    /** The screen started last, opened; it must be of the given class. */
    <T extends Activity> T openNext(Class<T> type) {
        // Runs posted work first, so a start caused by the last tap is already recorded.
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        // Fails on the wrong screen here rather than later on a missing view.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Runs what create, start and resume posted, such as the first requests.
        idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so a dead button fails
        // the test.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /** Taps the shown text: the touch goes to it or to the first clickable view it sits in. */
    static void tapText(View root, String text) {
        View view = StartTestSupport.withText(root, text);
        assertNotNull("no " + text + " on screen", view);
        // Stops at the window root, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user kept by the sign-in screens. */
    SharedPreferences user() {
        // The file name must match the one the sign-in screens write to.
        return app.getSharedPreferences("loginUserSharedPref", Context.MODE_PRIVATE);
    }

    /** The SMS code the server stand-in sent to the phone (it stands in for the SMS gateway). */
    String smsCode(String phone) throws InterruptedException {
        // The code exists only once the send request has reached the server, so it is waited for.
        waitFor(() -> server.find("smscodes", "phone", phone) != null);
        return server.find("smscodes", "phone", phone).get("code").getAsString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's replies come back until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, 10 s; each round runs the callbacks replies posted to the
        // main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more so a timeout fails with "timed out" instead of passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }
}
