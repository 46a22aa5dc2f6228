package com.uh.rdsp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.uh.rdsp.ui.login.FirstActivity;
import com.uh.rdsp.ui.login.HelpActivity;
import com.uh.rdsp.ui.login.MainActivity;
import com.uh.rdsp.util.SharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launcher's way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartTestSupport {

    private static final String HOME_PAGE = "https://weex.booking.example/js/patient-home.js";

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof FirstActivity);
        answerPermissions(first, true);
        pass(Duration.ofSeconds(2)); // the splash fades in

        HelpActivity guide = openNext(HelpActivity.class);
        Button start = (Button) withText(guide.getWindow().getDecorView(), "Click start");
        start.performClick();

        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> texts(main).contains(HOME_PAGE));
        assertTrue(new SharedPrefUtil(app, "loginUserSharedPref").getBoolean("first", false));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreenAndRegistersPush() throws Exception {
        new SharedPrefUtil(app, "loginUserSharedPref").putBoolean("first", true).commit();
        Activity first = launch();
        answerPermissions(first, true);
        pass(Duration.ofSeconds(2));

        MainActivity main = openNext(MainActivity.class);
        waitFor(() -> texts(main).contains(HOME_PAGE));
        waitFor(() -> !server.rows("channels").isEmpty()); // the push token went to the server
    }

    @Test
    public void refusedPermissionStaysWithATip() throws Exception {
        Activity first = launch();
        answerPermissions(first, false);
        pass(Duration.ofSeconds(2));

        assertEquals("您没有授权该权限，请在设置中打开授权", ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull("opened " + started.getComponent(), started.getComponent()); // only the permission dialog
        }
        assertTrue(!first.isFinishing());
    }
}
